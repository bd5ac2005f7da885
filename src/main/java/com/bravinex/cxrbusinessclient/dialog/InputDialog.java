/*
 * Modal dialog on the sign_dialog style with a title and one text field that shows the given hint.
 * onCreate inflates dialog_input and wires the OK and Cancel buttons. OK trims the typed text and
 * calls the listener only if a listener is set and the trimmed text is non-empty; both buttons
 * then dismiss the dialog.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

/**
 * Dialog with a title and one number field; OK hands the typed text to the listener.
 */
public class InputDialog extends Dialog {
    private final String title;
    private final String hint;
    /**
     * Optional, and it may be set at any time before OK is pressed, because the click handler
     * reads the field only at the moment of the click.
     */
    private InputListener inputListener;

    public InputDialog(Context context, String title, String hint) {
        super(context, R.style.sign_dialog);
        this.title = title;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        final EditText input = findViewById(R.id.et_input);
        input.setHint(hint);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Input of only spaces, such as "  ", trims to "" and is dropped with no callback,
                // but the dialog still closes on the next line.
                if (inputListener != null && !TextUtils.isEmpty(text)) {
                    inputListener.onInput(text);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface InputListener {
        void onInput(String num);
    }
}
