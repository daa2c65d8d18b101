/*
 * Checks the home tab that MainActivity fills from the stub server's index: banner gallery and
 * indicator, scrolling headlines, two activity images and four grids. It also checks where each
 * click leads when signed out and when signed in. home() launches the main screen and waits until
 * jfsc_gv has an adapter before any section is read; sparse-index tests call serveSparseIndex
 * before launching. Further tests cover a recreated main screen, the headline view built before
 * any data, and the side menu's scroll offset.
 */
package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ll.formwork.util.DataList;
import ll.formwork.wight.NewsRollingView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab filled from the stub server's index, and where its clicks lead.
 */
public class HomeTest extends AppTestBase {

	private MainActivity home() {
		MainActivity main = launch();
		// jfsc_gv getting an adapter is taken as the point at which the index has been applied;
		// the other sections are read only after it.
		waitFor(() -> ((AdapterView<?>) main.findViewById(R.id.jfsc_gv)).getAdapter() != null);
		return main;
	}

	private static AdapterView<?> grid(Activity main, int id) {
		return (AdapterView<?>) main.findViewById(id);
	}

	@Test
	public void homeShowsTheIndex() throws Exception {
		MainActivity main = home();
		assertTrue(shown(main.findViewById(R.id.home_gallery)));
		// FlowIndicator's private count field is read by reflection to get the number of banner
		// dots, 3 for the stub index.
		java.lang.reflect.Field count = ll.formwork.wight.FlowIndicator.class.getDeclaredField("count");
		count.setAccessible(true);
		assertEquals(3, count.getInt(main.findViewById(R.id.myView)));
		ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.flipper_scrollTitle);
		assertEquals(3, flipper.getChildCount());
		assertEquals("街道开展垃圾分类宣传", ((TextView) flipper.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
		assertEquals("社区义诊本周六举行", ((TextView) flipper.getChildAt(0).findViewById(R.id.commet_tv)).getText().toString());
		// Each flipper child carries two headlines in title_tv and commet_tv, as the news2 click
		// further down shows; the last child's second line is empty.
		assertEquals("", ((TextView) flipper.getChildAt(2).findViewById(R.id.commet_tv)).getText().toString());
		assertTrue(main.findViewById(R.id.hd_iv1).hasOnClickListeners());
		assertTrue(main.findViewById(R.id.hd_iv2).hasOnClickListeners());
		assertEquals(6, grid(main, R.id.jpts_gv).getAdapter().getCount());
		assertEquals(4, grid(main, R.id.bhdl_gv).getAdapter().getCount());
		assertEquals(3, grid(main, R.id.mscb_gv).getAdapter().getCount());
		assertEquals(3, grid(main, R.id.jfsc_gv).getAdapter().getCount());
	}

	@Test
	public void sparseIndexLeavesItsSectionsEmpty() throws Exception {
		// With the sparse index the gallery is hidden, hd_iv1 gets no listener and mscb_gv is
		// empty, while jfsc_gv still holds 3 items.
		serveSparseIndex();
		MainActivity main = home();
		assertFalse(shown(main.findViewById(R.id.home_gallery)));
		assertFalse(main.findViewById(R.id.hd_iv1).hasOnClickListeners());
		assertEquals(0, grid(main, R.id.mscb_gv).getAdapter().getCount());
		assertEquals(3, grid(main, R.id.jfsc_gv).getAdapter().getCount());
	}

	@Test
	public void headlinesReboundBeforeAnyDataStayEmpty() {
		// With DataList.peopleInfoBean cleared, calling the static handlerInfo before any index
		// arrives must leave the flipper empty instead of failing.
		DataList.peopleInfoBean = null;
		NewsRollingView roll = new NewsRollingView(RuntimeEnvironment.getApplication(), null);
		NewsRollingView.handlerInfo();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ViewFlipper) roll.findViewById(R.id.flipper_scrollTitle)).getChildCount());
	}

	@Test
	public void recreatedMainHoldsOneHomeAndLeavingStopsItsBanner() throws Exception {
		home();
		// After recreate the fragment container must hold a single child, and the current
		// fragment's banner handler must have message 1 pending until destroy removes it.
		mainController.recreate();
		MainActivity main = mainController.get();
		waitFor(() -> ((AdapterView<?>) main.findViewById(R.id.jfsc_gv)).getAdapter() != null);
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragment)).getChildCount());
		Handler banner = bannerLoop(main.getSupportFragmentManager().findFragmentById(R.id.fragment));
		assertTrue(banner.hasMessages(1));
		mainController.pause().stop().destroy();
		assertFalse(banner.hasMessages(1));
	}

	private static Intent next(Activity main) {
		return shadowOf(main).getNextStartedActivity();
	}

	private static void assertOpens(Class<?> page, Intent intent) {
		assertEquals(page.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void signedOutClicksOpenSignInButBannerOpensItsPage() {
		MainActivity main = home();
		// Signed out, a headline, an activity image, a grid item, a more link and item3 each start
		// LoginActivity instead of their page.
		main.findViewById(R.id.flipper_scrollTitle).findViewById(R.id.title_tv).performClick();
		assertOpens(LoginActivity.class, next(main));
		main.findViewById(R.id.hd_iv1).performClick();
		assertOpens(LoginActivity.class, next(main));
		grid(main, R.id.bhdl_gv).performItemClick(null, 0, 0);
		assertOpens(LoginActivity.class, next(main));
		main.findViewById(R.id.mscb_more).performClick();
		assertOpens(LoginActivity.class, next(main));
		main.findViewById(R.id.item3).performClick();
		assertOpens(LoginActivity.class, next(main));
		// Gallery position 4 opens banner2, which fits positions wrapping over the three banners
		// (4 mod 3 = 1, the second one).
		grid(main, R.id.home_gallery).performItemClick(null, 4, 4);
		Intent banner = next(main);
		assertOpens(AboutActivity.class, banner);
		assertEquals(server.url() + "hxjd/page/item.do?id=banner2", banner.getStringExtra("Payurl"));
	}

	@Test
	public void signedInClicksOpenWebPagesWithTheUser() throws Exception {
		signIn();
		MainActivity main = home();
		String page = server.url() + "hxjd/page/";
		main.findViewById(R.id.flipper_scrollTitle).findViewById(R.id.commet_tv).performClick();
		// Signed in, pages carry the user id as yhlsh; the jfsc_gv item and jfsc_more carry no
		// yhlsh and ask for style post.
		assertEquals(page + "item.do?id=news2&yhlsh=10001", next(main).getStringExtra("Payurl"));
		main.findViewById(R.id.hd_iv2).performClick();
		assertEquals(page + "item.do?id=hd2&yhlsh=10001", next(main).getStringExtra("Payurl"));
		// Position 5 of jpts_gv opens jpts6, so index item ids count from 1 while positions count
		// from 0.
		grid(main, R.id.jpts_gv).performItemClick(null, 5, 5);
		assertEquals(page + "item.do?id=jpts6&yhlsh=10001", next(main).getStringExtra("Payurl"));
		main.findViewById(R.id.bhdl_more).performClick();
		Intent more = next(main);
		assertEquals(page + "bhdl.do?orginCode=hxjd&start=0&yhlsh=10001", more.getStringExtra("Payurl"));
		assertEquals("get", more.getStringExtra("style"));
		grid(main, R.id.jfsc_gv).performItemClick(null, 0, 0);
		Intent mall = next(main);
		assertEquals(page + "integral_init.do?id=jfsc1", mall.getStringExtra("Payurl"));
		assertEquals("post", mall.getStringExtra("style"));
		main.findViewById(R.id.jfsc_more).performClick();
		mall = next(main);
		assertEquals(page + "integral_init.do", mall.getStringExtra("Payurl"));
		assertEquals("post", mall.getStringExtra("style"));
		main.findViewById(R.id.item3).performClick();
		assertEquals(page + "ss.do?yhlsh=10001", next(main).getStringExtra("Payurl"));
	}

	@Test
	public void menuIconOpensAndClosesTheSideMenu() {
		MainActivity main = home();
		android.view.View menu = main.findViewById(R.id.id_menu);
		// Closed, the menu sits at a positive X scroll; item4 scrolls it to 0, and a second press
		// returns it to the same offset.
		int closed = menu.getScrollX();
		assertTrue(closed > 0);
		click(main, R.id.item4);
		assertEquals(0, menu.getScrollX());
		click(main, R.id.item4);
		assertEquals(closed, menu.getScrollX());
	}
}
