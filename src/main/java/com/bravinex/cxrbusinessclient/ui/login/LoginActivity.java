/*
 * Runs the login screen: it opens phone login or starts a WeChat authorization, then drives a
 * chain of presenter calls to finish signing in. The auth code arrives as an EventBus event and
 * goes to requestWxToken, and the returned token goes to login. A non-empty session token leads to
 * loadHeaderInfo, and a shop id in the header leads to settling coordinates and calling
 * loadVillageList, whose storehouse codes open the main screen. Each step starts from the
 * presenter calling back a View2 method, and progress is written to shared preferences and the app
 * context along the way.
 */
package com.bravinex.cxrbusinessclient.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.AppUtils;
import com.bravinex.baselib.utils.DeviceIdUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetCityInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.login.component.LoginComponentImpl;
import com.bravinex.cxrbusinessclient.ui.login.component.LoginModule;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.TelePhoneLoginActivity;
import com.bravinex.cxrbusinessclient.utils.LocationHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends YCBaseActivity<LoginContract.View2, LoginPresenter> implements LoginContract.View2 {
    @BindView(R.id.tv_back)
    TextView tv_back;
    private int pageIndex = 1, pageSize = 5;
    private String savedPhone;
    private String savedName;
    private HeaderInfo headerInfo;
    private GetCityInfoBean cityInfo;
    /**
     * wxToken keeps the token from onWxTokenReceived so onLoginSuccess can store it for phone
     * binding; eventMessage holds the last auth code received.
     */
    private String wxToken, eventMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * presenter is set by this injection, and every later handler that calls presenter depends on
     * it having run.
     */
    @Override
    protected void initView() {
        LoginComponentImpl.builder()
                .baseModule(YCAppContext.getInstance2().getAppComponent())
                .loginModule(new LoginModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initListener() {
        // Registration lets event() receive posted EventBeans on the main thread.
        EventBus.getDefault().register(this);
        tv_back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStatusCode(int code) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One handler serves all five bound views; the two text links open the same H5 activity, told
     * apart only by the integer "type" extra, 1 or 3.
     */
    @OnClick({R.id.ll_phone, R.id.ll_wechat, R.id.ll_back, R.id.tv_csh_service, R.id.tv_conceal})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.ll_phone:

                openActivity(TelePhoneLoginActivity.class);
                break;
            case R.id.ll_wechat:

                loginWithWechat();

                break;

            case R.id.ll_back:

                finish();

                break;

            case R.id.tv_csh_service:
                intent = new Intent(this, OtherH5Activity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            case R.id.tv_conceal:
                intent = new Intent(this, OtherH5Activity.class);
                intent.putExtra("type", 3);
                startActivity(intent);

                break;
        }
    }

    /**
     * Shows a toast and stops when the WeChat app is not installed; otherwise it sends an auth
     * request with the current time in milliseconds as its state text, then stores 2 under
     * "wxlogin" without waiting for any reply.
     */
    private void loginWithWechat() {

        if (!YCAppContext.getInstance2().wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信，请先安装微信！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        YCAppContext.getInstance2().wxApi.sendReq(req);
        PrefsCache.putInt2(this, "wxlogin", 2);

    }


    /**
     * Any other event code is ignored; the message is kept in eventMessage and exchanged for a
     * token through requestWxToken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBean event) {
        // 36869 carries the WeChat auth code
        if (event.getEvent() == 36869) {
            eventMessage = event.getMsg();
            presenter.requestWxToken(eventMessage);


        }

    }

    /**
     * login receives the token, this device's id and the app's version name in that argument
     * order.
     */
    @Override
    public void onWxTokenReceived(String wxToken1) {
        wxToken = wxToken1;
        presenter.login(wxToken, DeviceIdUtils.getDeviceId(this), AppUtils.getVersionName(this));

    }

    /**
     * A null or empty token sends the user to phone binding: the wx token is saved, the session
     * token is cleared, BindPhoneLoginActivity is opened with the wx token and this screen closes.
     * A non-empty token moves on to loading header info.
     */
    @Override
    public void onLoginSuccess(String token) {
        // The saved value is read from the app context rather than taken from the token argument.
        SharedPrefsUtil.getInstance().putString("token", YCAppContext.getInstance2().getToken());

        if (!TextUtils.isEmpty(token)) {
            ToastUtils.showShort("微信登陆成功");
            presenter.loadHeaderInfo();

        } else {
            SharedPrefsUtil.getInstance().putString("wxtoken", wxToken);

            Intent intent = new Intent();
            YCAppContext.getInstance2().setToken(null);
            intent.setClass(this, BindPhoneLoginActivity.class);
            // The extra is read back from preferences right after being written, and it is passed
            // under the key "mWxToekn".
            intent.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
            startActivity(intent);
            finish();

        }


    }


    /**
     * With a shop id present, the flow continues to location handling; without one, the session
     * token is cleared, ApplyBusinessActivity opens and this screen closes.
     */
    @Override
    public void showHeaderInfo(HeaderInfo headerInfo) {


        this.headerInfo = headerInfo;
        SharedPrefsUtil.getInstance().putString("token", YCAppContext.getInstance2().getToken());
        YCAppContext.getInstance2().setHeaderInfo(this.headerInfo);


        if (headerInfo.getShopId() != null) {
            handleLocationInfo();


        } else {
            YCAppContext.getInstance2().setToken(null);
            openActivity(ApplyBusinessActivity.class);
            finish();
        }

    }

    /**
     * Uses the stored coordinates only when latitude and longitude are both non-empty and the
     * stored errorCode is 61, 66 or 161; every other case falls back to the defaults from
     * setupImmersionBar. For example, errorCode 66 with both coordinates stored sets
     * enterMainLocationCode to true and requests villages at the stored point.
     */
    private void handleLocationInfo(){
        LogUtil2.logError("获取到的定位信息描述" + SharedPrefsUtil.getInstance().getString("latitude"));
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("latitude")) || TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("longitude"))) {
            setupImmersionBar();

        } else {
            if (SharedPrefsUtil.getInstance().getInt("errorCode") == 61 || SharedPrefsUtil.getInstance().getInt("errorCode") == 66 || SharedPrefsUtil.getInstance().getInt("errorCode") == 161) {

                SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", true);
                requestVillageList();
            } else {
                setupImmersionBar();
            }
        }
    }

    /**
     * Overwrites the stored coordinates, city and address label with fixed defaults, sets
     * isNoAddress to true and enterMainLocationCode to false, and marks the city as selected in
     * LocationHelper. It then requests villages at those defaults, so any location stored before
     * is replaced.
     */
    public void setupImmersionBar() {

        SharedPrefsUtil.getInstance().putString("latitude", "30.19989060306093");
        SharedPrefsUtil.getInstance().putString("longitude", "120.1955931210147");
        SharedPrefsUtil.getInstance().putBoolean("isNoAddress", true);
        SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", false);
        SharedPrefsUtil.getInstance().putString("selectAddress", "当前定位不在配送范围");
        LocationHelper.citySelected = true;
        SharedPrefsUtil.getInstance().putString("selectCity", "杭州市");
        requestVillageList();

    }

    /**
     * Reads the coordinates back from preferences, so it sends whatever handleLocationInfo or
     * setupImmersionBar last left there.
     */
    public void requestVillageList() {
        VillageListRequest villageRequest = new VillageListRequest();
        villageRequest.setLatitude(SharedPrefsUtil.getInstance().getString("latitude"));
        villageRequest.setLongitude(SharedPrefsUtil.getInstance().getString("longitude"));
        presenter.loadVillageList(villageRequest);


    }

    /**
     * The storehouse codes are placed in the app context before the main screen is opened.
     */
    @Override
    public void showStorehouseCodes(StorehouseCodeList storehouseCodeList) {
        YCAppContext.getInstance2().setStorehouseCode(storehouseCodeList);

        enterMain();

    }

    private void enterMain() {
        // Event 32771 is posted before MainActivity starts, and this activity then finishes.
        EventBus.getDefault().post(new EventBean(32771));
        openActivity(MainActivity.class);
        finish();
    }

    /**
     * Both error callbacks only show the message as a toast, so the login chain stops at the step
     * that failed, with no retry.
     */
    @Override
    public void showError(YCException throwable) {
        ToastUtils.showShort(throwable.getMsg());

    }

    @Override
    public void handleError(YCException happenError) {
        ToastUtils.showShort(happenError.getMsg());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param flag ( 0 ：分享到对话，1：分享到朋友圈)
     */
    public void shareWebpage(boolean flag) {
        // A true flag targets the timeline scene and false a chat session; the current time in
        // milliseconds serves as the transaction id.
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = "www.baidu.com";
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = "分享标题";
        msg.description = "分享描述";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        YCAppContext.getInstance2().wxApi.sendReq(req);
    }


}
