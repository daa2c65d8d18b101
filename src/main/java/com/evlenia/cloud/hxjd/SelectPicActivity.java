/*
 * Each button starts a system activity for a result, and onActivityResult saves the returned
 * picture to one fixed file in the app's private files directory. It then finishes with that
 * file's absolute path as the result.
 */
package com.evlenia.cloud.hxjd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择头像：拍照或从相册选取，保存到应用自己的文件后把路径放在 "photo_path" 中返回
 */
public class SelectPicActivity extends Activity implements View.OnClickListener {
	/**
	 * These request codes tell the two returns apart in onActivityResult.
	 */
	private static final int TAKE_PHOTO = 1;
	private static final int PICK_PHOTO = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_pic_layout);
		((Button) findViewById(R.id.btn_take_photo)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_pick_photo)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_take_photo) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
		} else {
			// Any view other than the take-photo button ends up here, so a new clickable view
			// would also open the picker.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_PHOTO);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty return leaves this screen open, with no result set.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// The same name is used every time, so each new picture overwrites the previous one.
		File file = new File(getFilesDir(), "head.jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				// The camera intent asks for no output uri, so only a small bitmap comes back in
				// the "data" extra; it is stored as JPEG at quality 90.
				if (requestCode == TAKE_PHOTO) {
					((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
				} else {
					InputStream in = getContentResolver().openInputStream(data.getData());
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					in.close();
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// On a write failure no result is set and the activity stays open.
			e.printStackTrace();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("photo_path", file.getAbsolutePath()));
		finish();
	}
}
