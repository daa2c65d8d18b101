/*
 * Turns a server response into a Commonality result, choosing the mapping by a request-type code.
 * toJsonParse logs the raw text, parses it as a JSON object, copies the required code and msg,
 * then walks an else-if chain on typeId. The home-page type fills seven lists of items, the
 * register, login and update types build LoginReturn lists and write the shared Static.logID, and
 * the other known types return only code and msg. An unknown type or a JSONException yields null.
 * A single instance is handed out through getInstance.
 */
package ll.formwork.parse;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ll.formwork.mvc.model.Commonality;
import ll.formwork.mvc.model.CommunityFWList;
import ll.formwork.mvc.model.ImageTitle;
import ll.formwork.mvc.model.LoginReturn;
import ll.formwork.mvc.model.PeopleInfoBean;
import ll.formwork.tcpip.Jresp;
import ll.formwork.util.Static;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {
	/**
	 * Created on the first getInstance call. The method is synchronized, so concurrent first calls
	 * still create only one instance.
	 */
	private static JsonParse jsonParse = null;

	public static synchronized JsonParse getInstance() {
		if (jsonParse == null) {
			jsonParse = new JsonParse();
		}
		return jsonParse;
	}

	/**
	 * Json解析方法
	 * 
	 * @param jresp 服务器响应
	 * @param typeId 请求类型
	 * @return 解析结果，未知类型或解析失败时为 null
	 */
	public Object toJsonParse(Jresp jresp, int typeId) {
		JSONObject jsonObj = null;
		JSONArray jsonArrayItem = null;
		JSONObject jsonObjectItem = null;

		try {
			// The full body goes to standard output and to logcat under the tag data before
			// parsing, so it appears in the logs even when parsing then fails.
			System.out.println(jresp.message);
			Log.d("data", "shuju---" + jresp.message);
			// The text must be a JSON object. A top-level array or malformed text throws
			// JSONException, which is caught below and makes the method return null.
			jsonObj = new JSONObject(jresp.message);
			Commonality commonality = new Commonality();
			// getString throws when code or msg is absent, so every typeId needs both keys or the
			// result is null. A number is returned as its text.
			commonality.setCode(jsonObj.getString("code"));
			commonality.setMsg(jsonObj.getString("msg"));

			// typeId values are compared in order and the first match wins. Each matching branch
			// returns; a typeId that matches none reaches the final return null, the same result a
			// parse error gives.
			if (typeId == Static.getHxjd_indexPageCode) {
				// get throws when the key is absent. A JSON null turns into the text null, which,
				// like an empty string, counts as no payload, so the result then carries only code
				// and msg. A list key that is absent gives an empty list.
				String s = jsonObj.get("object") + "";
				if (!"".equals(s) && !"null".equals(s)) {
					JSONObject object = jsonObj.getJSONObject("object");

					//轮播图
					JSONArray lbjsonarray = object.optJSONArray("lbtpList");
					List<ImageTitle> imageTitleList = new ArrayList<ImageTitle>();
					for (int i = 0; lbjsonarray != null && i < lbjsonarray.length(); i++) {
						JSONObject lbobject = lbjsonarray.optJSONObject(i);
						ImageTitle imageTitle = new ImageTitle();
						// Carousel items map photo to Ppic, textDesc to Ptitle and toUrl to Pid;
						// optString gives an empty string for a missing key.
						imageTitle.setPpic(lbobject.optString("photo"));
						imageTitle.setPtitle(lbobject.optString("textDesc"));
						imageTitle.setPid(lbobject.optString("toUrl"));
						imageTitleList.add(imageTitle);
					}

					//头条
					List<PeopleInfoBean> infolist = new ArrayList<PeopleInfoBean>();
					JSONArray ttjsonarray = object.optJSONArray("hxttList");
					for (int i = 0; ttjsonarray != null && i < ttjsonarray.length(); i++) {
						JSONObject ttobject = ttjsonarray.optJSONObject(i);
						PeopleInfoBean info = new PeopleInfoBean();
						info.setnTitle(ttobject.optString("textDesc"));
						info.setnContent(ttobject.optString("toUrl"));
						info.setForwardTo(ttobject.optString("photo"));
						infolist.add(info);
					}
					// jptsList, bhdlList, mscbList and jfscList are each mapped the same way into
					// CommunityFWList (photo to Purl, textDesc to Pname, toUrl to Pid). hdjmList
					// below reuses the carousel's ImageTitle mapping.
					List<CommunityFWList> jptslist = new ArrayList<CommunityFWList>();
					JSONArray jptsonarray = object.optJSONArray("jptsList");
					for (int i = 0; jptsonarray != null && i < jptsonarray.length(); i++) {
						JSONObject jptsobject = jptsonarray.optJSONObject(i);
						CommunityFWList communityFWList = new CommunityFWList();
						communityFWList.setPurl(jptsobject.optString("photo"));
						communityFWList.setPname(jptsobject.optString("textDesc"));
						communityFWList.setPid(jptsobject.optString("toUrl"));
						jptslist.add(communityFWList);
					}
					JSONArray hdjsonarray = object.optJSONArray("hdjmList");
					List<ImageTitle> hdlist = new ArrayList<ImageTitle>();
					for (int i = 0; hdjsonarray != null && i < hdjsonarray.length(); i++) {
						JSONObject hdobject = hdjsonarray.optJSONObject(i);
						ImageTitle imageTitle = new ImageTitle();
						imageTitle.setPpic(hdobject.optString("photo"));
						imageTitle.setPtitle(hdobject.optString("textDesc"));
						imageTitle.setPid(hdobject.optString("toUrl"));
						hdlist.add(imageTitle);
					}
					List<CommunityFWList> bhdllist = new ArrayList<CommunityFWList>();
					JSONArray bhdllistonarray = object.optJSONArray("bhdlList");
					for (int i = 0; bhdllistonarray != null && i < bhdllistonarray.length(); i++) {
						JSONObject jptsobject = bhdllistonarray.optJSONObject(i);
						CommunityFWList communityFWList = new CommunityFWList();
						communityFWList.setPurl(jptsobject.optString("photo"));
						communityFWList.setPname(jptsobject.optString("textDesc"));
						communityFWList.setPid(jptsobject.optString("toUrl"));
						bhdllist.add(communityFWList);
					}
					List<CommunityFWList> mscblist = new ArrayList<CommunityFWList>();
					JSONArray mscblistonarray = object.optJSONArray("mscbList");
					for (int i = 0; mscblistonarray != null && i < mscblistonarray.length(); i++) {
						JSONObject mscbobject = mscblistonarray.optJSONObject(i);
						CommunityFWList communityFWList = new CommunityFWList();
						communityFWList.setPurl(mscbobject.optString("photo"));
						communityFWList.setPname(mscbobject.optString("textDesc"));
						communityFWList.setPid(mscbobject.optString("toUrl"));
						mscblist.add(communityFWList);
					}
					List<CommunityFWList> jfsclist = new ArrayList<CommunityFWList>();
					JSONArray jfsclistonarray = object.optJSONArray("jfscList");
					for (int i = 0; jfsclistonarray != null && i < jfsclistonarray.length(); i++) {
						JSONObject mscbobject = jfsclistonarray.optJSONObject(i);
						CommunityFWList communityFWList = new CommunityFWList();
						communityFWList.setPurl(mscbobject.optString("photo"));
						communityFWList.setPname(mscbobject.optString("textDesc"));
						communityFWList.setPid(mscbobject.optString("toUrl"));
						jfsclist.add(communityFWList);
					}

					// All seven lists are passed to the setters even when empty. On the no-payload
					// path below, none of them is set.
					commonality.setJfsclist(jfsclist);
					commonality.setMscblist(mscblist);
					commonality.setBhdllist(bhdllist);
					commonality.setHdlist(hdlist);
					commonality.setJptslist(jptslist);
					commonality.setPeopleInfoBeanlist(infolist);
					commonality.setImageTitles(imageTitleList);
					return commonality;
				} else {
					return commonality;
				}
			} else if (typeId == Static.AUTH) {
				// For this type, and for ALTERPASS and FORGETPASSSUBMIT, nothing beyond code and
				// msg is read.
				return commonality;
			} else if (typeId == Static.REGISTER) {
				// items is checked like object in the home-page branch, but here getJSONArray then
				// requires an array. For example, items set to {} passes the text check, then
				// getJSONArray throws, and the caller gets null.
				String s = jsonObj.get("items") + "";
				if (!"".equals(s) && !"null".equals(s)) {
					List<LoginReturn> lists = new ArrayList<LoginReturn>();
					jsonArrayItem = jsonObj.getJSONArray("items");
					// Each element must be an object; getJSONObject throws on anything else, and
					// the whole call returns null.
					for (int i = 0; i < jsonArrayItem.length(); i++) {
						LoginReturn loginReturn = new LoginReturn();
						jsonObjectItem = jsonArrayItem.getJSONObject(i);
						// Static.logID is overwritten on every pass, so with several items the
						// last one's yhlsh remains, and an item without yhlsh sets it to an empty
						// string. The write happens before the result is returned, so it stays
						// changed even if a later item throws and the method returns null.
						Static.logID = jsonObjectItem.optString("yhlsh");
						loginReturn.setYhlsh(jsonObjectItem.optString("yhlsh"));
						loginReturn.setYhnc(jsonObjectItem.optString("yhnc"));
						loginReturn.setYhmc(jsonObjectItem.optString("yhmc"));
						loginReturn.setPhone(jsonObjectItem.optString("phone"));
						loginReturn.setHead(jsonObjectItem.optString("head"));
						loginReturn.setAddress(jsonObjectItem
								.optString("address"));
						loginReturn.setPnum(jsonObjectItem.optString("pnum"));
						loginReturn.setIshxuser(jsonObjectItem
								.optString("ishxuser"));
						loginReturn.setSbkh(jsonObjectItem.optString("sbkh"));

						lists.add(loginReturn);
					}

					commonality.setLoginReturns(lists);
					return commonality;

				} else {
					return commonality;
				}

			} else if (typeId == Static.LOGINID) {
				// Same handling as REGISTER, but this branch also copies lastlogintime and sex
				// from each item.
				String s = jsonObj.get("items") + "";
				if (!"".equals(s) && !"null".equals(s)) {
					List<LoginReturn> lists = new ArrayList<LoginReturn>();
					jsonArrayItem = jsonObj.getJSONArray("items");
					for (int i = 0; i < jsonArrayItem.length(); i++) {
						LoginReturn loginReturn = new LoginReturn();
						jsonObjectItem = jsonArrayItem.getJSONObject(i);
						Static.logID = jsonObjectItem.optString("yhlsh");
						loginReturn.setYhlsh(jsonObjectItem.optString("yhlsh"));
						loginReturn.setYhnc(jsonObjectItem.optString("yhnc"));
						loginReturn.setYhmc(jsonObjectItem.optString("yhmc"));
						loginReturn.setPhone(jsonObjectItem.optString("phone"));
						loginReturn.setHead(jsonObjectItem.optString("head"));
						loginReturn.setAddress(jsonObjectItem
								.optString("address"));
						loginReturn.setPnum(jsonObjectItem.optString("pnum"));
						loginReturn.setLastlogintime(jsonObjectItem
								.optString("lastlogintime"));
						loginReturn.setIshxuser(jsonObjectItem
								.optString("ishxuser"));
						loginReturn.setSex(jsonObjectItem.optString("sex"));
						loginReturn.setSbkh(jsonObjectItem.optString("sbkh"));

						lists.add(loginReturn);
					}

					commonality.setLoginReturns(lists);
					return commonality;

				} else {
					return commonality;
				}

			} else if (typeId == Static.ALTERPASS) {
				return commonality;
			} else if (typeId == Static.userInfoCodeCode) {
				// pre_1 is required for this type; if it is missing, getString throws and the
				// method returns null.
				commonality.setPre_1(jsonObj.getString("pre_1"));
				return commonality;
			} else if (typeId == Static.UPDATEINFO) {
				// Same shape as the login branch, but it copies sex and does not copy ishxuser,
				// lastlogintime or sbkh.
				String s = jsonObj.get("items") + "";
				if (!"".equals(s) && !"null".equals(s)) {
					List<LoginReturn> lists = new ArrayList<LoginReturn>();
					jsonArrayItem = jsonObj.getJSONArray("items");
					for (int i = 0; i < jsonArrayItem.length(); i++) {
						LoginReturn loginReturn = new LoginReturn();
						jsonObjectItem = jsonArrayItem.getJSONObject(i);
						Static.logID = jsonObjectItem.optString("yhlsh");
						loginReturn.setYhlsh(jsonObjectItem.optString("yhlsh"));
						loginReturn.setYhnc(jsonObjectItem.optString("yhnc"));
						loginReturn.setYhmc(jsonObjectItem.optString("yhmc"));
						loginReturn.setPhone(jsonObjectItem.optString("phone"));
						loginReturn.setHead(jsonObjectItem.optString("head"));
						loginReturn.setAddress(jsonObjectItem
								.optString("address"));
						loginReturn.setPnum(jsonObjectItem.optString("pnum"));
						loginReturn.setSex(jsonObjectItem.optString("sex"));
						lists.add(loginReturn);
					}
					commonality.setLoginReturns(lists);
					return commonality;

				} else {
					return commonality;
				}
			} else if (typeId == Static.FORGETPASSSUBMIT) {
				return commonality;
			}
		} catch (JSONException e) {
			// Only JSONException is caught. After the trace is printed, control falls through to
			// the null return.
			e.printStackTrace();
		}
		return null;

	}

}
