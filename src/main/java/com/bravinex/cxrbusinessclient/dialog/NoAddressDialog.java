/*
 * Wires only a cancel button; the title and message passed in are stored but never placed in any
 * view. Tapping cancel calls NoAddressListener.onCancel and does not dismiss.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class NoAddressDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private TextView cancelView;
    String title;
    String message;
    private NoAddressListener listener;

    public NoAddressDialog(Context context, String title, String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_address);

        cancelView = (TextView) findViewById(R.id.btn_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setListener must be called before the tap. The
                // listener is responsible for closing the dialog.
                listener.onCancel();
            }
        });
    }

    public void setListener(NoAddressListener listener) {
        this.listener = listener;
    }

    public interface NoAddressListener {
        void onCancel();
    }
}
