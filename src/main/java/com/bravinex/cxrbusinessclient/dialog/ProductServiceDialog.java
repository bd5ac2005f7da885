/*
 * Shows a titled block of service text, turning each "|" into a line break, in a window that spans
 * the full screen width. Both the sure button and the dismiss area only close the dialog; no
 * result is reported.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class ProductServiceDialog extends Dialog {
    //点击后关闭弹窗的区域
    private RelativeLayout dismissLayout;

    private String title;
    private String serviceText;
    //上下文对象
    private Context context;

    public ProductServiceDialog(Context context, String title, String serviceText) {
        super(context, R.style.sign_dialog);
        this.title = title;
        this.serviceText = serviceText;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_service_dialog);
        Window window = this.getWindow();
        // Set after setContentView so the window fills the screen width and wraps its content
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        dismissLayout = (RelativeLayout) findViewById(R.id.ll_dismiss);
        TextView sureTextView = (TextView) findViewById(R.id.tv_sure);
        TextView textView = (TextView) findViewById(R.id.text_service);
        // serviceText must not be null. For example, "A|B" is shown as A and B on two lines.
        textView.setText(serviceText.replace("|", "\n"));
        // Both handlers below do nothing but dismiss.
        sureTextView.setOnClickListener(this::onSureClicked);
        dismissLayout.setOnClickListener(this::onDismissClicked);
    }

    private void onSureClicked(View view) {
        dismiss();
    }

    private void onDismissClicked(View view) {
        dismiss();
    }
}
