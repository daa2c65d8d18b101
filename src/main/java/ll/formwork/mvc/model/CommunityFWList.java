/*
 * Serializable home grid entry holding a picture url, a name and a jump target; each is a plain
 * string that stays null until set.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

/**
 * 首页宫格项
 */
public class CommunityFWList implements Serializable {
	private String purl;// 图片地址
	private String pname;// 名称
	private String pid;// 跳转地址

	public String getPurl() {
		return purl;
	}

	public void setPurl(String purl) {
		this.purl = purl;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
