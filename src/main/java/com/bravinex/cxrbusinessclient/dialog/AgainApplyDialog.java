/*
 * Shows a modal prompt that the user answers with agree or disagree. A caller registers an
 * AgainApplyListener with setListener, and each button reports to that listener and then closes
 * the dialog.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class AgainApplyDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView agreeView;
    private TextView disagreeView;
    String content;
    private AgainApplyListener listener;
    private Context context;

    public AgainApplyDialog(Context context){
        super(context, R.style.sign_dialog);
        this.context = context;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_again_apply_conceal);

        // Together these block back press and outside taps, so the only ways out are the two
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        messageView = (TextView) findViewById(R.id.tv_msg);
        agreeView = (TextView) findViewById(R.id.tv_agree);
        disagreeView = (TextView) findViewById(R.id.tv_unagree);

        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set the button only dismisses.
                if (listener != null) {
                    listener.onAgree();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                AgainApplyDialog.this.dismiss();
            }
        });

        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                }
                AgainApplyDialog.this.dismiss();
            }
        });
    }

    public void setListener(AgainApplyListener listener) {
        this.listener = listener;
    }

    /**
     * One method per button, and each press fires exactly one of them before the dialog closes.
     */
    public interface AgainApplyListener {
        void onAgree();
        void onDisagree();
    }
}
