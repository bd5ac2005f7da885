/*
 * Adapts one Activity's finish into three callback shapes: a dialog cancel, a dialog button click
 * and a plain Runnable all go through run, so any of them closes the wrapped activity.
 */
package com.bravinex.cxrbusinessclient.scanecode.common;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 用于finish某个Activity的辅助类。既可以当作{@link Runnable}执行，也可以直接作为点击事件监听器
 * 、取消事件监听器。
 * 
 */
public final class ActivityFinisher implements DialogInterface.OnCancelListener,
		DialogInterface.OnClickListener, Runnable {

	private final Activity activity;

	public ActivityFinisher(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		run();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		run();
	}

	@Override
	public void run() {
		activity.finish();
	}

}
