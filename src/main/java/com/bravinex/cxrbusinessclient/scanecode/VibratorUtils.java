/*
 * Wraps the system vibrator service in static helpers. Each vibrate call fetches the service from
 * the given context into the shared static field, and cancel stops whichever vibrator was fetched
 * last. As a result, cancel does nothing until some vibrate call has run.
 */
package com.bravinex.cxrbusinessclient.scanecode;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
	
   private static Vibrator vibrator;	
	/**
	 * 震动milliseconds毫秒
	 * 
	 * @param context
	 * @param milliseconds
	 *            震动时间
	 */
	public static void vibrate(Context context, int milliseconds) {
		vibrator = (Vibrator) context
				.getSystemService(Service.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}

	/**
	 * 
	 * @param context
	 * @param pattern
	 *            自定义震动模式 数组中数字的含义依次是[静止时长，震动时长，静止时长，震动时长。。。]时长的单位是毫秒
	 * @param index
	 *            从pattern的该下标开始重复震动，-1为只震动一次
	 */
	public static void vibrate(Context context, long[] pattern, int index) {

		vibrator = (Vibrator) context
				.getSystemService(Service.VIBRATOR_SERVICE);
		vibrator.vibrate(pattern, index);
	}
	/**
	 * 停止震动
	 */
	public static void cancel() {
		if (null != vibrator) {
			vibrator.cancel();
		}
	}
}
