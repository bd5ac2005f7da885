/*
 * Shows a full-screen dialog that lists coupons from a RedPacketList in a vertical RecyclerView,
 * with close and confirm controls. Both controls dismiss the dialog and then call the
 * ActionListener given through setCallback. The list data comes only from the two-argument
 * constructor and is read once in onCreate.
 */
package com.bravinex.cxrbusinessclient.ui.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.coupon.adapter.RedPacketHomeAdapter;
import com.bravinex.cxrbusinessclient.ui.coupon.bean.RedPacketList;

public class CouponDialog extends Dialog {
    private RecyclerView recyclerView;
    Context context;
    ActionListener callback;
    private RedPacketList redPacketList;

    /**
     * The only constructor that sets redPacketList, which onCreate reads.
     */
    public CouponDialog(@NonNull Context context, RedPacketList redPacketList) {
        super(context, R.style.custom_dialog);

        this.context = context;
        this.redPacketList = redPacketList;
    }

    /**
     * Leaves redPacketList null. Because onCreate reads it, a dialog that will be shown needs the
     * other constructor.
     */
    public CouponDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);

        this.context = context;

    }

    /**
     * Runs when the dialog is first created. The window size is set before the child views are
     * looked up and wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting both width and height to MATCH_PARENT makes the dialog window fill the screen
        // rather than wrap its content.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);

        recyclerView = (RecyclerView) findViewById(R.id.recy_red_packet);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the listener is called, so the dialog is already closed when
                // onAction runs. callback must have been set, or this call throws a
                // NullPointerException.
                CouponDialog.this.dismiss();
                callback.onAction();
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same steps as the close control, so the listener cannot tell which
                // control was tapped.
                CouponDialog.this.dismiss();
                callback.onAction();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the list reference itself, and the dialog keeps no separate copy.
        RedPacketHomeAdapter adapter = new RedPacketHomeAdapter(redPacketList.getRedpapers());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must be called before either control is tapped, since neither click handler checks for null.
     */
    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    /*
     * 关闭或确认对话框时回调
     */
    public interface ActionListener {
        public void onAction();
    }

    /**
     * Only calls Dialog.show and adds no behaviour.
     */
    @Override
    public void show() {
        super.show();
    }

}
