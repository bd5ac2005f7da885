/*
 * Shows a title and rule text with confirm and cancel buttons. Confirm notifies an optional
 * PayAddressRuleListener and then closes. Cancel only closes.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class PayAddressRuleDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private TextView cancelView;
    String title;
    String content;
    private PayAddressRuleListener listener;

    /**
     * The message argument is kept in the content field.
     */
    public PayAddressRuleDialog(Context context, String title, String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.content = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payselectaddress_rule);

        // The title goes into tv_msg and the content into tv_content.
        titleView = (TextView) findViewById(R.id.tv_msg);
        titleView.setText(title);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(content);

        confirmView = (TextView) findViewById(R.id.btn_ok);
        cancelView = (TextView) findViewById(R.id.btn_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes with no callback.
                PayAddressRuleDialog.this.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Confirm dismisses whether or not one is set, and
                // always after the callback returns.
                if (listener != null) {
                    listener.onConfirm();
                }
                PayAddressRuleDialog.this.dismiss();
            }
        });
    }

    public void setListener(PayAddressRuleListener listener) {
        this.listener = listener;
    }


    /**
     * Callback for the confirm button only.
     */
    public interface PayAddressRuleListener {
        void onConfirm();
    }
}
