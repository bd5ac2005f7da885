/*
 * Drives the user to ApplyBusinessActivity with extra type=1 through a dialog that is built and
 * shown in three places: from initData, from a tap on ll_empty, and whenever request 21 returns.
 * An EventBus subscription registered in initListener waits for event 32771 with code 2, then
 * opens MainActivity and closes this screen. The back key must be pressed twice within two seconds
 * to exit the whole app.
 */
package com.bravinex.cxrbusinessclient.ui.V3;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.dialog.NoAddressDialog;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoAddressActivity extends YCBaseActivity {

    @Override
    protected void initListener() {
        // Registration lets event() receive posted EventBean objects; events posted before this
        // call are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both text arguments are empty strings; the only listener callback, onCancel, dismisses
        // the dialog and starts ApplyBusinessActivity for request 21, which onActivityResult
        // handles by showing the dialog again.
        final NoAddressDialog dialog = new NoAddressDialog(NoAddressActivity.this, "", "");
        // Touching outside cannot dismiss the dialog, so the listener's launch path is the way on.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new NoAddressDialog.NoAddressListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                Intent intent =new Intent(NoAddressActivity.this,ApplyBusinessActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,21);
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_no_address;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Subscribe
    public void event(EventBean event) {
        // Only event 32771 with code 2 acts; every other event or code is ignored.
        if (event.getEvent() == 32771) {
            switch (event.getCode()) {
                case 2:
                    // Calling finish after openActivity takes this screen out of the back stack,
                    // so back from MainActivity does not return here.
                    openActivity(MainActivity.class);
                    finish();
                    break;
            }
        }
    }


    @OnClick({R.id.ll_empty})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_empty:
                final NoAddressDialog dialog = new NoAddressDialog(NoAddressActivity.this, "", "");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setListener(new NoAddressDialog.NoAddressListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        Intent intent =new Intent(NoAddressActivity.this,ApplyBusinessActivity.class);
                        intent.putExtra("type",1);
                        startActivityForResult(intent,21);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so any return from request 21, including a cancel,
        // shows the dialog again.
        if (requestCode == 21) {
            final NoAddressDialog dialog = new NoAddressDialog(NoAddressActivity.this, "", "");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new NoAddressDialog.NoAddressListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    Intent intent =new Intent(NoAddressActivity.this,ApplyBusinessActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,21);
                }
            });
            dialog.show();
        }
    }

    /**
     * Starts at 0, so the first back press always shows the tip, since the current time minus 0 is
     * far above 2000.
     */
    private long lastBackPressTime;

    // A second back press within two seconds exits the app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a press at 10000 ms shows the tip and stores 10000; a press at 11500 gives
            // 1500, not above 2000, so the app exits; a press at 12500 gives 2500 and shows the
            // tip again with the new time.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showShort(R.string.main_bak_tip);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // After finishing this screen, the ActivityStack exit and System.exit(0) end the
                // whole process.
                ActivityStack.getInstance().exitApp();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling, which would finish
            // only this activity, does not run.
            return true;
        }
        // Other keys are passed on.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
