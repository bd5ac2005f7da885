/*
 * Drives the screen that binds a phone number to the token passed in the "mWxToekn" extra. The
 * user requests a verification code, which the screen sends only for a valid phone number and then
 * locks resending for 60 seconds. The user then submits phone and code through the presenter, and
 * results come back through the View2 callbacks. On login success the header info is stored. With
 * a shop id, a stored or default location feeds a village query whose storehouse result opens
 * MainActivity; without one, the token is cleared and ApplyBusinessActivity opens. Shared
 * preferences carry location state between these steps.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ClientInfoUtils;
import com.bravinex.baselib.utils.DeviceIdUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.PwdOrClearEditText;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.SendCodeRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.BindWxPhoneBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetCityInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.di.BindPhoneModule;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.di.DaggerBindPhoneComponent;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.utils.LocationHelper;
import com.bravinex.cxrbusinessclient.utils.NotificationUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc：绑定手机号页面
 */
public class BindPhoneLoginActivity extends YCBaseActivity<BindPhoneContract.View2, BindPhonePresenter> implements BindPhoneContract.View2 {

    @BindView(R.id.tv_username)
    PwdOrClearEditText tvUsername;
    @BindView(R.id.tv_userpwd)
    PwdOrClearEditText tvUserpwd;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_login_gray)
    TextView tv_login_gray;
    @BindView(R.id.tv_bind_title)
    TextView tv_bind_title;
    @BindView(R.id.rl_getcode)
    RelativeLayout rlGetCode;
    private int loginType = 1;
    private String phone, password;
    private int retryCount = 5;
    private HeaderInfo headerInfo;
    private String wxToken;
    private GetCityInfoBean cityInfo;




    /**
     * Counts 60 s down in 1 s ticks after a code is sent. Each tick shows whole seconds left: for
     * example, 45300 ms left gives 45300/1000 = 45 and shows "45秒". The ticks also keep rl_getcode
     * disabled, so no second request goes out until onFinish re-enables it and restores the
     * "获取验证码" label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvGetcode.setText(l/1000 + "秒");
            rlGetCode.setEnabled(false);
            rlGetCode.setClickable(false);

        }

        @Override
        public void onFinish() {
            rlGetCode.setEnabled(true);
            rlGetCode.setClickable(true);
            tvGetcode.setText("获取验证码");


        }
    };

    @Override
    protected void initView() {
        // Builds the phone-binding component from the app-wide AppComponent and injects this
        // activity through it.
        DaggerBindPhoneComponent.builder().appComponent(YCAppContext.getInstance2().getAppComponent()).bindPhoneModule(new BindPhoneModule()).build().inject(this);
    }

    @Override
    protected void initListener() {
        // This token goes into every bindPhone and bindWxPhone call; getStringExtra yields null if
        // the launching intent lacks the extra.
        wxToken = getIntent().getStringExtra("mWxToekn");

        // The screen starts with the gray login button shown; only tv_login is wired to
        // onViewClicked.
        tv_login_gray.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.GONE);
        tv_back.setVisibility(View.GONE);
        NotificationUtils.showKeyboard(this,tvUsername);
        tvUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps to the active button only when both fields are non-empty. The password
                // watcher below mirrors this check, so an edit in either field re-evaluates both.
                if (s.length() > 0 && !TextUtils.isEmpty(tvUserpwd.getText().toString())) {
                    tv_login_gray.setVisibility(View.GONE);
                    tv_login.setVisibility(View.VISIBLE);

                } else {
                    tv_login_gray.setVisibility(View.VISIBLE);
                    tv_login.setVisibility(View.GONE);
                }


            }
        });

        tvUserpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !TextUtils.isEmpty(tvUsername.getText().toString())) {
                    tv_login_gray.setVisibility(View.GONE);
                    tv_login.setVisibility(View.VISIBLE);

                } else {
                    tv_login_gray.setVisibility(View.VISIBLE);
                    tv_login.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_bindphone_login;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @OnClick({R.id.tv_login, R.id.rl_getcode, R.id.ll_back,R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();

                break;
            case R.id.rl_getcode:
                // Empty input shows the hint string, and a number failing
                // NetworkUtils.isMobileNumber shows "请输入正确的手机号". Only a number that passes sends a
                // code.
                if (!TextUtils.isEmpty(tvUsername.getText().toString())) {
                    if (NetworkUtils.isMobileNumber(tvUsername.getText().toString())) {
                        setupImmersionBar();
                    } else {
                        ToastUtils.showShort("请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showShort(R.string.login_user_hint);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_service:
                Intent intent = new Intent(this, OtherH5Activity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setupImmersionBar() {
        // Sends the verification-code request for the phone field's raw text with module fixed to
        // "1"; the outcome arrives in onSendCodeResult.
        SendCodeRequest request = new SendCodeRequest();
        request.setMobile(tvUsername.getText().toString());
        request.setModule("1");
        presenter.sendVerifyCode(request);

    }

    @Override
    public void onSendCodeResult(boolean isSuccess) {
        if(isSuccess){
            // The lock starts only on success, so a failed send leaves rl_getcode clickable for an
            // immediate retry.
            countDownTimer.start();
            ToastUtils.showShort("发送成功");
        }else{
            ToastUtils.showShort("验证码发送失败，请点击重新发送");
        }
    }

    @Override
    public void login() {
        // Both values are trimmed before the bind request, so surrounding spaces never reach the
        // presenter.
        phone = tvUsername.getText().toString().trim();
        password = tvUserpwd.getText().toString().trim();
        presenter.bindPhone(wxToken,phone,password);

    }

    @Override
    public void onBindWxPhoneResult(BindWxPhoneBean bean) {
        // Only a successful bind triggers bindWxPhone with this device's id and client info; a
        // failed result does nothing here.
        if(bean.isIfSuccess()){
            presenter.bindWxPhone(wxToken, DeviceIdUtils.getDeviceId(this), ClientInfoUtils.getClientInfo(this));
        }
    }

    @Override
    public void onCityInfo(String cityName) {
        // An empty or null city name skips fetchCityInfo.
        if(!TextUtils.isEmpty(cityName)){
            presenter.fetchCityInfo();
        }
    }

    @Override
    public void onLoginSuccess(HeaderInfo headerInfo) {
        this.headerInfo = headerInfo;
        // Copies the token YCAppContext currently holds into preferences before the shop check.
        // The else branch therefore clears the token only in YCAppContext, not in preferences.
        SharedPrefsUtil.getInstance().putString("token", YCAppContext.getInstance2().getToken());
        YCAppContext.getInstance2().setHeaderInfo(this.headerInfo);
        // A non-null shop id continues to the location and storehouse lookup; otherwise the user
        // goes to ApplyBusinessActivity instead of MainActivity.
        if (headerInfo.getShopId() != null) {
            checkLocation();
        } else {
            YCAppContext.getInstance2().setToken(null);
            openActivity(ApplyBusinessActivity.class);
            finish();
        }
    }



    private void checkLocation(){
        LogUtil2.logError("获取到的定位信息描述"+SharedPrefsUtil.getInstance().getString("latitude"));
        // If either coordinate is missing, the defaults are written first so requestVillageList
        // reads non-empty values.
        if(TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("latitude")) || TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("longitude"))){
            useDefaultLocation();
            requestVillageList();
            return;
        }
        // Stored coordinates are kept only when errorCode is 61, 66 or 161, which also sets
        // enterMainLocationCode to true. Any other code replaces them with the defaults.
        if(SharedPrefsUtil.getInstance().getInt("errorCode") == 61
                ||SharedPrefsUtil.getInstance().getInt("errorCode") == 66
                ||SharedPrefsUtil.getInstance().getInt("errorCode") == 161){

            SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode",true);
        }else{
            useDefaultLocation();
        }
        // Runs on both branches after preferences are settled, so the request carries the
        // coordinates chosen above.
        requestVillageList();
    }

    /**
     * Overwrites the coordinates with fixed defaults and marks the address as outside the delivery
     * range (isNoAddress true, enterMainLocationCode false). It also sets
     * LocationHelper.citySelected and selectCity.
     */
    public void useDefaultLocation(){
        SharedPrefsUtil.getInstance().putString("latitude","30.19989060306093");
        SharedPrefsUtil.getInstance().putString("longitude","120.1955931210147");
        SharedPrefsUtil.getInstance().putBoolean("isNoAddress",true);

        SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode",false);
        SharedPrefsUtil.getInstance().putString("selectAddress","当前定位不在配送范围");
        LocationHelper.citySelected = true;
        SharedPrefsUtil.getInstance().putString("selectCity","杭州市");
    }


    public void requestVillageList(){
        VillageListRequest request = new VillageListRequest();
        // Coordinates are read back from preferences as strings, so the request uses whatever
        // checkLocation or earlier code last stored.
        request.setLatitude(SharedPrefsUtil.getInstance().getString("latitude"));
        request.setLongitude(SharedPrefsUtil.getInstance().getString("longitude"));
        presenter.queryVillages(request);
    }
    @Override
    public void onStorehouseCodeList(StorehouseCodeList storehouseCodeList) {
        // The storehouse list is saved on YCAppContext before goToMain finishes this screen.
        YCAppContext.getInstance2().setStorehouseCode(storehouseCodeList);
        goToMain();
    }


    private void goToMain() {
        // Posts an event with code 32771 on the default EventBus before opening MainActivity and
        // finishing.
        EventBean eventBean = new EventBean(32771);
        EventBus.getDefault().post(eventBean);
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onStatusCode(int statusCode) {

    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());

    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
        // Every error is shown as a toast. Code -20 also calls bindWxPhone with the same token,
        // device id and client info as a successful bind.
        if(e.getCode() == -20){
            presenter.bindWxPhone(wxToken, DeviceIdUtils.getDeviceId(this), ClientInfoUtils.getClientInfo(this));
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick touches views after the activity is destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
