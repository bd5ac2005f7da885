/*
 * Subclass of OtherH5Activity that only presets one intent extra before the parent's onCreate
 * runs.
 */
package com.bravinex.cxrbusinessclient.ui.fullScreenH5;

import android.os.Bundle;

import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;

/**
 * 全屏 h5 页面：与 OtherH5Activity 相同，只是默认不显示顶部标题栏（is_fullScreen = 2）
 */
public class FullScreenOtherH5Activity extends OtherH5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so the extra is already present when the parent's onCreate
        // runs. A value the caller supplied under the same key is left untouched.
        if (!getIntent().hasExtra("is_fullScreen")) {
            getIntent().putExtra("is_fullScreen", 2);
        }
        super.onCreate(savedInstanceState);
    }
}
