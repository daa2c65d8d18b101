/*
 * Holds one comment as string fields plus a list of CommentItemPhoto entries, each reached through
 * a plain getter and setter; nothing is validated and unset fields stay null.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;
import java.util.List;

public class CommentItem implements Serializable {
	
	private String ishxuser;
	public String getIshxuser() {
		return ishxuser;
	}

	public void setIshxuser(String ishxuser) {
		this.ishxuser = ishxuser;
	}
	private String ppid;
	public String getPpid() {
		return ppid;
	}

	public void setPpid(String ppid) {
		this.ppid = ppid;
	}
	/**
	 * Declared as the List interface, so whether an instance can be serialized depends on the list
	 * implementation stored here and on CommentItemPhoto.
	 */
	private List<CommentItemPhoto> pList;
	public List<CommentItemPhoto> getpList() {
		return pList;
	}

	public void setpList(List<CommentItemPhoto> pList) {
		this.pList = pList;
	}
	/**
	 * Prints only the r-prefixed fields and leaves out ishxuser, ppid and pList; the identity
	 * hashCode and Object.toString at the end make each instance print differently.
	 */
	@Override
	public String toString() {
		return "CommentItem [rid=" + rid + ", rcreatetime=" + rcreatetime
				+ ", rstate=" + rstate + ", rfloor=" + rfloor + ", rower="
				+ rower + ", rname=" + rname + ", rcontent=" + rcontent
				+ ", rroot=" + rroot + ", rpic=" + rpic + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

	private String	rid;	//		评论编号
	private String	rcontent;	//		评论内容
	private String	rroot;	//		信息编号
	private String	rcreatetime;	//		评论时间
	/**
	 * The state is text, so test it as "1".equals(getRstate()), which gives false for null instead
	 * of throwing.
	 */
	private String	rstate;	//		评论状态（“1”正常）
	/**
	 * The floor is kept as a string, so "10" sorts before "2" unless it is parsed first.
	 */
	private String	rfloor;	//		楼层
	private String	rower;	//		评论人员编号
	private String	rname;	//		评论人姓名	
	private String	rpic;	//	评论人图像地址
	
	
	
	public String getRid() {
		return rid;
	}
	public void setRid(String rid) {
		this.rid = rid;
	}
	public String getRcreatetime() {
		return rcreatetime;
	}
	public void setRcreatetime(String rcreatetime) {
		this.rcreatetime = rcreatetime;
	}
	public String getRstate() {
		return rstate;
	}
	public void setRstate(String rstate) {
		this.rstate = rstate;
	}
	public String getRfloor() {
		return rfloor;
	}
	public void setRfloor(String rfloor) {
		this.rfloor = rfloor;
	}
	public String getRower() {
		return rower;
	}
	public void setRower(String rower) {
		this.rower = rower;
	}
	public String getRname() {
		return rname;
	}
	public void setRname(String rname) {
		this.rname = rname;
	}
	public String getRcontent() {
		return rcontent;
	}
	public void setRcontent(String rcontent) {
		this.rcontent = rcontent;
	}
	public String getRroot() {
		return rroot;
	}
	public void setRroot(String rroot) {
		this.rroot = rroot;
	}
	public String getRpic() {
		return rpic;
	}
	public void setRpic(String rpic) {
		this.rpic = rpic;
	}
	
}
