/*
 * Shows a loading layout with a hint message given at construction, using the custom_dialog style.
 * It has no buttons, so callers must dismiss it themselves.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

/**
 * 进度条dialog
 */
public class LoadingDialog extends Dialog {

    String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.custom_dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_progress);
        // The message is set once here; changing the field after the dialog is shown does not
        // update the view.
        TextView messageView = (TextView) findViewById(R.id.textVIew_my_progress_hint);
        messageView.setText(message);
    }

}
