/*
 * Checks the main screen's bottom tabs and side-menu entries, the AboutActivity web page screen
 * and the back key. Entries in SIGNED_IN_ONLY start LoginActivity when signed out. When signed in,
 * each opens an AboutActivity whose Payurl, title and style extras are compared against one table.
 * The PostingWebView shadow records the posted URL and body and is fed history entries and a
 * redirectedTo value to test how the back button goes through history.
 */
package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * Bottom tabs, the side menu's pages, the web page screen and the back key.
 */
@Config(shadows = PostingWebView.class)
public class NavigationTest extends AppTestBase {
	/**
	 * The first four entries are the tabs whose icons are checked in order below, and the order
	 * must match the rows of pages in the signed-in test.
	 */
	private static final int[] SIGNED_IN_ONLY = { R.id.channel2, R.id.channel3, R.id.channel4, R.id.channel5,
			R.id.jfc_ll, R.id.mdyhj_ll, R.id.wddd_ll };

	private String page(String name) {
		// Builds a signed-in page URL for user 10001, e.g. page("bhdl") gives the server URL plus
		// hxjd/page/bhdl.do?orginCode=hxjd&start=0&yhlsh=10001.
		return server.url() + "hxjd/page/" + name + ".do?orginCode=hxjd&start=0&yhlsh=10001";
	}

	private static int icon(Activity main, int id) {
		// Returns the drawable resource the view's background was created from, which shows
		// whether a tab is drawn as pressed.
		return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void signedOutPagesAskForSignInButAboutUs() {
		MainActivity main = launch();
		for (int id : SIGNED_IN_ONLY) {
			click(main, id);
			assertEquals(LoginActivity.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// gymm_ll opens its page even when signed out, with no start or yhlsh parameters.
		click(main, R.id.gymm_ll);
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(server.url() + "hxjd/page/gymm.do?orginCode=hxjd", about.getStringExtra("Payurl"));
		assertEquals("关于我们", about.getStringExtra("title"));
	}

	@Test
	public void signedInTabsAndMenuOpenTheirPages() throws Exception {
		signIn();
		MainActivity main = launch();
		String[][] pages = { { page("bhdl"), "百货大楼", "get" }, { page("mscb"), "美食城堡", "get" },
				{ server.url() + "hxjd/page/integral_init.do", "积分商城", "post" }, { page("sq"), "社区服务", "get" },
				{ page("sqfw"), "我的积分卡", "get" }, { page("wdyhq"), "我的优惠券", "get" }, { page("wddd"), "我的订单", "get" } };
		int[] pressed = { R.drawable.tab_commodity_pre, R.drawable.tab_cate_pre, R.drawable.tab_integration_pre,
				R.drawable.tab_service_pre };
		int[] icons = { R.id.bhdl_iv, R.id.mssc_iv, R.id.jfsc_iv, R.id.sqfw_iv };
		for (int i = 0; i < SIGNED_IN_ONLY.length; i++) {
			click(main, SIGNED_IN_ONLY[i]);
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(pages[i][0], intent.getStringExtra("Payurl"));
			assertEquals(pages[i][1], intent.getStringExtra("title"));
			assertEquals(pages[i][2], intent.getStringExtra("style"));
			// Icons are checked for the first four entries: the clicked tab shows its _pre
			// drawable and the home icon is not pressed.
			if (i < icons.length) {
				assertEquals(pressed[i], icon(main, icons[i]));
				assertEquals(R.drawable.tab_home, icon(main, R.id.sy_iv));
			}
		}
		// channel1 returns to home: the home icon is pressed, the service icon is reset and
		// jpts_gv is shown.
		click(main, R.id.channel1);
		assertEquals(R.drawable.tab_home_pre, icon(main, R.id.sy_iv));
		assertEquals(R.drawable.tab_service, icon(main, R.id.sqfw_iv));
		assertTrue(shown(main.findViewById(R.id.jpts_gv)));
	}

	private static AboutActivity webPage(String url, String style) {
		Intent intent = new Intent().putExtra("Payurl", url).putExtra("title", "标题").putExtra("style", style);
		return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
	}

	private static PostingWebView web(Activity page) {
		// Shadow.extract returns the PostingWebView shadow registered through @Config.
		return Shadow.extract((WebView) page.findViewById(R.id.webview));
	}

	@Test
	public void getPageLoadsItsUrlAndGoesBackThroughItsHistory() {
		AboutActivity about = webPage("http://127.0.0.1/a", "get");
		assertEquals("标题", ((TextView) about.findViewById(R.id.item2)).getText().toString());
		assertEquals("http://127.0.0.1/a", web(about).getLastLoadedUrl());
		// With one history entry pushed, item1 goes back once and keeps the page; with no entry
		// left it finishes, while item4 closes even with history.
		web(about).pushEntryToHistory("http://127.0.0.1/b");
		click(about, R.id.item1);
		assertEquals(1, web(about).getGoBackInvocations());
		assertFalse(about.isFinishing());
		click(about, R.id.item1);
		assertTrue(about.isFinishing());

		AboutActivity closing = webPage("http://127.0.0.1/a", "get");
		web(closing).pushEntryToHistory("http://127.0.0.1/b");
		click(closing, R.id.item4);
		assertTrue(closing.isFinishing());
	}

	@Test
	public void pointsMallPostsTheUserAndItsBackButtonFollowsItsCode() throws Exception {
		signIn();
		String mall = server.url() + "hxjd/page/integral_init.do";
		AboutActivity about = webPage(mall, "post");
		// A post-style page posts to its URL with orginCode, start and yhlsh as the body instead
		// of the query string.
		assertEquals(mall, web(about).postedUrl);
		assertEquals("orginCode=hxjd&start=0&yhlsh=10001", web(about).postedData);
		web(about).pushEntryToHistory("http://127.0.0.1/item");
		click(about, R.id.item1);
		assertEquals(1, web(about).getGoBackInvocations());

		// With another mall entry current and a redirect to a login URL set, item1 clears history
		// and posts the mall URL again instead of going back; without a redirect the same press
		// finishes the screen.
		web(about).pushEntryToHistory(mall + "?id=2");
		web(about).redirectedTo = "http://127.0.0.1/login";
		web(about).postedUrl = null;
		click(about, R.id.item1);
		assertTrue(web(about).wasClearHistoryCalled());
		assertEquals(mall, web(about).postedUrl);
		assertFalse(about.isFinishing());

		web(about).redirectedTo = null;
		web(about).pushEntryToHistory(mall + "?id=3");
		click(about, R.id.item1);
		assertTrue(about.isFinishing());

		AboutActivity fresh = webPage(mall, "post");
		// A fresh mall page with no history finishes on item1.
		click(fresh, R.id.item1);
		assertTrue(fresh.isFinishing());
	}

	@Test
	public void backKeyReturnsToMainThenNeedsTwoPressesToExit() {
		MainActivity main = launch();
		click(main, R.id.gymm_ll);
		AboutActivity about = open(main, AboutActivity.class);
		about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(about.isFinishing());

		// The first back press on main shows the back toast and keeps it open; the second finishes
		// it.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.back), toast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
