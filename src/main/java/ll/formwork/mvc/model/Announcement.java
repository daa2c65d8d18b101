/*
 * Holds one announcement as plain string fields plus a list of ImgItem images, each read and
 * written through a matching getter and setter with no validation or derived values. Every field
 * starts as null, so a record whose source lacks a value keeps null and readers must check before
 * use.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so serializing an instance also serializes imgItems, which succeeds only if every
 * ImgItem in that list is serializable.
 */
public class Announcement implements Serializable{


	private String dueDate;
    private String nUrl;
    private String cptime;
    private ArrayList<ImgItem>imgItems;
	public String getDueDate() {
		return dueDate;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public String getnUrl() {
		return nUrl;
	}
	public void setnUrl(String nUrl) {
		this.nUrl = nUrl;
	}
	public String getCptime() {
		return cptime;
	}
	public void setCptime(String cptime) {
		this.cptime = cptime;
	}
	public ArrayList<ImgItem> getImgItems() {
		return imgItems;
	}
	/**
	 * Stores the caller's list object itself, so later changes to that list show through
	 * getImgItems.
	 */
	public void setImgItems(ArrayList<ImgItem> imgItems) {
		this.imgItems = imgItems;
	}
	public String getShopsign() {
		return shopsign;
	}
	public void setShopsign(String shopsign) {
		this.shopsign = shopsign;
	}
	private String shopsign;
	private String nPic;
	public String getnPic() {
		return nPic;
	}
	public void setnPic(String nPic) {
		this.nPic = nPic;
	}
	private String nId;
	private String nTitle;
	private String nContent;
	private String nCreateTime;
	private String nOwer;
	public String getnId() {
		return nId;
	}
	public void setnId(String nId) {
		this.nId = nId;
	}
	public String getnTitle() {
		return nTitle;
	}
	public void setnTitle(String nTitle) {
		this.nTitle = nTitle;
	}
	public String getnContent() {
		return nContent;
	}
	public void setnContent(String nContent) {
		this.nContent = nContent;
	}
	public String getnCreateTime() {
		return nCreateTime;
	}
	public void setnCreateTime(String nCreateTime) {
		this.nCreateTime = nCreateTime;
	}
	public String getnOwer() {
		return nOwer;
	}
	public void setnOwer(String nOwer) {
		this.nOwer = nOwer;
	}
	/**
	 * Built by hand, so nUrl and cptime are not printed and a new field shows only if it is added
	 * here; the tail appends the identity hashCode and Object.toString, so two instances with
	 * equal fields still print differently.
	 */
	@Override
	public String toString() {
		return "Announcement [nId=" + nId + ", nTitle=" + nTitle
				+ ", nContent=" + nContent + ", nCreateTime=" + nCreateTime
				+ ", nOwer=" + nOwer + ", nPic=" + nPic + ", dueDate="
				+ dueDate + ", shopsign=" + shopsign + ", imgItems=" + imgItems
				+ ", getDueDate()=" + getDueDate() + ", getImgItems()="
				+ getImgItems() + ", getShopsign()=" + getShopsign()
				+ ", getnPic()=" + getnPic() + ", getnId()=" + getnId()
				+ ", getnTitle()=" + getnTitle() + ", getnContent()="
				+ getnContent() + ", getnCreateTime()=" + getnCreateTime()
				+ ", getnOwer()=" + getnOwer() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

	
}
