/*
 * Runs the app's startup sequence. Once the privacy agreement is accepted (stored under
 * agreeConceal), it requests system parameters and then, when network and location services are
 * available, asks for permissions and polls the stored latitude and longitude until a fix appears
 * or the retries run out. Every location outcome on that path ends in fetchVillageList, which
 * sends the stored coordinates to the presenter; the reply comes back through
 * onStorehouseCodeLoaded or onStatusCode, and both lead to navigateToNextScreen. Coordinates,
 * flags and the chosen city are shared with other screens through SharedPrefsUtil keys, while the
 * storehouse code and system params go into YCAppContext. Without network it skips the location
 * steps and opens MainActivity directly.
 */
package com.bravinex.cxrbusinessclient.ui.splash;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.NetworkUtils;
import com.bravinex.baselib.utils.PrefsCache;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.utils.primission.PermissionHelper;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.V3.GetSystemParamsRequest;
import com.bravinex.cxrbusinessclient.bean.request.VillageListRequest;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.dialog.AgainApplyDialog;
import com.bravinex.cxrbusinessclient.dialog.PrivacyAgreementDialog;
import com.bravinex.cxrbusinessclient.ui.GuideActivity;
import com.bravinex.cxrbusinessclient.ui.V3.NoAddressActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.splash.injection.SplashComponentImpl;
import com.bravinex.cxrbusinessclient.ui.splash.injection.SplashModule;
import com.bravinex.cxrbusinessclient.utils.LocationHelper;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.log.LogManager;
import com.bravinex.log.config.CaiLogConfig;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends YCBaseActivity<SplashContract.View2, SplashPresenter> implements SplashContract.View2 {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise the
     * answer to that request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 0;
    /**
     * Prefix for the URI that points the system app-details settings screen at this package.
     */
    private static final String PACKAGE_PREFIX = "package:";
    private static final int NO_REQUEST_CODE = 0;
    /**
     * Requested as one batch; onRequestPermissionsResult starts polling only when none of them is
     * denied.
     */
    static final String[] PERMISSIONS = new String[]{ //在此添加动态申明的权限
            Manifest.permission.READ_EXTERNAL_STORAGE, //读取存储卡
            Manifest.permission.READ_PHONE_STATE, //读取电话信息
            Manifest.permission.ACCESS_COARSE_LOCATION, //访问粗定位
            Manifest.permission.ACCESS_FINE_LOCATION //访问精定位
    };
    /**
     * Runs the delayed location retries and the delayed navigation; onDestroy clears its queue.
     */
    private Handler handler;
    private PermissionHelper permissionHelper;
    /**
     * Shown at startup until the user agrees; declining it opens exitDialog, whose agree button
     * shows this dialog again, so the two alternate until the user agrees or leaves.
     */
    private PrivacyAgreementDialog privacyDialog;
    private AgainApplyDialog exitDialog;
    private boolean canProceed = true;
    private int pendingStep = 1;
    private int maxLocationRetries = 5;
    /**
     * Set by the first navigateToNextScreen call, so a later village-list reply or status code
     * cannot open a second screen.
     */
    boolean hasNavigated = false;
    private List<String> preferenceKeys = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * 依靠子类实现具体初始化view的方法
     */
    @Override
    protected void initView() {
        // Builds the splash component from the app-wide component and injects this activity, which
        // fills the presenter that prepareSystemParamKeys and fetchVillageList call later.
        SplashComponentImpl.builder().appComponent(YCAppContext.getInstance2().getAppComponent()).module(new SplashModule()).build().inject(this);
    }

    /**
     * 依靠子类初始化监听事件的方法
     */
    @Override
    protected void initListener() {

        // Every branch calls LocationHelper.initLocation, whether or not the location permissions
        // are already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationHelper.initLocation();
            } else {
                LocationHelper.initLocation();
            }
        } else {
            LocationHelper.initLocation();
        }

        // 初始化 Handler
        handler = new Handler();

        // 初始化隐私协议对话框
        privacyDialog = new PrivacyAgreementDialog(this);
        exitDialog = new AgainApplyDialog(this);
        // 设置隐私协议对话框的回调
        privacyDialog.setListener(new PrivacyAgreementDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                // 用户同意隐私协议后的处理
                SharedPrefsUtil.getInstance().putBoolean("agreeConceal", true);
                setupImmersionBar();
            }

            @Override
            public void onDisagree() {
                // The refusal is stored, and the user gets a second chance through exitDialog
                // instead of the app closing at once.
                SharedPrefsUtil.getInstance().putBoolean("agreeConceal", false);
                exitDialog.show();
            }
        });


        exitDialog.setListener(new AgainApplyDialog.AgainApplyListener() {
            @Override
            public void onAgree() {
                privacyDialog.show();
            }

            @Override
            public void onDisagree() {
                // Declining a second time closes this activity, clears the activity stack and ends
                // the process with System.exit.
                finish();
                ActivityStack.getInstance().exitApp();
                System.exit(0);
            }
        });

    }

    /**
     * 初始化数据方法
     */
    @Override
    protected void initData() {
        // 检查隐私协议是否同意
        if (SharedPrefsUtil.getInstance().getBoolean("agreeConceal")) {
            // An earlier agreement goes straight to the startup sequence; otherwise the privacy
            // dialog holds it back until the user agrees.
            setupImmersionBar();
        } else {
            privacyDialog.show();

        }

    }

    /**
     * Starts the startup sequence: the system-params request goes out before any network check,
     * and the location flow runs only when the network is up and location services are on.
     */
    public void setupImmersionBar() {

        prepareSystemParamKeys();

        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
            boolean locationEnabled = LocationUtils.isLocationEnabled(SplashActivity.this);
            if (locationEnabled) {
                //加载
                permissionHelper = new PermissionHelper(SplashActivity.this);
                requestLocationPermissions();
            } else {
                // Location services are off, so the user is sent to the system location settings;
                // request code 23 brings the return to onActivityResult, which either continues
                // with permissions or falls back to the default location.
                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 23);
                canProceed = false;
            }
        } else {
            // Without network no location or village request is made; the flag is cleared and
            // MainActivity opens directly.
            SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", false);
            openActivity(MainActivity.class);
        }

    }

    /**
     * Names the nine system parameters to fetch, including the four log switches that
     * onSystemParamsLoaded turns into the log configuration.
     */
    private void prepareSystemParamKeys() {
        preferenceKeys.add("MyPageSlogan");
        preferenceKeys.add("ShoppingCartVibrationOnOff");
        preferenceKeys.add("ShortWeightTipsContent");
        preferenceKeys.add("PriceHideTipsText");
        preferenceKeys.add("Log_Switch");
        preferenceKeys.add("Log_Switch_Timer");
        preferenceKeys.add("Log_Switch_Aliyun");
        preferenceKeys.add("Log_Switch_YM");
        preferenceKeys.add("HomeStorehouseCodeRefresh_Switch");
        GetSystemParamsRequest request = new GetSystemParamsRequest();
        request.setKeys(preferenceKeys);
        presenter.requestSystemParams(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestLocationPermissions() {
        // Blank coordinates are written before asking, so checkLocationAndProceed keeps retrying
        // until a new location is stored rather than reading an earlier one.
        if (permissionHelper.shouldRequestPermissions(PERMISSIONS)) {
            SharedPrefsUtil.getInstance().putString("latitude", "");
            SharedPrefsUtil.getInstance().putString("longitude", "");
            // The answer arrives in onRequestPermissionsResult with REQUEST_CODE_PERMISSIONS.
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        } else {
            // 权限已授予，直接检查定位信息
            checkLocationAndProceed();
        }
    }

    /**
     * Each run increments retryCount before checking again; while coordinates are still missing,
     * checkLocationAndProceed schedules the next run itself, so the checks chain at one per
     * second.
     */
    private void retryLocationAfterDelay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 重试获取位置信息
                retryCount++;
                checkLocationAndProceed();
            }
        }, 1000);
    }


    /**
     * Counts location checks: the first direct check sees 1 and each delayed retry adds one, so
     * the fallback in checkLocationAndProceed comes on the check where the count equals 10, that
     * is after nine retries or about nine seconds.
     */
    private int retryCount = 1; // 初始化重试次数为 1
    /**
     * Decides when polling ends. With both coordinates stored, the fix is kept only when the
     * stored errorCode is one of the three listed values; any other code replaces it with the
     * default location. Without coordinates, it falls back to the default at the retry limit, or
     * else restarts location and schedules another check.
     */
    private void checkLocationAndProceed() {
        LogUtil2.logError("获取到的定位信息描述" + SharedPrefsUtil.getInstance().getString("latitude"));
        // 如果定位信息已获取
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("latitude")) && !TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("longitude"))) {
            if (SharedPrefsUtil.getInstance().getInt("errorCode") == 61 || SharedPrefsUtil.getInstance().getInt("errorCode") == 66 ||
                    SharedPrefsUtil.getInstance().getInt("errorCode") == 161) {
                SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", true);
            } else {
                useDefaultLocation();
            }
            //去获取小区信息
            fetchVillageList();
        } else {
            // 如果定位失败或未获取到信息，继续尝试获取位置信息
            if (retryCount == 10) {
                useDefaultLocation();
                //初始化小区信息
                fetchVillageList();
            } else {
                LocationHelper.initLocation();
                retryLocationAfterDelay();
            }
        }
    }


    /**
     * Opens the next screen one second after the first call, then finishes the splash. The choice
     * follows the storehouse code in YCAppContext: not entered leads to NoAddressActivity or the
     * guide with tag 2, entered leads to MainActivity or the guide, and a null code opens nothing.
     */
    private void navigateToNextScreen() {
        if (hasNavigated) return;
        hasNavigated = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null storehouse code skips every branch, so only finish runs.
                if (YCAppContext.getInstance2().getStorehouseCode() != null) {
                    // 根据没有地址的状态跳转到不同的页面
                    if (!YCAppContext.getInstance2().getStorehouseCode().isIfEnter()) {
                        // 判断是否看过引导页面
                        if (PrefsCache.getBoolean2(getApplicationContext(), "SEEGUIDE", false)) {
                            openActivity(NoAddressActivity.class);
                        } else {
                            // 第一次使用进入到引导页面
                            Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                            intent.putExtra("tag", 2);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else {
                        // A default storehouse first records the not-in-range notice and the
                        // storehouse's city as the selected city, then makes the same
                        // guide-or-main choice as the other branch.
                        if (YCAppContext.getInstance2().getStorehouseCode().isDefaultStorehouse()) {
                            SharedPrefsUtil.getInstance().putString("defaultLocation", "当前定位不在配送范围");
                            LocationHelper.citySelected = true;
                            SharedPrefsUtil.getInstance().putString("selectCity", YCAppContext.getInstance2().getStorehouseCode().getCity());
                            // 判断是否看过引导页面
                            if (PrefsCache.getBoolean2(getApplicationContext(), "SEEGUIDE", false)) {
                                openActivity(MainActivity.class);
                            } else {
                                // 第一次使用进入到引导页面
                                Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else {
                            // 判断是否看过引导页面
                            if (PrefsCache.getBoolean2(getApplicationContext(), "SEEGUIDE", false)) {
                                openActivity(MainActivity.class);
                            } else {
                                // 第一次使用进入到引导页面
                                Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    }
                }
                // Runs after whichever screen was started, and also when none was, so the splash
                // always closes once the delay has passed.
                finish();
            }
        }, 1_000);
    }

    /**
     * Overwrites the stored coordinates, city and address text with fixed fallback values, marks
     * the user as having no address, clears enterMainLocationCode, and requests the village list
     * for those coordinates.
     */
    public void useDefaultLocation() {
        //杭州
        SharedPrefsUtil.getInstance().putString("latitude", "30.19989060306093");
        SharedPrefsUtil.getInstance().putString("longitude", "120.1955931210147");
        SharedPrefsUtil.getInstance().putBoolean("isNoAddress", true);
        SharedPrefsUtil.getInstance().putBoolean("enterMainLocationCode", false);
        SharedPrefsUtil.getInstance().putString("selectAddress", "当前定位不在配送范围");
        LocationHelper.citySelected = true;
        SharedPrefsUtil.getInstance().putString("selectCity", "杭州市");
        fetchVillageList();
    }

    /**
     * Reads the coordinates back from SharedPrefsUtil, so it has to run after they are written;
     * the reply reaches onStorehouseCodeLoaded, or onStatusCode when the body is null.
     */
    public void fetchVillageList() {
        VillageListRequest villageListRequest = new VillageListRequest();
        villageListRequest.setLatitude(SharedPrefsUtil.getInstance().getString("latitude"));
        villageListRequest.setLongitude(SharedPrefsUtil.getInstance().getString("longitude"));
        presenter.requestVillageList(villageListRequest);
    }

    @Override
    public void onStorehouseCodeLoaded(StorehouseCodeList storehouseCodeList) {
        // Stored in YCAppContext before navigating because navigateToNextScreen reads it back from
        // there.
        YCAppContext.getInstance2().setStorehouseCode(storehouseCodeList);
        navigateToNextScreen();
    }


    @Override
    public void onSystemParamsLoaded(SystemParamsBean systemParamsBean) {
        // Kept in YCAppContext first, so the params are saved even if the log-switch parsing
        // fails. A null bean throws on its first getter, and the catch turns that into the toast,
        // leaving the log configuration untouched.
        YCAppContext.getInstance2().setSystemParams(systemParamsBean);
        // 根据获取到的值初始化Log的打印情况
        try {
            boolean logSwitch = parseLogSwitch(systemParamsBean.getLogSwitch());
            boolean logSwitchTimer = parseLogSwitch(systemParamsBean.getLogSwitchTimer());
            boolean logSwitchAliyun = parseLogSwitch(systemParamsBean.getLogSwitchAliyun());
            boolean logSwitchYM = parseLogSwitch(systemParamsBean.getLogSwitchYM());
            applyLogSwitches(logSwitch, logSwitchTimer, logSwitchAliyun, logSwitchYM);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.log_switch_problem);
        }
    }

    /**
     * File logging is always off; only the four parsed switches vary.
     */
    private void applyLogSwitches(boolean logSwitch, boolean logSwitchTimer, boolean logSwitchAliyun, boolean logSwitchYM) {
        CaiLogConfig.CaiLogConfigBuilder builder = new CaiLogConfig.CaiLogConfigBuilder();
        builder.setOpenLog(logSwitch);
        builder.setOpenTimer(logSwitchTimer);
        builder.setOpenAliLog(logSwitchAliyun);
        builder.setOpenUmengLog(logSwitchYM);
        builder.setOpenFileLog(false);
        LogManager.getInstance().setAliYunConfig(builder.build());
    }


    /**
     * Expects two comma-separated integers. It returns true only when the first has the bit with
     * value 1 and the second has the bit with value 2: "1,2" and "3,6" give true, while "1,1" and
     * "0,2" give false. Parts after the second are ignored. An empty value, a value without a
     * comma, or one that fails to parse (after a toast) all give true.
     */
    public boolean parseLogSwitch(String logSwitch) {
        if (!TextUtils.isEmpty(logSwitch)) {
            try {
                String[] parts = logSwitch.split("[,]");
                if (parts.length > 1) {
                    int value1 = Integer.parseInt(parts[0]);
                    if ((value1 & 1) == 1) {
                        int value2 = Integer.parseInt(parts[1]);
                        return (value2 & 2) == 2;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort(R.string.log_switch_problem);
                return true;
            }
        }
        return true;
    }

    /**
     * Errors only show a toast and do not trigger navigateToNextScreen, so the splash stays open
     * on a failed request.
     */
    @Override
    public void showError(YCException e) {
        ToastUtils.showLong(e.getMsg());
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showLong(e.getMsg());
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reached when the village-list reply has no body; navigation then uses whatever storehouse
     * code YCAppContext already holds.
     */
    @Override
    public void onStatusCode(int statusCode) {

        navigateToNextScreen();

    }

    /**
     * Both buttons end the process: Exit does so directly, and Settings does so after opening the
     * app-details screen. setCancelable(false) keeps the dialog from being dismissed any other
     * way.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-打开所需权限。");

        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                canProceed = false;
                openAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens the system app-details page for this package, then finishes and ends the process, so
     * the app starts over when it is opened again.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_PREFIX + getPackageName()));
        startActivity(intent);
        finish();
        System.exit(0);
    }

    /**
     * Returns false at the first denied result; an empty array counts as all granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code used when setupImmersionBar sends the user to the location
        // settings.
        if (requestCode == 23) {
            // 用户从定位服务设置返回
            if (LocationUtils.isLocationEnabled(this)) {
                // 定位服务已开启，继续获取权限
                permissionHelper = new PermissionHelper(SplashActivity.this);
                requestLocationPermissions();
            } else {
                useDefaultLocation();
                //初始化小区信息
                fetchVillageList();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 权限请求回调处理
        if (requestCode == REQUEST_CODE_PERMISSIONS && allPermissionsGranted(grantResults)) {
            LocationHelper.initLocation();
            retryLocationAfterDelay();
        } else if (requestCode == 23) {
            if (LocationUtils.isLocationEnabled(this)) {
                permissionHelper = new PermissionHelper(SplashActivity.this);
                requestLocationPermissions();
                retryLocationAfterDelay();
            } else {
                useDefaultLocation();
                //初始化小区信息
                fetchVillageList();
            }
        } else {
            // Any denial or other request code falls back to the default location.
            LocationHelper.initLocation();
            useDefaultLocation();
            //初始化小区信息
            fetchVillageList();
        }
    }

    @Override
    protected void onDestroy() {
        // 移除所有 Handler 的回调
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
