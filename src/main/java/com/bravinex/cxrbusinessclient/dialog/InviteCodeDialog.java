/*
 * Confirm/cancel dialog that displays a title and a message given at construction. Confirm
 * notifies an optional InviteConfirmListener and then closes. Cancel closes without any callback.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class InviteCodeDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private TextView cancelView;
    private InviteConfirmListener listener;
    String title;
    String message;

    public InviteCodeDialog(Context context, String title, String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitecode_sure);

        // The text is applied here, after setContentView, because the views only exist once the
        // layout is inflated.
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        messageView = (TextView) findViewById(R.id.tv_msg);
        messageView.setText(message);

        confirmView = (TextView) findViewById(R.id.btn_ok);
        cancelView = (TextView) findViewById(R.id.btn_cancel);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog still dismisses.
                if (listener != null) {
                    listener.onConfirm();
                }
                InviteCodeDialog.this.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel path dismisses silently, with no listener call.
                InviteCodeDialog.this.dismiss();
            }
        });
    }

    public void setListener(InviteConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller to act when the user confirms.
     */
    public interface InviteConfirmListener {
        void onConfirm();
    }
}
