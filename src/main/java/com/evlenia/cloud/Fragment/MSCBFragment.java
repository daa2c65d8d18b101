package com.evlenia.cloud.Fragment;

/**
 * 美食城堡
 */
public class MSCBFragment extends BaseFragment {
}
