/*
 * Serializable entry with a picture url, caption text and jump target, all plain strings that stay
 * null until their setters run.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

/**
 * 首页图片：轮播图、活动
 */
public class ImageTitle implements Serializable {
	private String ppic;// 图片地址
	private String ptitle;// 文字说明
	private String pid;// 跳转地址

	public String getPpic() {
		return ppic;
	}

	public void setPpic(String ppic) {
		this.ppic = ppic;
	}

	public void setPtitle(String ptitle) {
		this.ptitle = ptitle;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
