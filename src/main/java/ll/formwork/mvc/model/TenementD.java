/*
 * Holds one record as plain strings: subject, content, state, creation time, user name, phone,
 * reply text and time, plus pic, praise, icount and isPraise, each with a getter and setter that
 * store or return the value without checks, so null or any text is kept as given. The class can go
 * through Java serialization; it declares no serialVersionUID, so the runtime derives one from the
 * class structure, and adding or removing fields changes it.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

public class TenementD implements Serializable {
	private String sid;// 主键
	private String stitle;// 主题
	private String scontent;// 内容
	private String sstate;// 状态
	private String screatetime;// 创建时间
	private String sname;// 用户名称
	private String phone;// 电话号码
	private String orginCode;
	private String replyTime;// 回复时间
	private String pic;
	private String replyContent;// 回复内容
	private String praise;
	private String icount;
	private	String isPraise;// 是否赞过

	public String getIcount() {
		return icount;
	}

	public void setIcount(String icount) {
		this.icount = icount;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	/**
	 * The getter is named getIsPraise rather than isIsPraise because the field is a String, not a
	 * boolean; bean tools see a property named isPraise.
	 */
	public String getIsPraise() {
		return isPraise;
	}

	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		// Builds the text by concatenation, so null fields print as null. Each field from sid to
		// replyContent appears twice, first read directly and then through its getter. The fields
		// praise, icount and isPraise are not included. super.toString() is Object's version, the
		// class name plus a hex hash, and hashCode() is not overridden, so two records with equal
		// fields still give different text.
		return "TenementD [sid=" + sid + ", stitle=" + stitle + ", scontent="
				+ scontent + ", sstate=" + sstate + ", screatetime="
				+ screatetime + ", sname=" + sname + ", phone=" + phone
				+ ", orginCode=" + orginCode + ", replyTime=" + replyTime
				+ ", pic=" + pic + ", replyContent=" + replyContent
				+ ", getPhone()=" + getPhone() + ", getSid()=" + getSid()
				+ ", getStitle()=" + getStitle() + ", getScontent()="
				+ getScontent() + ", getSstate()=" + getSstate()
				+ ", getScreatetime()=" + getScreatetime() + ", getSname()="
				+ getSname() + ", getOrginCode()=" + getOrginCode()
				+ ", getReplyTime()=" + getReplyTime() + ", getPic()="
				+ getPic() + ", getReplyContent()=" + getReplyContent()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getStitle() {
		return stitle;
	}

	public void setStitle(String stitle) {
		this.stitle = stitle;
	}

	public String getScontent() {
		return scontent;
	}

	public void setScontent(String scontent) {
		this.scontent = scontent;
	}

	public String getSstate() {
		return sstate;
	}

	public void setSstate(String sstate) {
		this.sstate = sstate;
	}

	public String getScreatetime() {
		return screatetime;
	}

	public void setScreatetime(String screatetime) {
		this.screatetime = screatetime;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getOrginCode() {
		return orginCode;
	}

	public void setOrginCode(String orginCode) {
		this.orginCode = orginCode;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

}
