/*
 * Settings screen that shows the app version and cache size, clears the cache behind a timed
 * loading dialog, calls AppUtils.openAppService and logs out. Views come from ButterKnife binding,
 * and the presenter comes from a component built in initView. Clicks go to onClickView, and logout
 * runs through SettingPresenter, which calls back onLogout on success. The clear-cache dialog is
 * closed by CountdownHandler, a static Handler that holds the activity weakly and steps the shared
 * static countdown, so onDestroy has to drop its pending messages.
 */
package com.bravinex.cxrbusinessclient.ui.mine.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrolor.api.Lorrolor;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.AppUtils;
import com.bravinex.baselib.utils.CacheUtil;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.dialog.LoadingDialog;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.mine.setting.injection.DaggerSettingActivityComponent;
import com.bravinex.cxrbusinessclient.ui.mine.setting.injection.SettingModule;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class SettingActivity extends YCBaseActivity<SettingContract.View2, SettingPresenter> implements SettingContract.View2 {

    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_app_code)
    TextView tv_app_code;
    /**
     * Static, so it is shared by every SettingActivity instance. It is reset to 5 when a
     * countdown starts, runs to its end, or is cut off by onDestroy.
     */
    private static int countdown=5;

    /**
     * The only message type CountdownHandler acts on; it ignores any other what value.
     */
    private static final int MSG_COUNTDOWN = 1;

    /**
     * Created in initData, so it exists only after that call.
     */
    private CountdownHandler handler;
    /**
     * refreshCacheSize replaces it with a new dialog each time, so it holds the last one made. The
     * clear action shows it, and it is dismissed when the countdown ends or the activity is
     * destroyed.
     */
    private LoadingDialog  loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Sets presenter from the app component's graph, with SettingModule added to the builder.
        DaggerSettingActivityComponent.builder()
                .setAppComponent(YCAppContext.getInstance2().getAppComponent())
                .addModule(new SettingModule())
                .build()
                .injectMembers(this);

    }

    @Override
    protected void initListener() {
        tv_back.setText("设置");
        // Puts a fixed prefix before the version name; version 1.2.0 shows as 当前版本V1.2.0.
        tv_app_code.setText("当前版本V"+AppUtils.getVersionName(this));
    }

    @Override
    protected void initData() {

        // The handler must exist before rl_clear is tapped, because that click posts to it.
        handler =new CountdownHandler(this);
        // Also builds loadingDialog, which the clear action shows.
        refreshCacheSize();
    }

    @Override
    protected void onDestroy() {
        // Removing all messages keeps a queued tick from reaching this destroyed activity and from
        // leaving countdown partway down for the next instance.
        handler.removeCallbacksAndMessages(null);
        countdown = 5;
        loadingDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Recreates the dialog, then reads the total cache size as text. If the read fails, the label
     * keeps its old text and the error is only printed.
     */
    private void refreshCacheSize() {
        loadingDialog=new LoadingDialog(this,"正在清除缓存...");
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            tv_clear.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_login, R.id.rl_clear, R.id.ll_back, R.id.rl_app_service})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The result comes back through onLogout, and errors reach handleError or
                // showError, which do nothing here.
                presenter.logout();
                break;
            case R.id.rl_clear:
                try {
                    //清除cache
                    CacheUtil.clearAllCache(this);
                    // The first tick runs at once and later ones every 1000 ms. From 5, ticks
                    // bring countdown to 4, 3, 2, 1, 0, so the dialog closes after about 4 s. A
                    // countdown already running is restarted.
                    handler.removeMessages(MSG_COUNTDOWN);
                    countdown = 5;
                    handler.sendEmptyMessage(MSG_COUNTDOWN);
                    // The dialog appears before the first tick runs, because the queued message is
                    // handled on a later pass of the main loop.
                    loadingDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // This second clear runs even if the first block threw, and it sets the label
                    // to 0K at once. refreshCacheSize replaces that with the measured size when
                    // the countdown ends.
                    CacheUtil.clearAllCache(this);
                    tv_clear.setText("0K");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case   R.id.ll_back:
                finish();
                break;
            case R.id.rl_app_service:
                AppUtils.openAppService(this);
                break;
        }
    }


    @Override
    public void onStatusCode(int statusCode) {

    }

    @Override
    public void showError(YCException e) {

    }

    @Override
    public void handleError(YCException e) {

    }

    //静态Handler内部类，通过弱引用持有页面
    private static class CountdownHandler extends Handler {
        /**
         * Weak, so a queued tick does not keep a finished activity alive, and get returns null
         * once the activity is collected.
         */
        private final WeakReference<SettingActivity> activityRef;

        public CountdownHandler(SettingActivity activity) {
            activityRef = new WeakReference<SettingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_COUNTDOWN) {
                // countdown is static, so handlers of all instances step the same counter.
                countdown--;
                if (countdown > 0) {
                    //每隔一秒继续倒计时
                    sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                } else {
                    countdown = 5;
                    //倒计时结束：关闭对话框并刷新缓存大小
                    SettingActivity activity = activityRef.get();
                    // If the activity is gone, countdown is still reset but nothing is dismissed
                    // or refreshed.
                    if (activity != null) {
                        activity.loadingDialog.dismiss();
                        activity.refreshCacheSize();
                    }
                }
            }
        }
    }

    @Override
    public void onLogout(Boolean result) {
        // Clears the local session: the token, header info and two stored preference strings are
        // reset before the login screen opens.
        Lorrolor.getInstance().logout();
        YCAppContext.getInstance2().setToken((String) null);
        YCAppContext.getInstance2().setHeaderInfo((HeaderInfo) null);
        SharedPrefsUtil.getInstance().putString("wxtoken","");
        SharedPrefsUtil.getInstance().putString("shopcarcount","");
        openActivity(LoginActivity.class);
        finish();
        // finish does not end this method, so both events are still posted on the default EventBus
        // after it.
        EventBus.getDefault().post(new EventBean(32775));
        EventBus.getDefault().post(new EventBean(32770));
    }
}
