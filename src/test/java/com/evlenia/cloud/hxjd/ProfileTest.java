package com.evlenia.cloud.hxjd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Editing the profile, with and without a new avatar from the gallery or the camera.
 */
public class ProfileTest extends AppTestBase {

	private ModifyingDataActivity editProfile() throws Exception {
		signIn();
		MainActivity main = launch();
		click(main, R.id.xgzl_ll);
		return open(main, ModifyingDataActivity.class);
	}

	/** Opens the picture chooser from the avatar, presses {@code button} and answers the app it opens. */
	private static String choosePicture(ModifyingDataActivity edit, int button, String action, Intent answer) {
		click(edit, R.id.login_title_iv);
		ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(1, chooser.intent.getIntExtra("type", 0));
		SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class, chooser.intent).setup().get();
		click(select, button);
		Intent source = shadowOf(select).getNextStartedActivity();
		assertEquals(action, source.getAction());
		shadowOf(select).receiveResult(source, Activity.RESULT_OK, answer);
		assertTrue(select.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		Intent result = shadowOf(select).getResultIntent();
		shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, result);
		assertNotNull(((BitmapDrawable) ((ImageView) edit.findViewById(R.id.login_title_iv)).getDrawable()).getBitmap());
		return result.getStringExtra("photo_path");
	}

	@Test
	public void editWithoutAvatar() throws Exception {
		ModifyingDataActivity edit = editProfile();
		assertEquals(PHONE, ((TextView) edit.findViewById(R.id.sjh_tv)).getText().toString());
		assertEquals("用户0001", ((TextView) edit.findViewById(R.id.name_tv)).getText().toString());
		assertEquals("男", ((TextView) edit.findViewById(R.id.xb_tv)).getText().toString());
		click(edit, R.id.xb_tv);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("女", ((TextView) edit.findViewById(R.id.xb_tv)).getText().toString());
		type(edit, R.id.name_tv, "小王");
		submit(edit, R.id.item3);
		waitFor(edit::isFinishing);
		assertEquals("小王", session().getString("Nike", ""));
		assertEquals("女", session().getString("Sex", ""));
	}

	@Test
	public void serverErrorShowsItsMessage() throws Exception {
		ModifyingDataActivity edit = editProfile();
		session().edit().putString("LogId", "99999").commit();
		submit(edit, R.id.item3);
		waitFor(() -> "用户不存在".equals(toast()));
		assertFalse(edit.isFinishing());
	}

	@Test
	public void largeAvatarFromGalleryIsShownSmallAndUploadedWhole() throws Exception {
		ModifyingDataActivity edit = editProfile();
		File picked = File.createTempFile("picked", ".png");
		try (java.io.OutputStream out = Files.newOutputStream(picked.toPath())) {
			Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		byte[] png = Files.readAllBytes(picked.toPath());
		String path = choosePicture(edit, R.id.btn_pick_photo, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picked)));
		assertTrue(path.startsWith(edit.getFilesDir().getAbsolutePath()));
		ImageView shown = (ImageView) edit.findViewById(R.id.login_title_iv);
		assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().getHeight() < 2 * shown.getLayoutParams().height);
		submit(edit, R.id.item3);
		waitFor(edit::isFinishing);
		String avatar = session().getString("UserImg", "");
		assertTrue(avatar.startsWith(server.url() + "upload/"));
		try (InputStream in = new URL(avatar).openStream()) {
			assertArrayEquals(png, in.readAllBytes());
		}
	}

	@Test
	public void avatarFromCameraComesBackAsAFile() throws Exception {
		ModifyingDataActivity edit = editProfile();
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		String path = choosePicture(edit, R.id.btn_take_photo, MediaStore.ACTION_IMAGE_CAPTURE,
				new Intent().putExtra("data", photo));
		assertTrue(path.startsWith(edit.getFilesDir().getAbsolutePath()));
		assertEquals(8, BitmapFactory.decodeFile(path).getWidth());
	}
}
