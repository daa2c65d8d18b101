/*
 * Holds one circle's details as string fields, each read and written through a plain getter and
 * setter with no checks; unset fields stay null.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

/**
 * Every field is a String, so serialization needs nothing more from the field types.
 */
public class Circle implements Serializable {

	private String cmoudle;//	圈子所属模块名称
	private String andro;//	通讯录中使用标识
	
	
	
	public String getCmoudle() {
		return cmoudle;
	}
	public void setCmoudle(String cmoudle) {
		this.cmoudle = cmoudle;
	}
	public String getAndro() {
		return andro;
	}
	public void setAndro(String andro) {
		this.andro = andro;
	}
	public String getCpic() {
		return cpic;
	}
	public void setCpic(String cpic) {
		this.cpic = cpic;
	}
	private String cpic;//	圈子图标地址
	private String redPoint;
	public String getRedPoint() {
		return redPoint;
	}
	public void setRedPoint(String redPoint) {
		this.redPoint = redPoint;
	}
	private String cid;//	圈子编号
	private String cname;//	圈子名称
	private String cstate;//	圈子状态
	/**
	 * The order value is a string, so comparing it as text puts "10" before "9"; parse it to a
	 * number before sorting.
	 */
	private String corder;//	圈子排序值
	private String cower;//	创建人员或所属模块
	private String ctype;
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getCorder() {
		return corder;
	}
	public void setCorder(String corder) {
		this.corder = corder;
	}
	public String getCower() {
		return cower;
	}
	public void setCower(String cower) {
		this.cower = cower;
	}
	public String getCtype() {
		return ctype;
	}
	public void setCtype(String ctype) {
		this.ctype = ctype;
	}


}
