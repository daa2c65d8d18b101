/*
 * Carries one vote as strings (id, title, state, order, creation time, tower, iCount, hitNumber)
 * together with its list of VoteOptions. Each field has a plain getter and setter with no checks,
 * and the class can go through Java serialization.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;
import java.util.List;

public class VoteInfo implements Serializable {

	private String tid;// 投票主键
	private String ttitle;// 投票标题
	private String tstate;// 投票状态
	private String torder;// 投票排序
	private String tower;
	private String tcreatetime;// 投票创建时间
	private String iCount;
	private String hitNumber;
	/**
	 * Stays null until setList is called. The list is held by reference and never copied, so
	 * changes a caller makes to the list passed in, or to the one returned, alter this vote's
	 * options.
	 */
	private List<VoteOptions> list;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTtitle() {
		return ttitle;
	}

	public void setTtitle(String ttitle) {
		this.ttitle = ttitle;
	}

	public String getTstate() {
		return tstate;
	}

	public void setTstate(String tstate) {
		this.tstate = tstate;
	}

	public String getTorder() {
		return torder;
	}

	public void setTorder(String torder) {
		this.torder = torder;
	}

	public String getTower() {
		return tower;
	}

	public void setTower(String tower) {
		this.tower = tower;
	}

	public String getTcreatetime() {
		return tcreatetime;
	}

	public void setTcreatetime(String tcreatetime) {
		this.tcreatetime = tcreatetime;
	}

	/**
	 * The accessors keep the lowercase i after get; JavaBeans introspection maps getiCount and
	 * setiCount to the property name iCount.
	 */
	public String getiCount() {
		return iCount;
	}

	public void setiCount(String iCount) {
		this.iCount = iCount;
	}

	public String getHitNumber() {
		return hitNumber;
	}

	public void setHitNumber(String hitNumber) {
		this.hitNumber = hitNumber;
	}

	public List<VoteOptions> getList() {
		return list;
	}

	public void setList(List<VoteOptions> list) {
		this.list = list;
	}

}
