/*
 * Shared base for the app's fragments: the preferences helper and display options stay null until
 * a subclass assigns them, while the image loader is the library's shared instance.
 */
package com.evlenia.cloud.Fragment;

import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ll.formwork.util.SharedPreferencesUtil;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {
	protected SharedPreferencesUtil preferencesUtil;
	protected DisplayImageOptions options;
	protected ImageLoader mImagerLoader = ImageLoader.getInstance();
}
