/*
 * Displays a title and a body of rule text passed to the constructor, with one button that closes
 * it. The strings are held in fields and only copied into the views in onCreate, after the layout
 * is inflated.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class BalanceRuleDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView footerView;
    private TextView cancelView;
    String title;
    String body;

    public BalanceRuleDialog(Context context, String title, String body){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.body = body;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_balance_rule);

        // The title is shown in the tv_msg view and the body in tv_content.
        titleView = (TextView) findViewById(R.id.tv_msg);
        titleView.setText(title);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(body);

        cancelView = (TextView) findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing sends no callback, so nothing outside is told the dialog went away.
                BalanceRuleDialog.this.dismiss();
            }
        });
    }

}
