/*
 * Shows a custom_dialog styled loading view with a progress bar and an optional message. The views
 * are looked up in onCreate, which runs when the dialog is first created or shown, so hideLoading
 * needs that to have happened; before it, progressBar is still null.
 */
package com.bravinex.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravinex.baselib.R;

/**
 * 加载dialog
 */

public class LoadingDialog extends Dialog {

    TextView messageView;
    ProgressBar progressBar;
    String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.custom_dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_view);
        initViews();
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_msg);
        progressBar = (ProgressBar) findViewById(R.id.av_anim);
        // A null or empty message keeps the text that the layout itself defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        dismiss();
    }

}
