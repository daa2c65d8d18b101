/*
 * Serializable home headline item holding a title, a content string and a forward target, all
 * plain strings that stay null until set.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

/**
 * 首页头条
 */
public class PeopleInfoBean implements Serializable {
	private String nTitle;// 标题
	private String nContent;// 跳转地址
	private String forwardTo;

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

	public void setForwardTo(String forwardTo) {
		this.forwardTo = forwardTo;
	}
}
