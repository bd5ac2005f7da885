/*
 * Offers phone contacts in a full-width sheet: an optional row for a named sales contact, and a
 * fixed service number. Either option opens the dialer and then closes the dialog. Cancel and the
 * dismiss area close it without dialing.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class ServiceCallDialog extends Dialog {

    private TextView nameView;
    private TextView servicePhoneView;
    private TextView cancelView;
    private LinearLayout bdPhoneLayout;
    private RelativeLayout dismissLayout;
    //事件监听
    private ServiceCallListener listener;
    //上下文
    private Context context;
    //电话号码
    String phone;
    //销售名
    String salesName;

    /**
     * Arguments arrive as name then phone. The phone may be null or empty, which hides the sales
     * row.
     */
    public ServiceCallDialog(Context context, String salesName, String phone) {
        super(context, R.style.sign_dialog);
        this.context = context;
        this.phone = phone;
        this.salesName = salesName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_call);
        Window window = this.getWindow();
        // Applied after setContentView so the sheet spans the screen width with wrap-content
        // height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //初始化数据
        nameView = (TextView) findViewById(R.id.tv_bd_name);
        servicePhoneView = (TextView) findViewById(R.id.tv_call_service_phone);
        cancelView = (TextView) findViewById(R.id.tv_canel);
        bdPhoneLayout = (LinearLayout) findViewById(R.id.ll_bd_phone);
        dismissLayout = (RelativeLayout) findViewById(R.id.ll_dismiss);
        // TextUtils.isEmpty treats both null and a zero-length string as empty, and either one
        // hides the sales row. Any other value shows the row, with the sales name inside brackets
        // in the label.
        if (!TextUtils.isEmpty(phone)) {
            bdPhoneLayout.setVisibility(View.VISIBLE);
            nameView.setText("联系专属销售【" + salesName + "】");
            bdPhoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                    dismiss();
                }
            });
        } else {
            // GONE removes the row from layout, so the other options close up the space.
            bdPhoneLayout.setVisibility(View.GONE);
        }
        servicePhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service number is fixed in code, unlike the sales number passed to the
                // constructor.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                context.startActivity(intent);
                dismiss();
            }
        });
        // The dismiss area and the cancel button both close the dialog without dialing.
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(ServiceCallListener listener) {
        this.listener = listener;
    }

    /**
     * Single-method callback that a caller can register through setListener.
     */
    public interface ServiceCallListener {
        void onConfirm();
    }
}
