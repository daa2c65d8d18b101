package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/**
 * The app's start; also the README's start command, against the stub server.
 */
public class StartTest extends AppTestBase {

	@Test
	public void launcherOpensMainWithHomeTabSelected() {
		MainActivity main = launch();
		assertTrue(shown(main.findViewById(R.id.jpts_gv)));
		assertEquals(R.drawable.tab_home_pre,
				shadowOf(main.findViewById(R.id.sy_iv).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tab_commodity,
				shadowOf(main.findViewById(R.id.bhdl_iv).getBackground()).getCreatedFromResId());
	}
}
