/*
 * Holds one login result as string fields with plain getters and setters; nothing is checked or
 * converted, and any field not set stays null.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

/**
 * Serializable with only String fields, so no field type can block serialization.
 */
public class LoginReturn implements Serializable {
	private String sex;
	private String pnum;
	private String address;
	private String head;
	private String yhlsh;
	private String yhmc;
	private String phone;
	private String yhnc;
	/**
	 * Kept as text with no format enforced here, so comparing or ordering times needs parsing by
	 * the caller.
	 */
	private String lastlogintime;
	private String ishxuser;
	private String sbkh;//设备号
	public String getSbkh() {
		return sbkh;
	}
	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}
	public String getIshxuser() {
		return ishxuser;
	}
	public void setIshxuser(String ishxuser) {
		this.ishxuser = ishxuser;
	}
	public String getLastlogintime() {
		return lastlogintime;
	}
	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}
	public String getPnum() {
		return pnum;
	}
	public void setPnum(String pnum) {
		this.pnum = pnum;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	/**
	 * Built by hand from the listed fields, so sbkh, ishxuser and lastlogintime are not printed
	 * and a new field shows only if added here; the identity hashCode and Object.toString at the
	 * end differ per instance.
	 */
	@Override
	public String toString() {
		return "LoginReturn [yhlsh=" + yhlsh + ", yhmc=" + yhmc + ", phone="
				+ phone + ", yhnc=" + yhnc + ", head=" + head + ", address="
				+ address + ", sex=" + sex + ", pnum=" + pnum + ", getPnum()="
				+ getPnum() + ", getSex()=" + getSex() + ", getAddress()="
				+ getAddress() + ", getHead()=" + getHead() + ", getYhlsh()="
				+ getYhlsh() + ", getYhmc()=" + getYhmc() + ", getPhone()="
				+ getPhone() + ", getYhnc()=" + getYhnc() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getYhlsh() {
		return yhlsh;
	}
	public void setYhlsh(String yhlsh) {
		this.yhlsh = yhlsh;
	}
	public String getYhmc() {
		return yhmc;
	}
	public void setYhmc(String yhmc) {
		this.yhmc = yhmc;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getYhnc() {
		return yhnc;
	}
	public void setYhnc(String yhnc) {
		this.yhnc = yhnc;
	}
}
