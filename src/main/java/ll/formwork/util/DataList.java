/*
 * Process-wide static caches for four lists. All four fields start null, so each list's init
 * method must run before its clear or set method; otherwise those throw NullPointerException on
 * the null field. The get methods return the current reference, which may be null. The set methods
 * append to the existing contents, except `setPeopleInfoBean`, which replaces non-empty input.
 */
package ll.formwork.util;

import java.util.ArrayList;
import java.util.List;

import ll.formwork.mvc.model.PeopleInfoBean;
import ll.formwork.mvc.model.PhotoWellBean;
import ll.formwork.mvc.model.WarrantyFaultTimeLocation;
import ll.formwork.mvc.model.WarrantyFaultTypeList;

/**
 * 类名 ：DataList.java
 */
public class DataList {

	public static List<WarrantyFaultTypeList> warrantyFaultTypeList;
	public static List<WarrantyFaultTimeLocation> warrantyFaultTimeLocation;
	public static List<PhotoWellBean> photoWellBean;
	public static List<PeopleInfoBean> peopleInfoBean;

	public static List<WarrantyFaultTypeList> initWarrantyFaultTypeList(){
		// Creates the list only once; later calls return the same instance, so earlier contents
		// survive.
		if(warrantyFaultTypeList == null){
			warrantyFaultTypeList = new ArrayList<WarrantyFaultTypeList>();
		}
		return warrantyFaultTypeList;
	}
	
	public static List<WarrantyFaultTypeList> getWarrantyFaultTypeList() {
		// Null until `initWarrantyFaultTypeList` has run.
		return warrantyFaultTypeList;
	}

	public static void clearWarrantyFaultTypeList() {
		DataList.warrantyFaultTypeList.clear();
	}

	public static void setWarrantyFaultTypeList(List<WarrantyFaultTypeList> warrantyFaultTypeList_) {
		// Appends. Calling it twice with the same two-item list leaves four entries, so call clear
		// first to replace. A null argument throws NullPointerException from `addAll`.
		DataList.warrantyFaultTypeList.addAll(warrantyFaultTypeList_);
		// Prints an empty line only.
		System.out.println();
	}
	
	public static List<WarrantyFaultTimeLocation> initWarrantyFaultTimeLocation(){
		if(warrantyFaultTimeLocation == null){
			warrantyFaultTimeLocation = new ArrayList<WarrantyFaultTimeLocation>();
		}
		return warrantyFaultTimeLocation;
	}
	public static List<WarrantyFaultTimeLocation> getWarrantyFaultTimeLocation() {
		return warrantyFaultTimeLocation;
	}
    public static void clearWarrantyFaultTimeLocation() {
    	DataList.warrantyFaultTimeLocation.clear();
	}
	public static void setWarrantyFaultTimeLocation(List<WarrantyFaultTimeLocation> warrantyFaultTimeLocation_) {
		// Appends like the fault-type setter; clear first to replace the contents.
		DataList.warrantyFaultTimeLocation.addAll(warrantyFaultTimeLocation_);
		System.out.println();
	}
	
	public static List<PhotoWellBean> initPhotoWellBean(){
		if(photoWellBean == null){
			photoWellBean = new ArrayList<PhotoWellBean>();
		}
		return photoWellBean;
	}
	
	public static List<PhotoWellBean> getPhotoWellBean() {
		return photoWellBean;
	}

	public static void clearPhotoWellBean() {
		DataList.photoWellBean.clear();
	}

	public static void setPhotoWellBean(List<PhotoWellBean> photoWellBean_) {
		// Appends to the existing photos and requires `initPhotoWellBean` to have run.
		DataList.photoWellBean.addAll(photoWellBean_);
	}
	
	public static List<PeopleInfoBean> initPeopleInfoBean(){
		if(peopleInfoBean == null){
			peopleInfoBean = new ArrayList<PeopleInfoBean>();
		}
		return peopleInfoBean;
	}
	
	public static List<PeopleInfoBean> getPeopleInfoBean() {
		return peopleInfoBean;
	}

	public static void clearPeopleInfoBean() {
		DataList.peopleInfoBean.clear();
	}

	public static void setPeopleInfoBean(List<PeopleInfoBean> peopleInfoBean_) {
		// Trace: a three-item list clears the old contents and then adds three. An empty list
		// skips the clear and adds nothing, so old entries remain. A null list skips the clear and
		// then throws NullPointerException from `addAll`.
		if(peopleInfoBean_ != null && peopleInfoBean_.size() > 0){
			clearPeopleInfoBean();
		}
		DataList.peopleInfoBean.addAll(peopleInfoBean_);
		System.out.println();
	}
	
	
}
