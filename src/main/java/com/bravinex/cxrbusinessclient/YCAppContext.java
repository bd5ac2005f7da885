/*
 * The app's Application subclass. onCreate stores the singleton, initialises SharedPrefsUtil,
 * builds the AppComponent, installs the PushAgent message and click handlers and registers the
 * WXAPI. The rest is in-memory session and shared data with getters and setters. Several pairs are
 * aliases of one field: headerInfo through HeaderInfo and UserInfo, storehouse through four
 * getters and two setters, and systemParams through getSystemParams and getAppConfig. None of
 * these fields is written to storage here, so in a new process they are null until set again.
 */
package com.bravinex.cxrbusinessclient;

import android.content.Context;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.di.AppComponentImpl;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.ShopCartCountBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.StorehouseCodeList;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.SystemParamsBean;
import com.bravinex.cxrbusinessclient.ui.mine.bean.GetMineButtonSetBean;
import com.bravinex.cxrbusinessclient.umpush.NotificationClickHandler;
import com.bravinex.cxrbusinessclient.umpush.NotificationMessageHandler;
import com.bravinex.cxrbusinessclient.utils.ApiClient;
import com.bravinex.cxrbusinessclient.wxapi.WxConstants;
import com.bravinex.log.YCBaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * The app's Application: holds the session (token, merchant info, chosen storehouse) and what the
 * screens share (system params, home banners, "mine" buttons, cart count).
 */
public class YCAppContext extends YCBaseApplication {

    /**
     * Assigned in onCreate; getInstance and getInstance2 return null before that.
     */
    private static YCAppContext instance;
    /**
     * Static and public, set in onCreate, so it is null until the Application has been created.
     */
    public static PushAgent pushAgent;

    /**
     * Read once from ApiClient.baseUrl() when the Application object is constructed.
     */
    public String baseUrl = ApiClient.baseUrl();
    public IWXAPI wxApi;

    private AppComponent appComponent;
    private String token;
    private HeaderInfo headerInfo;
    private StorehouseCodeList storehouse;
    private SystemParamsBean systemParams;
    private List<NewHomeBannerBean> homeBanners;
    private List<GetMineButtonSetBean> mineButtons;
    private ShopCartCountBean shopCartCount;

    @Override
    public void onCreate() {
        // The singleton and SharedPrefsUtil are set up before super.onCreate(), so both are
        // already usable during the base class's onCreate and everything after it.
        instance = this;
        SharedPrefsUtil.getInstance().init(this);
        super.onCreate();
        appComponent = AppComponentImpl.create();
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageHandler(new NotificationMessageHandler());
        pushAgent.setNotificationClickHandler(new NotificationClickHandler());
        // The third argument asks the SDK to check the app's signature; registerApp then uses the
        // same WxConstants.APP_ID.
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, true);
        wxApi.registerApp(WxConstants.APP_ID);
    }

    public static YCAppContext getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static YCAppContext getInstance2() {
        return instance;
    }

    /**
     * Returns the application context, which lives as long as the process and is tied to no
     * Activity.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public String getToken() {
        return token;
    }

    /** The session token in memory; the login screens keep it under "token" in SharedPrefsUtil themselves. */
    public void setToken(String token) {
        this.token = token;
    }

    public HeaderInfo getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(HeaderInfo headerInfo) {
        this.headerInfo = headerInfo;
    }

    /**
     * Reads the same field as getHeaderInfo.
     */
    public HeaderInfo getUserInfo() {
        return headerInfo;
    }

    /**
     * Writes the same field as setHeaderInfo, so the last call of either wins.
     */
    public void setUserInfo(HeaderInfo userInfo) {
        this.headerInfo = userInfo;
    }

    /** The chosen storehouse; getStorehouseInfo, getStorehouseCode and getStorehouseCodeList read it too. */
    public StorehouseCodeList getStorehouse() {
        return storehouse;
    }

    public StorehouseCodeList getStorehouseInfo() {
        return storehouse;
    }

    public StorehouseCodeList getStorehouseCode() {
        return storehouse;
    }

    public StorehouseCodeList getStorehouseCodeList() {
        return storehouse;
    }

    /**
     * setStorehouseCode and setStorehouseCodeList both overwrite the one storehouse field.
     */
    public void setStorehouseCode(StorehouseCodeList storehouse) {
        this.storehouse = storehouse;
    }

    public void setStorehouseCodeList(StorehouseCodeList storehouse) {
        this.storehouse = storehouse;
    }

    public SystemParamsBean getSystemParams() {
        return systemParams;
    }

    /**
     * Reads the same field as getSystemParams.
     */
    public SystemParamsBean getAppConfig() {
        return systemParams;
    }

    public void setSystemParams(SystemParamsBean systemParams) {
        this.systemParams = systemParams;
    }

    public List<NewHomeBannerBean> getHomeBanners() {
        return homeBanners;
    }

    public void setHomeBanners(List<NewHomeBannerBean> homeBanners) {
        // The list is stored as given and handed back by getHomeBanners, so changes made to it by
        // one screen are seen by every other reader.
        this.homeBanners = homeBanners;
    }

    public List<GetMineButtonSetBean> getMineButtons() {
        return mineButtons;
    }

    public void setMineButtons(List<GetMineButtonSetBean> mineButtons) {
        // Stored and returned as given, like the home banners.
        this.mineButtons = mineButtons;
    }

    public ShopCartCountBean getShopCartCount() {
        return shopCartCount;
    }

    public void setShopCartCount(ShopCartCountBean shopCartCount) {
        this.shopCartCount = shopCartCount;
    }
}
