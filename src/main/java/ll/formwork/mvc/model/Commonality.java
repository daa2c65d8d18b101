/*
 * Gathers many kinds of results into one object: a code and message, a token and update time,
 * other plain strings, a ConutNumber object and many typed lists. Each field has only a plain
 * getter and setter, so a given result fills just the fields it carries and every other field
 * stays null, which means callers must null-check a list before iterating it. Lists are stored and
 * returned as the same objects with no copying, so changing a returned list changes the data held
 * here. The class is Serializable, so serializing an instance reaches every element of every list,
 * and each element type must itself be serializable.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;
import java.util.List;

/**
* 类的描述信息：通用的实体类
*/
public class Commonality implements Serializable {
	/**
	 * Like every list here it stays null until its setter is called, so an absent list and an
	 * empty one differ: null versus size zero.
	 */
	private List<Versions> versions;
	private String code;
	private String msg;//返回消息
	private String updatetime;//最后更新时间
	private String token;//token
	private List<LoginReturn> loginReturns;
	private List<HouseModel> houseModels;
	private List<CircleDetails> circleDetails;//圈子活动列表
	private List<ImageTitle> imageTitles;//首页信息 图片轮播
	private List<CommentItem> commentItems;//评论信息
	private String jfnumber;//积分
	private List<HomePhone> homePhone;//绑定手机号
	private List<ScorePayfor> scorePayfor;//积分相关的 比例
	private String pre_1;//支付程序url
	private List<MessageTongzhiList> messageTongzhiList;
	private List<FriendHelpList> friendHelpList;
	private List<PeopleInfoBean> PeopleInfoBeanlist;
	
	/**
	 * Five lists share the CommunityFWList type, so which list an element came from is known only
	 * by the field it was read from; keep each getter and setter paired with its own field.
	 */
	private List<CommunityFWList> jptslist;//居民投诉
	//首页活动
	private List<ImageTitle> hdlist;
	private List<CommunityFWList> bhdllist;//便好电器
	private List<CommunityFWList> mscblist;//物丝传播
	private List<CommunityFWList> jfsclist;//积分商城
	private List<CommunityFWList> sqfwlist;//社区服务
	/**
	 * The field has the same name as its type; in expressions the name means the field and in
	 * declarations the type, which is why the setter's this.ConutNumber assignment compiles.
	 */
	private ConutNumber ConutNumber;
	
	public ConutNumber getConutNumber() {
		return ConutNumber;
	}

	public void setConutNumber(ConutNumber ConutNumber) {
		this.ConutNumber = ConutNumber;
	}

	public List<CommunityFWList> getSqfwlist() {
		return sqfwlist;
	}

	public void setSqfwlist(List<CommunityFWList> sqfwlist) {
		this.sqfwlist = sqfwlist;
	}

	public List<CommunityFWList> getJfsclist() {
		return jfsclist;
	}

	public void setJfsclist(List<CommunityFWList> jfsclist) {
		this.jfsclist = jfsclist;
	}

	public List<CommunityFWList> getMscblist() {
		return mscblist;
	}

	public void setMscblist(List<CommunityFWList> mscblist) {
		this.mscblist = mscblist;
	}

	public List<CommunityFWList> getBhdllist() {
		return bhdllist;
	}

	public void setBhdllist(List<CommunityFWList> bhdllist) {
		this.bhdllist = bhdllist;
	}

	public List<ImageTitle> getHdlist() {
		return hdlist;
	}

	public void setHdlist(List<ImageTitle> hdlist) {
		this.hdlist = hdlist;
	}

	public List<CommunityFWList> getJptslist() {
		return jptslist;
	}

	public void setJptslist(List<CommunityFWList> jptslist) {
		this.jptslist = jptslist;
	}

	public List<PeopleInfoBean> getPeopleInfoBeanlist() {
		return PeopleInfoBeanlist;
	}

	/**
	 * The parameter differs from the field only in case, so the unqualified name on the left is
	 * the field; renaming either to match the other would make the assignment set the parameter to
	 * itself.
	 */
	public void setPeopleInfoBeanlist(List<PeopleInfoBean> peopleInfoBeanlist) {
		PeopleInfoBeanlist = peopleInfoBeanlist;
	}

	public List<FriendHelpList> getFriendHelpList() {
		return friendHelpList;
	}

	public void setFriendHelpList(List<FriendHelpList> friendHelpList) {
		this.friendHelpList = friendHelpList;
	}

	public List<MessageTongzhiList> getMessageTongzhiList() {
		return messageTongzhiList;
	}

	public void setMessageTongzhiList(
			List<MessageTongzhiList> messageTongzhiList) {
		this.messageTongzhiList = messageTongzhiList;
	}

	public String getPre_1() {
		return pre_1;
	}

	public void setPre_1(String pre_1) {
		this.pre_1 = pre_1;
	}
	public List<ScorePayfor> getScorePayfor() {
		return scorePayfor;
	}

	public void setScorePayfor(List<ScorePayfor> scorePayfor) {
		this.scorePayfor = scorePayfor;
	}

	public List<HomePhone> getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(List<HomePhone> homePhone) {
		this.homePhone = homePhone;
	}

	public String getJfnumber() {
		return jfnumber;
	}

	public void setJfnumber(String jfnumber) {
		this.jfnumber = jfnumber;
	}

	public List<CommentItem> getCommentItems() {
		return commentItems;
	}

	public void setCommentItems(List<CommentItem> commentItems) {
		this.commentItems = commentItems;
	}

	public List<ImageTitle> getImageTitles() {
		return imageTitles;
	}

	public void setImageTitles(List<ImageTitle> imageTitles) {
		this.imageTitles = imageTitles;
	}

	public List<CircleDetails> getCircleDetails() {
		return circleDetails;
	}

	public void setCircleDetails(List<CircleDetails> circleDetails) {
		this.circleDetails = circleDetails;
	}

	
	public List<LoginReturn> getLoginReturns() {
		return loginReturns;
	}

	public void setLoginReturns(List<LoginReturn> loginReturns) {
		this.loginReturns = loginReturns;
	}

	
	public List<HouseModel> getHouseModels() {
		return houseModels;
	}

	public void setHouseModels(List<HouseModel> houseModels) {
		this.houseModels = houseModels;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public List<Versions> getVersions() {
		return versions;
	}

	public void setVersions(List<Versions> versions) {
		this.versions = versions;
	}
}
