/*
 * Holds one record as string fields plus a single PhotoWell in pic, each with a plain getter and
 * setter and no checks. Counts such as hitnumber, praise and iCount are stored as text, so any
 * increment or comparison must parse them first. Unset fields stay null, pic included, so code
 * reading pic's contents must check it first.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

public class PhotoWellBean implements Serializable {
	private String sid;
	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * Kept as text; comparing with == checks object identity rather than content, so compare it
	 * with equals.
	 */
	private String isTop;
	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	private String hitnumber;
	public String getHitnumber() {
		return hitnumber;
	}

	public void setHitnumber(String hitnumber) {
		this.hitnumber = hitnumber;
	}

	private String praise;

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	private String cmoudle;

	public String getCmoudle() {
		return cmoudle;
	}

	public void setCmoudle(String cmoudle) {
		this.cmoudle = cmoudle;
	}

	private String head;

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	private String themeId;

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	private String yhnc;

	public String getYhnc() {
		return yhnc;
	}

	public void setYhnc(String yhnc) {
		this.yhnc = yhnc;
	}

	private String iCount;// 浏览次数

	public String getiCount() {
		return iCount;
	}

	public void setiCount(String iCount) {
		this.iCount = iCount;
	}

	private String tCreateTime;

	public String gettCreateTime() {
		return tCreateTime;
	}

	public void settCreateTime(String tCreateTime) {
		this.tCreateTime = tCreateTime;
	}

	private String tTitle;

	public String gettTitle() {
		return tTitle;
	}

	public void settTitle(String tTitle) {
		this.tTitle = tTitle;
	}

	/**
	 * Holds one PhotoWell object rather than a list, and setPic replaces it entirely.
	 */
	private PhotoWell pic;

	public PhotoWell getPic() {
		return pic;
	}

	public void setPic(PhotoWell pic) {
		this.pic = pic;
	}

	private String iDetails;

	public String getiDetails() {
		return iDetails;
	}

	public void setiDetails(String iDetails) {
		this.iDetails = iDetails;
	}

	private String circleId;
	private String orginCode;
	private String circleName;

	public String getCircleId() {
		return circleId;
	}

	public void setCircleId(String circleId) {
		this.circleId = circleId;
	}

	public String getOrginCode() {
		return orginCode;
	}

	public void setOrginCode(String orginCode) {
		this.orginCode = orginCode;
	}

	public String getCircleName() {
		return circleName;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	/**
	 * Prints only iCount, tCreateTime, tTitle, pic, iDetails, circleId, orginCode and circleName;
	 * pic prints through PhotoWell's own toString, and the other fields such as sid and head do
	 * not appear.
	 */
	@Override
	public String toString() {
		return "PhotoWellBean [iCount=" + iCount + ", tCreateTime="
				+ tCreateTime + ", tTitle=" + tTitle + ", pic=" + pic
				+ ", iDetails=" + iDetails + ", circleId=" + circleId
				+ ", orginCode=" + orginCode + ", circleName=" + circleName
				+ "]";
	}
}
