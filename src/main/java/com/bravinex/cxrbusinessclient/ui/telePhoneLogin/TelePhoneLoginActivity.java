/*
 * Drives the phone-number login screen. The active login button shows only while both input fields
 * are non-empty, and a verification code is requested only when the slider sits at its maximum.
 * Login runs as a chain of presenter calls and view callbacks: login() leads to saveToken, which
 * asks for header info. onLoginSuccess then either sends the user to apply for a business or
 * checks the stored location, after which loadVillageList runs and onStorehouseListLoaded opens
 * the main screen. These steps share state through SharedPrefsUtil keys such as token, latitude,
 * longitude and errorCode, and through the YCAppContext singleton.
 */
package com.bravinex.cxrbusinessclient.ui.telePhoneLogin;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.DeviceIdUtils;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.utils.VersionUtils;
import com.bravinex.baselib.views.PwdOrClearEditText;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.SendCodeRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetCityInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.component.DaggerLoginComponent;
import com.bravinex.cxrbusinessclient.ui.telePhoneLogin.component.LoginModule;
import com.bravinex.cxrbusinessclient.utils.LocationHelper;
import com.bravinex.cxrbusinessclient.view.VerificationSeekBar;

import org.greenrobot.eventbus.EventBus;

public class TelePhoneLoginActivity extends YCBaseActivity<TelePhoneLoginContract.TelePhoneLoginView, TelePhoneLoginPresenter> implements TelePhoneLoginContract.TelePhoneLoginView {

    @BindView(R.id.tv_username)
    PwdOrClearEditText tvUsername;
    @BindView(R.id.tv_userpwd)
    PwdOrClearEditText tvUserpwd;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_login_gray)
    TextView tv_login_gray;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.tv_bind_title)
    TextView tvBindTitle;
    @BindView(R.id.rl_getcode)
    RelativeLayout rlGetcode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.sb_progress)
    VerificationSeekBar seekBar;


    private HeaderInfo headerInfo;
    private int loginStep = 1;
    private int maxAttempts = 5;
    private String username, password;
    private GetCityInfoBean cityInfo;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_telephone_login;
    }

    @Override
    protected void initView() {

        // Injects this activity through the login component, which supplies the presenter that the
        // click handlers and callbacks below call.
        DaggerLoginComponent.builder().setAppComponent(YCAppContext.getInstance2().getAppComponent()).loginModule(new LoginModule()).build().inject(this);

    }


    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        // Starts with the gray button shown and the real login button hidden. Only tv_login is
        // routed to onViewClicked, so login cannot start until both text watchers have seen input.
        tv_login_gray.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.GONE);
        tv_back.setVisibility(View.GONE);

        tvUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the real button only when this field has text and the other field is
                // non-empty. For example, typing a number while the second field is empty keeps
                // the gray button. The second watcher makes the same check, so the result is the
                // same whichever field changes last.
                if (editable.length() > 0&&(!TextUtils.isEmpty(tvUserpwd.getText().toString()))) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the username watcher, so clearing either field hides the real login
                // button again.
                if (editable.length() > 0&&!TextUtils.isEmpty(tvUsername.getText().toString())) {
                    tv_login_gray.setVisibility(View.GONE);
                    tv_login.setVisibility(View.VISIBLE);
                } else {
                    tv_login_gray.setVisibility(View.VISIBLE);
                    tv_login.setVisibility(View.GONE);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb anywhere short of the maximum snaps it back to 0, so a
                // partial slide never counts. The get-code handler checks progress against max
                // again instead of keeping a flag.
                if (seekBar.getProgress() != seekBar.getMax()) {
                    seekBar.setProgress(0);
                }else{
                    ToastUtils.showShort("滑动到最右");
                }
            }
        });
    }

    //60秒倒计时
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // With a 60000 ms span and 1000 ms ticks, the remaining time is shown by integer
            // division; for example, 59000 ms shows as 59. The code row is disabled again on every
            // tick.
            tvGetcode.setText(millisUntilFinished / 1000 + "秒");
            rlGetcode.setEnabled(false);
            rlGetcode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the code row, so a new code can be requested after
            // the countdown.
            tvGetcode.setText("获取验证码");
            rlGetcode.setEnabled(true);
            rlGetcode.setClickable(true);
        }
    };


    @Override
    protected void initData() {
    }


    /**
     * Every bound click lands here, and the switch tells the views apart by id.
     */
    @OnClick({R.id.ll_back, R.id.rl_getcode, R.id.tv_login, R.id.tv_bind_title, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_getcode:
                // An empty field and a malformed number each get their own toast. Only a number
                // passing NetworkUtils.isMobileNumber, with the slider at its maximum, leads to a send.
                if(!TextUtils.isEmpty(tvUsername.getText().toString())){
                    if(NetworkUtils.isMobileNumber(tvUsername.getText().toString())){
                        if (seekBar.getProgress() != seekBar.getMax()) {
                            ToastUtils.showShort("请先完成滑动验证");
                        } else {
                            // setupImmersionBar builds and sends the SendCodeRequest for the
                            // entered number.
                            setupImmersionBar();
                        }
                    }else{
                        ToastUtils.showShort("请输入正确的手机号");
                    }
                }else{
                    ToastUtils.showShort(R.string.login_user_hint);
                }
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_service:
                Intent intent=new Intent(TelePhoneLoginActivity.this,OtherH5Activity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setupImmersionBar() {
        // Sends the untrimmed field text with module "1", the same module value the login request
        // uses. The outcome arrives in onSendCodeResult.
        SendCodeRequest sendCodeRequest = new SendCodeRequest();
        sendCodeRequest.setMobile(tvUsername.getText().toString());
        sendCodeRequest.setModule("1");
        presenter.sendCode(sendCodeRequest);
    }

    @Override
    public void onSendCodeResult(boolean success) {
        if (success) {
            // The countdown starts only after the server reports success, so a failed send leaves
            // the row clickable for a retry.
            countDownTimer.start();
            ToastUtils.showShort("发送成功");
        } else {
            ToastUtils.showShort("验证码发送失败，请点击重新发送");
        }
    }
    @Override
    public void login() {
        // Both values are trimmed, unlike the number sent for a code. The presenter refuses empty
        // values with a toast, so a password made only of spaces becomes empty and sends nothing.
        username = tvUsername.getText().toString().trim();
        password = tvUserpwd.getText().toString().trim();
        presenter.login(username, password, VersionUtils.getVersion(this), DeviceIdUtils.getDeviceId(TelePhoneLoginActivity.this));
    }

    @Override
    public void saveToken(String token) {
        // The token is stored as received, even when empty. Only a non-empty token moves on to the
        // header request, so an empty one ends the login chain here.
        SharedPrefsUtil.getInstance().putString("token", token);

        if (!TextUtils.isEmpty(token)) {
            presenter.loadHeaderInfo();
        }
    }

    @Override
    public void onLoginSuccess(HeaderInfo headerInfo) {
        this.headerInfo = headerInfo;
        // Writes the token key again, this time from YCAppContext.getToken(), and also stores the
        // header info on the app context.
        SharedPrefsUtil.getInstance().putString("token", YCAppContext.getInstance2().getToken());
        YCAppContext.getInstance2().setHeaderInfo(headerInfo);
        // A non-null shop id continues to location checks and storehouse loading. Without one, the
        // app token is set to null and the user is sent to ApplyBusinessActivity instead of the
        // main screen.
        if (headerInfo.getShopId() != null) {
            ensureLocation();
        } else {
            YCAppContext.getInstance2().setToken((String) null);
            openActivity(ApplyBusinessActivity.class);
            finish();
        }
    }

    private void ensureLocation() {

        LogUtil2.logError("获取到的定位信息描述" + SharedPrefsUtil.getInstance().getString("latitude"));
        // Missing latitude or longitude means there is no stored position, so the fallback is
        // written first. Otherwise the stored position is kept only when errorCode is 61, 66 or
        // 161, which also sets enterMainLocationCode; any other code overwrites the position with
        // the fallback. In every branch loadVillageList runs exactly once and reads whatever
        // coordinates are stored at that moment.
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("latitude")) || TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("longitude"))) {
            setDefaultLocation();
            loadVillageList();
        } else {
            if (SharedPrefsUtil.getInstance().getInt("errorCode") == 61
                    || SharedPrefsUtil.getInstance().getInt("errorCode") == 66
                    || SharedPrefsUtil.getInstance().getInt("errorCode") == 161) {
                SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", true);
            } else {
                setDefaultLocation();
            }
            loadVillageList();
        }
    }

    //设置默认定位
    public void setDefaultLocation() {
        // Writes fixed fallback coordinates, sets isNoAddress, clears enterMainLocationCode,
        // stores a fixed address text and city, and sets LocationHelper.citySelected.
        SharedPrefsUtil.getInstance().putString("latitude", "30.19989060306093");
        SharedPrefsUtil.getInstance().putString("longitude", "120.1955931210147");
        SharedPrefsUtil.getInstance().putBoolean("isNoAddress", true);
        SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", false);
        SharedPrefsUtil.getInstance().putString("selectAddress", "当前定位不在配送范围");
        LocationHelper.citySelected = true;
        SharedPrefsUtil.getInstance().putString("selectCity", "杭州市");
    }

    public void loadVillageList() {
        VillageListRequest villageListRequest = new VillageListRequest();
        // Coordinates are read back from preferences as strings, so this must run after
        // ensureLocation's writes.
        villageListRequest.setLatitude(SharedPrefsUtil.getInstance().getString("latitude"));
        villageListRequest.setLongitude(SharedPrefsUtil.getInstance().getString("longitude"));
        presenter.loadVillageList(villageListRequest);
    }

    @Override
    public void onStorehouseListLoaded(StorehouseCodeList storehouseCodeList) {
        // The storehouse list is stored on YCAppContext before goToMain runs.
        YCAppContext.getInstance2().setStorehouseCode(storehouseCodeList);
        goToMain();
    }

    private void goToMain() {
        // Posts an EventBean with code 32771, then opens MainActivity and finishes, so this screen
        // does not stay behind the main screen.
        EventBus.getDefault().post(new EventBean(32771));
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showError(YCException e) {
        // Both error callbacks show the exception's message as a short toast.
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }


    /**
     * Left empty here. The presenter reports a null storehouse list through this callback, and
     * nothing follows from it.
     */
    @Override
    public void onStatusCode(int statusCode) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onTick and onFinish cannot touch views after the activity is
        // destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
