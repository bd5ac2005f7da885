/*
 * Asks the user to confirm a call, showing the message string with confirm and cancel buttons.
 * Confirm notifies an optional CallPhoneListener and then dismisses. Cancel only dismisses. Of the
 * two constructor strings, only the message is placed in a view.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class CallPhoneDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private TextView cancelView;
    private CallPhoneListener listener;
    String title;
    String message;

    public CallPhoneDialog(Context context, String title, String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_callphone);

        messageView = (TextView) findViewById(R.id.tv_msg);
        messageView.setText(message);

        confirmView = (TextView) findViewById(R.id.btn_ok);
        cancelView = (TextView) findViewById(R.id.btn_cancel);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check makes the listener optional; confirm closes the dialog either way.
                if (listener != null) {
                    listener.onConfirm();
                }
                CallPhoneDialog.this.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel gives no callback, so a caller cannot tell it apart from any other
                // dismissal.
                CallPhoneDialog.this.dismiss();
            }
        });
    }

    public void setListener(CallPhoneListener listener) {
        this.listener = listener;
    }

    /**
     * Single-method callback, fired only from the confirm button.
     */
    public interface CallPhoneListener {
        void onConfirm();
    }
}
