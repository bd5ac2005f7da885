/*
 * Shows a dialog in the custom_dialog style whose hint TextView displays the text passed to the
 * constructor; the text is set in onCreate, so changing the field later does not update a dialog
 * that is already created.
 */
package com.bravinex.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.bravinex.baselib.R;

public class ClearMemoryDialog extends Dialog {

    String text = "";

    public ClearMemoryDialog(Context context, String text) {
        super(context, R.style.custom_dialog);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clearmemory);
        ((TextView) findViewById(R.id.textVIew_my_progress_hint)).setText(text);
    }

}
