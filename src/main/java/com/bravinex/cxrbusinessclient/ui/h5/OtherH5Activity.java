/*
 * Hosts a WebView page picked by the intent's "type" extra and connects it to native screens and
 * services. initData chooses a fixed or passed-in URL, installs the WebViewClient and
 * WebChromeClient, and registers JsBridge as "android" so page scripts can close the page, open
 * native screens, share, add to cart, pick photos or start an APK download. Native data goes back
 * to the page by evaluating named JavaScript functions, triggered by page load, EventBus events or
 * presenter results. Photo capture and picking go through startActivityForResult with request
 * codes that onActivityResult dispatches; cameraUri, photoUri and the file-chooser callbacks are
 * the state shared between the launch and the result. Presenter results arrive through the
 * H5Contract.View2 methods, which update the cart badge, send share requests, start chat or pass
 * the uploaded image URL to the page.
 */
package com.bravinex.cxrbusinessclient.ui.h5;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorrolor.api.Lorrolor;
import cn.lorrolor.manager.bean.ChatParamsBody;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bravinex.baselib.anim.WindowAlphaAnimator;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.net.appdown.ApkDownloader;
import com.bravinex.baselib.utils.CompressUtils;
import com.bravinex.baselib.utils.FileUtil;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.NumberUtil;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.utils.primission.PermissionHelper;
import com.bravinex.baselib.utils.primission.PermissionsActivity;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.CallPhoneDialog;
import com.bravinex.cxrbusinessclient.dialog.PhotoChooserDialog;
import com.bravinex.cxrbusinessclient.bean.request.AddToShoppingCartRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetServiceGroupIdRequest;
import com.bravinex.cxrbusinessclient.bean.response.AddToShoppingCartBean;
import com.bravinex.cxrbusinessclient.bean.response.GetInviteShareWxMessageBean;
import com.bravinex.cxrbusinessclient.bean.response.H5SecKillPayBean;
import com.bravinex.cxrbusinessclient.bean.response.V3.GetServiceGroupId;
import com.bravinex.cxrbusinessclient.bean.response.V3.H5ToGoodsDetailBean;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.ui.coupon.CouponActivity;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.order.detail.OrderDetailActivity;
import com.bravinex.cxrbusinessclient.ui.order.refund.detail.RefundDetailActivity;
import com.bravinex.cxrbusinessclient.ui.seminarExercise.SeminarExerciseActivity;
import com.bravinex.cxrbusinessclient.ui.h5.injection.DaggerOtherH5Component;
import com.bravinex.cxrbusinessclient.ui.h5.injection.OtherH5Module;
import com.bravinex.cxrbusinessclient.umpush.UMmeassge;
import com.bravinex.cxrbusinessclient.utils.ImageSaver;
import com.bravinex.cxrbusinessclient.utils.NotificationUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * h5页面
 */
public class OtherH5Activity extends YCBaseActivity<H5Contract.View2, H5Presenter> implements View.OnClickListener, H5Contract.View2 {

    /**
     * Title bar container, also returned by getTitleBarId; hidden when page type 6 arrives with
     * is_fullScreen set to 2.
     */
    @BindView(R.id.rl_h5top)
    RelativeLayout rl_h5top;
    TextView titleView;
    ProgressBar loadingBar;
    WebView webView;
    /**
     * Kept as a field so onDestroy can clear the bridge handler's pending add-to-cart message.
     */
    private JsBridge jsBridge;

    private TextView cartCountView;
    /**
     * Badge value: seeded from the stored "shopcarcount" string by updateCartCount and bumped
     * locally after each successful add-to-cart.
     */
    private int cartCount = 0;
    private RelativeLayout cartLayout;
    private FrameLayout cartFrame;
    /**
     * Read from the "type" extra. Types 1 to 8 select the page. Types 5 and 6 take the document
     * title after load, only type 6 opens the image chooser for file inputs, and type 8 sends
     * update info to the page.
     */
    private int pageType = 0;
    /**
     * Set by shareInviteApp before the presenter request so showShareText knows what to do: 2
     * posts the image to the timeline, 1 shows the save-image popup, and 0 goes through
     * showInviteShareMessage instead.
     */
    private int shareType;
    private HeaderInfo headerInfo;
    /**
     * appNewVersion, updateDescription, moduleId and apkUrl come from type 8 extras; the first
     * three go to the page after each load, and apkUrl is used by grayScale_confirmHandle.
     */
    private String appNewVersion;
    private String updateDescription;
    private int moduleId;
    private String apkUrl;
    /**
     * Written by openProductPay and read one second later by the bridge handler, so a newer call
     * overwrites what a pending message will use.
     */
    private H5SecKillPayBean secKillPayBean;
    private LinearLayout allLayout;
    private PermissionHelper permissionHelper;
    /**
     * Output location given to the camera by openCamera2; the same Uri is then cropped in place
     * and decoded for upload.
     */
    private Uri cameraUri;
    /**
     * Set either by openImageChooser as the camera output target or by an album pick result.
     */
    private Uri photoUri;
    private PopupWindow popupWindow;
    /**
     * Request codes: 8 album pick, 2 the chooser from openImageChooser, 100 a chooser result
     * parsed by the platform, 4 the permission screen. openCamera2 uses 0 and cropping uses
     * REQUEST_CROP (10), which onActivityResult also matches by literal.
     */
    private static final int REQUEST_PICK_IMAGE = 8;
    private static final int REQUEST_FILE_CHOOSER = 2;
    /**
     * Lollipop-and-later file input callback, set by onShowFileChooser and answered once, then
     * cleared, in onActivityResult.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public static final int REQUEST_FILE_CHOOSER_LOLLIPOP = 100;
    static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    private static final int REQUEST_PERMISSION = 4;
    /**
     * 1 by default; a value of 2 from the type 6 extra hides the title bar.
     */
    private int fullScreenMode = 1;
    private final int initialValue = 0;
    private int pendingIntValue;
    private final int REQUEST_CROP = 10;
    /**
     * Absolute path of the latest temp image handed to presenter.uploadPhotos; imageFile above is
     * replaced on each save.
     */
    private String imagePath = "";
    // 图片文件
    private File imageFile = new File("");
    private boolean loaded;
    /**
     * Single-Uri callback from the older openFileChooser variants; answered with photoUri in the
     * pre-Lollipop branch of onActivityResult.
     */
    private ValueCallback<Uri> valueCallbackUri;

    @Override
    protected void initView() {
        // Builds the generated component from the app-wide component plus OtherH5Module and
        // injects this activity's dependencies.
        DaggerOtherH5Component.builder().setAppModule(YCAppContext.getInstance2().getAppComponent()).setOtherH5Module(new OtherH5Module()).build().inject(this);

    }

    /**
     * Names of page-side functions called through runJsOnUiThread; the page must define them
     * globally for the calls to have an effect.
     */
    private static final String UPDATE_STOREHOUSE_CODE_JS = "updateStorehouseCode";
    private static final String GRAY_SCALE_SET_CONTENT_JS = "grayScale_setContent";

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initListener() {
        // Registers this activity so event() receives EventBean posts, including the ones this
        // class posts itself.
        EventBus.getDefault().register(this);
        // initData and updateCartCount use these views, so this lookup has to run before them.
        titleView = findViewById(R.id.tv_title);
        loadingBar = findViewById(R.id.pb_loading);
        webView = findViewById(R.id.webView);
        cartLayout = findViewById(R.id.rl_shopcar);
        cartFrame = findViewById(R.id.fr_shopcar);
        cartCountView = findViewById(R.id.tv_goodcarnum);
        allLayout = findViewById(R.id.ll_all);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.fr_shopcar).setOnClickListener(this);//购物车
        // JavaScript is needed for the page and the bridge. LOAD_NO_CACHE sends each load to the
        // network. Wide viewport with overview mode fits the page width to the screen. DOM storage
        // and database turn on web storage APIs.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Needs cartCountView, which is found above.
        updateCartCount();
    }

    private void updateCartCount() {
        // Count is stored as a string. A missing or empty value keeps the current count (0 on
        // first run), and a non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(SharedPrefsUtil.getInstance().getString("shopcarcount"))) {
            cartCount = Integer.parseInt(SharedPrefsUtil.getInstance().getString("shopcarcount"));
        }
        // Concatenating with "" turns the int into the text shown in the badge.
        cartCountView.setText(cartCount + "");
    }

    @Override
    protected void initData() {
        // Source of the merchant id added to share URLs and presenter requests; every use checks
        // for null and falls back to an empty string.
        headerInfo = YCAppContext.getInstance2().getHeaderInfo();
        //得到传递过来的url
        LogUtil2.logError("url--->" + getIntent().getStringExtra("url"));
        // A missing extra gives 0, which matches no branch, so no page is loaded; only the
        // shopCart check below still runs.
        pageType = getIntent().getIntExtra("type", 0);
        if (pageType == 1) {
            // Types 1 to 3 load fixed pages with fixed titles.
            titleView.setText("服务协议");
            webView.loadUrl("https://www.shop.example/waiter/protocol.html");
        } else if (pageType == 2) {
            titleView.setText("关于优鲜坊");
            webView.loadUrl("https://www.shop.example/waiter/about-us.html");
        } else if (pageType == 3) {
            titleView.setText("隐私协议");
            webView.loadUrl("https://www.shop.example/waiter/protocol_private.html");
        } else if (pageType == 4 || pageType == 7) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                titleView.setText(getIntent().getStringExtra("title"));
            }
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
        } else if (pageType == 5) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                titleView.setText(getIntent().getStringExtra("title"));
            }
            String url = getIntent().getStringExtra("url");
            // Type 5 always shows the cart entry, whatever the URL.
            cartLayout.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else if (pageType == 6) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                titleView.setText(getIntent().getStringExtra("title"));
            }
            String url = getIntent().getStringExtra("url");
            // The extra defaults to 1, so the title bar stays unless the caller passes 2
            // explicitly.
            fullScreenMode = getIntent().getIntExtra("is_fullScreen", 1);
            if (fullScreenMode == 2) {
                // fullScreen
                rl_h5top.setVisibility(View.GONE);
            }
            webView.loadUrl(url);
        } else if (pageType == 8) {
            titleView.setText(getIntent().getStringExtra("title"));
            String url = getIntent().getStringExtra("url");
            appNewVersion = getIntent().getStringExtra("appNewVersion");
            updateDescription = getIntent().getStringExtra("updateDescription");
            // Module defaults to -1 when the extra is missing; the value is forwarded to the page
            // unchanged.
            moduleId = getIntent().getIntExtra("module", -1);
            apkUrl = getIntent().getStringExtra("apkUrl");
            webView.loadUrl(url);
        }
        //判断需要展示购物车图标的逻辑
        if (getIntent().getStringExtra("url") != null && getIntent().getStringExtra("url").contains("shopCart")) {
            cartLayout.setVisibility(View.VISIBLE);
        }
        //提供给js调用的接口
        jsBridge = new JsBridge(this);
        // Exposes JsBridge's @JavascriptInterface methods to page scripts as window.android; for
        // example, android.openLogin('token') opens the login screen.
        webView.addJavascriptInterface(jsBridge, "android");
        // 设置webviewclient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只有本页所在站点的页面在带js接口的webview里打开, 其他站点交给浏览器
                String host = Uri.parse(url).getHost();
                if (host != null && !host.equals(Uri.parse(view.getUrl()).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingBar.setVisibility(View.GONE);
                // Only types 5 and 6 take the document title; other types keep the title from the
                // extra or the fixed title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title) && (pageType == 5 || pageType == 6)) {
                    titleView.setText(title);
                }
                if (pageType == 8) {
                    // Example: the payload {"appNewVersion":v,"updateDescription":d,"module":m} is
                    // evaluated as grayScale_setContent({...}). This runs after every finished
                    // load on a type 8 page, including in-page navigations.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appNewVersion", appNewVersion);
                    jsonObject.put("updateDescription", updateDescription);
                    jsonObject.put("module", moduleId);
                    runJsOnUiThread(GRAY_SCALE_SET_CONTENT_JS, jsonObject.toString());
                }
            }
        });

        // 设置具备js功能的WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Defers to the default alert handling.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100; otherwise it stays visible and shows the current
                // percentage.
                if (newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                    loadingBar.setProgress(newProgress);
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> mUploadCallbackAboveL, FileChooserParams fileChooserParams) {
                // make sure there is no existing message
                if (filePathCallback != null) {
                    // Answering the earlier callback with null releases that file input before the
                    // new callback is stored.
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                filePathCallback = mUploadCallbackAboveL;
                // Only type 6 opens a chooser; for other types the callback is stored and nothing
                // is opened here.
                if (pageType == 6) {
                    openImageChooser();
                }
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true;
            }

            // These are not part of the public WebChromeClient API; older WebViews call them by
            // name with a single-Uri callback, which onActivityResult answers with photoUri.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                valueCallbackUri = uploadFile;
                if (pageType == 6) {
                    openImageChooser();
                }
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsgs) {
                valueCallbackUri = uploadMsgs;
                if (pageType == 6) {
                    openImageChooser();
                }
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType) {
                valueCallbackUri = uploadMsgs;
                if (pageType == 6) {
                    openImageChooser();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored count can change while another screen is in front, so it is re-read on every
        // return.
        updateCartCount();
    }

    private void runJsOnUiThread(final String finalFunName, final String param) {
        // Callers include EventBus subscribers, which by default run on the posting thread, so
        // evaluation is moved to the main thread that the WebView requires.
        runOnUiThread(() -> evaluateJs(finalFunName, param));
    }


    private void evaluateJs(String finalFuncName, String param) {
        if (this.webView != null) {
            // Example: updateStorehouseCode with {"storehouseCode":"S1"} becomes
            // javascript:updateStorehouseCode({"storehouseCode":"S1"}), so the JSON is passed as
            // an object literal argument.
            String url = "javascript:" + finalFuncName + "(" + param + ")";
            LogUtil2.logDebug(tag, url);
            // From API 19, evaluateJavascript reports the result to onJsEvaluated; older devices
            // run the same javascript: URL through loadUrl and get no result back.
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript(url, value -> onJsEvaluated(finalFuncName, value));
            } else {
                webView.loadUrl(url);
            }
        }
    }

    private void onJsEvaluated(String methodName, String value) {

        // Only logs that the call returned; the returned value is ignored.
        LogUtil2.logDebug(tag, methodName + " 回调数据成功");
    }

    @Subscribe
    public void event(EventBean eventBean) {
        // Codes 32774 and 32775 finish this page; this class posts both itself, from the cart
        // click and from NoticetToHomePage, and receives them here too. Code 524625 pushes the
        // current storehouse code to the page.
        if (eventBean.getEvent() == 32774) {
            finish();
        } else if (eventBean.getEvent() == 32775) {
            finish();
        } else if (eventBean.getEvent() == 524625) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("storehouseCode", YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
            runJsOnUiThread(UPDATE_STOREHOUSE_CODE_JS, jsonObject.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in initListener and in the R.id cases of
        // onClick.
        return R.layout.ac_h5;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.rl_h5top;
    }

    @Override
    public void onStatusCode(int statusCode) {

    }

    @Override
    public void showServiceGroupId(GetServiceGroupId bean) {
        // Reached through openCustomerService and presenter.loadServiceGroupId. Only templateId
        // comes from the response; the other fields are fixed strings. The body is passed with
        // this activity to the chat SDK's startChat.
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        // 配置技能组id参数
        chatParamsBody.goodsId = "lorrolor_test";
        chatParamsBody.templateId = bean.getCallCenterGroupId();
        chatParamsBody.goodsDetailURL = "https://www.baidu.com";
        Lorrolor.getInstance().startChat(OtherH5Activity.this, chatParamsBody);
    }

    @Override
    public void showAddToCartResult(AddToShoppingCartBean bean) {
        //抢购支付，商品添加到购物车
        if (bean.isResult()) {
            EventBus.getDefault().post(new EventBean(32777));
            cartCount++;
            cartCountView.setText(String.valueOf(cartCount));
            int code = bean.getExtraInfo().getCode();
            String message = bean.getExtraInfo().getMessage();
            // Example: code 0 shows the generic success text; code 5 with message "x" shows "x"; a
            // non-zero code with an empty message also falls back to the generic text.
            if (code != 0 && !TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            } else {
                ToastUtils.showShort("添加购物车成功");
            }

        }
    }


    @Override
    public void showInviteShareMessage(final GetInviteShareWxMessageBean bean) {
        NumberUtil.loadBitmap(bean.getImgData(), new NumberUtil.BitmapCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // The share request is built inside runOnUiThread, so it runs on the main thread
                // whichever thread onLoaded arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        // Example: with URL u and merchant id 12 this gives
                        // u?merchantId=12&source=4; with no header it gives
                        // u?merchantId=&source=4. Because "?" is appended, the incoming URL is
                        // expected to have no query string.
                        webpageObject.webpageUrl = bean.getUrl() + "?merchantId=" + (headerInfo != null ? headerInfo.getMerchantId() + "" : "") + "&source=4";
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = bean.getTitle();
                        msg.description = bean.getContent();
                        try {
                            // A 150x150 thumbnail is made and the original is recycled;
                            // compressToJpeg with true then recycles the thumbnail. If this fails,
                            // thumbData stays unset but the request is still sent.
                            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            bitmap.recycle();
                            msg.thumbData = compressToJpeg(thumb, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = msg;
                        // The invite goes to a chat session, while showShareText posts images to
                        // the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        YCAppContext.getInstance2().wxApi.sendReq(req);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Example: merchant id 12 gives /pages/h5/auther/main?merchantId=12; with no header it ends
     * with merchantId=.
     */
    public String getAuthPagePath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("/pages/h5/auther/main?merchantId=");
        stringBuilder.append((headerInfo != null ? headerInfo.getMerchantId() + "" : ""));
        return stringBuilder.toString();
    }

    @Override
    public void showShareText(String url) {
        // shareType was set by shareInviteApp before the presenter call; 0 or any other value does
        // nothing here.
        if (shareType == 2) {
            NumberUtil.loadBitmap(url, new NumberUtil.BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WXImageObject imageObject = new WXImageObject(bitmap);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;
                            try {
                                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                                bitmap.recycle();
                                msg.thumbData = compressToJpeg(thumb, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time makes each image share's transaction id distinct.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            YCAppContext.getInstance2().wxApi.sendReq(req);
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        } else if (shareType == 1) {
            showPhotoPopup(this, url);
        }
    }

    @Override
    public void showUploadedPhotos(List<UploadPhotoBean> bean) {
        // Only the first uploaded photo is used; an empty list throws before anything reaches the
        // page.
        LogUtil2.logError("地址" + bean.get(0).getImgUrl());
        String url = bean.get(0).getImgUrl();
        // Example: an image URL x becomes javascript:getPhotos('x'), wrapping the URL as a
        // single-quoted string argument.
        webView.loadUrl("javascript:getPhotos('" + url + "')");//js代码,把图片链接地址传给页面

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, and the WebView is destroyed after it.
        webView.destroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // The back arrow walks WebView history first and leaves only when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();//返回上一个网页
                } else {
                    finish();
                    webView.destroy();
                }
                break;
            case R.id.fr_shopcar:
                // Posts 32774, which event() also receives and handles by finishing, before the
                // explicit finish.
                EventBus.getDefault().post(new EventBean(32774));
                finish();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(YCException throwable) {
        ToastUtils.showShort(throwable.getMsg());
    }

    @Override
    public void handleError(YCException errorResponse) {
        ToastUtils.showShort(errorResponse.getMsg());
    }

    public void showPhotoPopup(final Activity context, String imgUrl) {
        View popupView = View.inflate(context, R.layout.share_photo, null); // 加载popupView
        // This local popupWindow shadows the field, so this popup is separate from the one
        // showPhotoDialog keeps.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
        popupWindow.setAnimationStyle(R.style.PopAnimation); // 设置PopupWindow动画
        // Dims the window from 1 to 0.6 with a duration of 200; the dismiss listener restores full
        // opacity.
        WindowAlphaAnimator set = new WindowAlphaAnimator(context.getWindow(), 1f, 0.6f);
        set.startAnimation(200);
        // 关闭时恢复窗口透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        // Shown centered over the WebView.
        popupWindow.showAtLocation(webView, Gravity.CENTER, 0, 0);
        ImageView iv_photo = popupView.findViewById(R.id.iv_photo);
        LinearLayout ll_canel = popupView.findViewById(R.id.ll_canel);
        LinearLayout ll_all = popupView.findViewById(R.id.ll_all);
        // Glide ties the image load to this activity's lifecycle.
        Glide.with(this).load(imgUrl).into(iv_photo);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Tapping ll_canel saves the image through ImageSaver and dismisses; tapping ll_all only
        // dismisses.
        ll_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageSaver.saveImage(OtherH5Activity.this, imgUrl);
                popupWindow.dismiss();
            }
        });
    }

    //h5页面拍照，相册popupwindow
    public void showPhotoDialog(final Activity context) {
        ToastUtils.showShort("调用安卓原生相机");
        // The click listeners below use the popupWindow field, which is assigned further down
        // before the popup is shown, so any click sees the current popup.
        View popupView = View.inflate(context, R.layout.get_photo_dialog, null); // 加载popupView
        TextView tv_photo_album = (TextView) popupView.findViewById(R.id.tv_photo_album);
        TextView tv_take_photo = (TextView) popupView.findViewById(R.id.tv_take_photo);
        RelativeLayout ll_dismiss = (RelativeLayout) popupView.findViewById(R.id.ll_dismiss);
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWindowAlpha(1);
                popupWindow.dismiss();
            }
        });
        tv_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
                setWindowAlpha(1);
                popupWindow.dismiss();
            }
        });
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On M and later, a missing camera permission opens PermissionsActivity; its
                // result comes back as REQUEST_PERMISSION and reopens the camera when the page
                // type is not 6.
                permissionHelper = new PermissionHelper(getApplicationContext());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (permissionHelper.lacksPermissions(CAMERA_PERMISSIONS)) {
                        requestCameraPermission();
                    } else {
                        openCamera2();
                    }
                } else {
                    openCamera2();
                }
                setWindowAlpha(1);
                popupWindow.dismiss();
            }
        });
        // 加载动画
        popupView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Spans the full screen width and the parent's height, with the content anchored at the
        // bottom.
        popupWindow = new PopupWindow(popupView, displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
        // Dimmed before showing; each dismiss path and the dismiss listener set the alpha back to
        // 1.
        setWindowAlpha(0.6f);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(allLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void requestCameraPermission() {
        // The result returns to onActivityResult under REQUEST_PERMISSION (4).
        PermissionsActivity.requestPermissions(this, REQUEST_PERMISSION, CAMERA_PERMISSIONS);
    }

    /**
     * 利用系统自带的相机应用:拍照
     */
    private void openCamera2() {
        PackageManager pm = this.getPackageManager();
        // A device with no camera only gets a toast.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ToastUtils.showLong(R.string.no_camera);
        } else {
            String fileName = "tempImage.jpg";
            // The same cache file is used each time; deleting and recreating it means a new
            // capture replaces the old one. An IOException is only printed, and the camera is
            // still launched.
            final File file2 = new File(getCacheDir(), fileName);
            try {
                if (file2.exists()) {
                    file2.delete();
                }
                file2.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The authority is packageName + ".fileprovider" and must match the app's provider
                // declaration; each camera app is granted read and write access because a content
                // Uri is used.
                cameraUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", file2);
                List<ResolveInfo> resInfoList = pm.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    this.grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            } else {
                // Before M, a plain file Uri is passed and no grants are made.
                cameraUri = Uri.fromFile(file2);
            }
            it.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Request code 0 is handled by the first branch of onActivityResult.
            startActivityForResult(it, 0);
        }
    }


    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private Bitmap decodeUri(Uri uri) throws FileNotFoundException {
        // A missing Uri throws FileNotFoundException to the caller; decodeStream returns null for
        // data it cannot decode.
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // Runs whether or not decoding succeeds.
            CompressUtils.closeQuietly(in);
        }
    }

    private void openAlbum() {
        // The picked image Uri comes back in the result intent's data under REQUEST_PICK_IMAGE.
        Intent intent2 = new Intent(Intent.ACTION_PICK, null);
        intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent2, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The first three checks are independent ifs; the rest form one if/else chain. Each result
        // has one request code, so at most one camera, crop or album branch runs.
        super.onActivityResult(requestCode, resultCode, intent);
        // 接收相机拍照的数据
        if (Activity.RESULT_OK == resultCode && requestCode == 0) {
            // The crop reads and writes the same cameraUri, so the cropped image replaces the
            // photo; every app that can handle the crop is granted access.
            Intent intent2 = new Intent("com.android.camera.action.CROP");
            intent2.setDataAndType(cameraUri, "image/*");
            intent2.putExtra("scale", true);
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent2, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // With no crop handler, this calls itself with REQUEST_CROP and a null intent, so the
            // uncropped photo takes the same upload path.
            if (resInfoList.isEmpty()) {
                onActivityResult(REQUEST_CROP, Activity.RESULT_OK, null);
            } else {
                startActivityForResult(intent2, REQUEST_CROP);
            }
        }

        //表示返回一个裁剪的图片
        if (Activity.RESULT_OK == resultCode && requestCode == 10) {
            Bitmap bitmap = null;
            try {
                // Decodes the photo at cameraUri, cropped or not, saves it to a temp file and
                // uploads it; the result comes back in showUploadedPhotos.
                bitmap = decodeUri(cameraUri);
                imageFile = FileUtil.saveBitmapToTemp(bitmap);
                imagePath = imageFile.getAbsolutePath();
                //调用后台接口,上传图片地址，获取图片存放的地址
                presenter.uploadPhotos(imagePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        //接收相册选择的图片
        if (Activity.RESULT_OK == resultCode && requestCode == 8) {
            Bitmap bit;
            try {
                // A result without data does nothing; decode or save failures are caught and
                // printed.
                photoUri = intent.getData();
                if (photoUri != null) {
                    bit = decodeUri(photoUri);
                    Log.i("bit", String.valueOf(bit));
                    imageFile = FileUtil.saveBitmapToTemp(bit);
                    imagePath = imageFile.getAbsolutePath();
                    //调用后台接口,上传图片地址，获取图片存放的地址
                    presenter.uploadPhotos(imagePath);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a RESULT_OK permission result reopens the camera, and only outside type 6. For type
        // 6, a permission result skips this and reaches the openImageChooser branch below whatever
        // the result code is.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_PERMISSION && resultCode != RESULT_FIRST_USER && pageType != 6) {
            openCamera2();
        } else if (requestCode == REQUEST_FILE_CHOOSER) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // if already callback, no execute repeat
                    if (filePathCallback == null) {
                        return;
                    }
                    Uri[] results = null;
                    // A null intent with RESULT_OK means the camera wrote to photoUri; that image
                    // is decoded, saved again as a temp file, and the file Uri of the copy is
                    // returned.
                    if (intent == null && resultCode == Activity.RESULT_OK) {
                        // If there is not data, then we may have taken a photo
                        Bitmap bit = decodeUri(photoUri);
                        imageFile = FileUtil.saveBitmapToTemp(bit);
                        photoUri = Uri.fromFile(imageFile);
                        results = new Uri[]{
                                photoUri
                        };
                    } else if (intent != null) {
                        // ClipData from a multi-pick fills the array first, and a non-null data
                        // string then replaces it with one Uri; for example, two clip items plus a
                        // data string give one Uri.
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (dataString != null) {
                            results = new Uri[]{
                                    Uri.parse(dataString)
                            };
                        }
                    }
                    // When nothing was chosen, results stay null, which tells the page the input
                    // was cancelled.
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure still answers with null, so the page is not left waiting.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            } else {
                if (this.valueCallbackUri == null) {
                    return;
                }
                // The older callback gets photoUri regardless of the result code.
                this.valueCallbackUri.onReceiveValue(this.photoUri);
                this.valueCallbackUri = null;
            }
        } else if (requestCode == REQUEST_PERMISSION && pageType == 6) {
            openImageChooser();
        } else if (requestCode == REQUEST_FILE_CHOOSER_LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (filePathCallback == null) return;
                // parseResult turns the result code and intent into a Uri array, or null when
                // nothing was returned.
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        }
    }

    private void openImageChooser() {
        // On M and later without camera permission this only requests it; for type 6 the
        // permission result comes back and calls this method again.
        permissionHelper = new PermissionHelper(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionHelper.lacksPermissions(CAMERA_PERMISSIONS)) {
                requestCameraPermission();
            } else {
                // Create an image file name
                File imageStorageDir = new File(getCacheDir(), "MyApp");
                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdirs();
                }
                // The file name is unique per call, for example IMG_<millis>.jpg under
                // cache/MyApp.
                File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                photoUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", file);
                // Execute loop for targeted addition
                List<Intent> intents = new ArrayList<>();
                // Create the camera intent
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Builds one explicit camera intent per camera app, each granted write access to
                // the content Uri and pointed at photoUri.
                for (ResolveInfo res : this.getPackageManager().queryIntentActivities(captureIntent, 0)) {
                    String packageName = res.activityInfo.packageName;
                    grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intent = new Intent(captureIntent);
                    // Set component to intent
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    // Set package to intent
                    intent.setPackage(packageName);
                    // Add the output URI
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Add to the List
                    intents.add(intent);
                }
                // Create the openable chooser intent
                Intent openableChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
                openableChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
                openableChooserIntent.setType("image/*");
                // Decorate the chooser
                openableChooserIntent = Intent.createChooser(openableChooserIntent, "Image Chooser");
                // Add the targeted addition results
                openableChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
                startActivityForResult(openableChooserIntent, REQUEST_FILE_CHOOSER);
            }
        } else {
            // Create an image file name
            File imageStorageDir = new File(getCacheDir(), "MyApp");
            if (!imageStorageDir.exists()) {
                imageStorageDir.mkdirs();
            }
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            // Before M, a file Uri is used and no grants are made.
            photoUri = Uri.fromFile(file);
            // Execute loop for targeted addition
            List<Intent> intents = new ArrayList<>();
            // Create the camera intent
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            for (ResolveInfo res : this.getPackageManager().queryIntentActivities(captureIntent, 0)) {
                String packageName = res.activityInfo.packageName;
                Intent intent = new Intent(captureIntent);
                // Set component to intent
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                // Set package to intent
                intent.setPackage(packageName);
                // Add the output URI
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Add to the List
                intents.add(intent);
            }
            // Create the openable chooser intent
            Intent openableChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            openableChooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            openableChooserIntent.setType("image/*");
            // Decorate the chooser
            openableChooserIntent = Intent.createChooser(openableChooserIntent, "Image Chooser");
            // Add the targeted addition results
            openableChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
            startActivityForResult(openableChooserIntent, REQUEST_FILE_CHOOSER);
        }
    }

    public class JsBridge {
        /**
         * The activity itself, passed in by initData; the Notice* methods start their screens from
         * it.
         */
        Context context;
        /**
         * Written only by NoticeOrderDetail.
         */
        Intent intent;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * JS 调用后关闭当前页面
         *
         * @param data JS 传递过来的数据
         */
        @JavascriptInterface
        public void showToast(String data) {
            // Finishes the activity; the data argument is not read.
            OtherH5Activity.this.finish();
        }

        @JavascriptInterface
        //邀请有奖，分享app到微信
        public void shareInviteApp(String type) {
            // Example: "2" sets shareType 2 and calls loadShareContent, which leads to
            // showShareText posting the image to the timeline. Unknown values do nothing, and a
            // null type throws.
            if (type.equals("0")) {
                shareType = 0;
                presenter.loadInviteShareMessage(headerInfo != null ? headerInfo.getMerchantId() + "" : "");
            } else if (type.equals("1")) {
                shareType = 1;
                presenter.loadShareContent(headerInfo != null ? headerInfo.getMerchantId() + "" : "");
            } else if (type.equals("2")) {
                shareType = 2;
                presenter.loadShareContent(headerInfo != null ? headerInfo.getMerchantId() + "" : "");
            }
        }

        @JavascriptInterface
        //点击确定关闭电子合同
        public void closeElectronicContract() {
            finish();
        }


        /**
         * Handler() binds to the looper of the thread creating JsBridge, which is initData's
         * thread, so the cart request below runs there. With a non-empty token it adds one unit to
         * the cart, with the shop id when a header exists, and the result arrives in
         * showAddToCartResult; without a token it opens login.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AddToShoppingCartRequest request = new AddToShoppingCartRequest();
                request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                request.setSkuId(secKillPayBean.getSkuId());
                request.setNum(1);//默认购买一件
                if (YCAppContext.getInstance2().getToken() != null && !TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                    if (headerInfo != null) {
                        request.setShopId(headerInfo.getShopId());
                    }
                    presenter.addToShoppingCart(request);
                } else {
                    OtherH5Activity.this.openActivity(LoginActivity.class);
                }
            }
        };


        @JavascriptInterface
        //H5抢购后拿到商品id,加入购物车
        public void openProductPay(String data) {
            try {
                LogUtil2.logError("h5跳结算" + data);
                Gson gson = new Gson();
                secKillPayBean = gson.fromJson(data, H5SecKillPayBean.class);
                // Delays the cart request by 1000 ms. A parse failure is caught before the message
                // is posted, so nothing is added.
                handler.sendEmptyMessageDelayed(0, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        @JavascriptInterface
        //H5页面，调用app 例子
        public void getClient(String message) {
            // Only logs the message.
            Log.i("webdebug", "html调用客户端:" + message);
        }

        @JavascriptInterface
        //打开登录页面
        public void openLogin(String tag) {
            // Only the tags "token" and "merchantId" open login and close this page; other tags
            // are ignored.
            if (tag.equals("token") || tag.equals("merchantId")) {
                Intent intent = new Intent();
                intent.setClass(OtherH5Activity.this, LoginActivity.class);
                startActivity(intent);
                OtherH5Activity.this.finish();
            }
        }

        @JavascriptInterface
        public void goBackToNative() {
            OtherH5Activity.this.finish();
        }

        @JavascriptInterface
        //打开商品详情
        public void openGoodsDetails(String data) {
            LogUtil2.logError("h5跳商品详情" + data);
            try {
                Gson gson = new Gson();
                // The skuId from the JSON opens the goods detail screen; bad JSON is caught and
                // printed.
                H5ToGoodsDetailBean goodsDetailBean = gson.fromJson(data, H5ToGoodsDetailBean.class);
                GoodsDetailActivity.start(OtherH5Activity.this, goodsDetailBean.getSkuId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        //首页专题到达H5，然后在跳转专题页
        public void NoticeSpecialAction(String data) {
            LogUtil2.logError("h5点击消息详情" + data);
            try {
                Gson gson = new Gson();
                // Each Notice* method parses the JSON into UMmeassge.Extra and starts its screen
                // with CLEAR_TOP and NEW_TASK; any failure is caught, so the page call returns
                // normally.
                UMmeassge.Extra specDialAction = gson.fromJson(data, UMmeassge.Extra.class);
                Intent intent = new Intent(context, SeminarExerciseActivity.class);
                intent.putExtra("bannerId", specDialAction.getSpecialActionId());//专题页面id
                intent.putExtra("storehouseId", YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        //首页商品详情到达H5，然后在跳转到商品详情页面
        public void NoticeGoodsDetail(String data) {
            LogUtil2.logError("h5点击消息详情" + data);
            try {
                Gson gson = new Gson();
                UMmeassge.Extra specDialAction = gson.fromJson(data, UMmeassge.Extra.class);
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // Passes type 2, the skuId and the storehouse code as a string.
                intent.putExtra("type", 2);
                intent.putExtra("skuId", specDialAction.getSkuId());
                intent.putExtra("storehouseCode", YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode() + "");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        //首页订单详情到达H5，然后在跳转订单详情页面
        public void NoticeOrderDetail(String data) {
            LogUtil2.logError("h5点击消息详情" + data);
            try {
                Gson gson = new Gson();
                UMmeassge.Extra specDialAction = gson.fromJson(data, UMmeassge.Extra.class);
                // The intent is built by OrderDetailActivity.newIntent from the order id and kept
                // in the bridge field.
                intent = OrderDetailActivity.newIntent(context, specDialAction.getOrderId());//订单id
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        //首页售后详情到达H5，然后在跳转售后详情页面
        public void NoticeRefundDetail(String data) {
            LogUtil2.logError("h5点击消息详情" + data);
            try {
                Gson gson = new Gson();
                UMmeassge.Extra specDialAction = gson.fromJson(data, UMmeassge.Extra.class);
                Intent intent = new Intent(context, RefundDetailActivity.class);
                // Passes both the order id and the refund id.
                intent.putExtra("orderId", specDialAction.getOrderId());
                intent.putExtra("refundId", specDialAction.getRefundId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        //客户服务拨打电话
        public void openServiceTel() {
            // Confirming opens the dialer with the number filled in; ACTION_DIAL does not place
            // the call itself.
            CallPhoneDialog dialog = new CallPhoneDialog(OtherH5Activity.this, "拨打电话", "4001234567");
            dialog.setListener(new CallPhoneDialog.CallPhoneListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + "4001234567"));
                    startActivity(intent);
                }
            });
            dialog.show();
        }


        @JavascriptInterface
        //首页到达H5，然后在跳转红包列表页
        public void NoticeRedpacketList(String data) {
            LogUtil2.logError("h5点击消息详情" + data);
            try {
                Gson gson = new Gson();
                UMmeassge.Extra specDialAction = gson.fromJson(data, UMmeassge.Extra.class);
                // Opens the coupon list, with no extras from the parsed JSON.
                Intent intent = new Intent(context, CouponActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        //打开Notification通知
        public void openNotice() {
            // If notifications are already on, this only shows a toast; otherwise it hands off to
            // AppUtils.openAppService.
            if (NotificationUtils.isNotificationEnabled(OtherH5Activity.this)) {
                ToastUtils.showShort("您的通知已开启");
            } else {
                com.bravinex.baselib.utils.AppUtils.openAppService(OtherH5Activity.this);
            }
        }

        @JavascriptInterface
        //打开客服页面
        public void openCustomerService() {
            GetServiceGroupIdRequest request = new GetServiceGroupIdRequest();
            // The result arrives in showServiceGroupId, which starts the chat.
            request.setStorehouseCode(YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode());
            presenter.loadServiceGroupId(request);
        }

        @JavascriptInterface
        //拦截h5首页按钮点击事件
        public void NoticetToHomePage() {
            // Posts 32775, which event() here also handles by finishing, then finishes.
            EventBus.getDefault().post(new EventBean(32775));
            OtherH5Activity.this.finish();
        }

        @JavascriptInterface
        //上传图片回调
        public void openCamera() {
            ToastUtils.showShort("调用安卓原生相机");
            PhotoChooserDialog dialog = new PhotoChooserDialog(OtherH5Activity.this, "拨打电话", "4007654321");
            // Album leads to openAlbum and take-photo to the permission check and openCamera2;
            // both end in presenter.uploadPhotos and then getPhotos on the page.
            dialog.setListener(new PhotoChooserDialog.PhotoChooserListener() {
                @Override
                public void onAlbum() {
                    openAlbum();
                }

                @Override
                public void onTakePhoto() {
                    permissionHelper = new PermissionHelper(getApplicationContext());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (permissionHelper.lacksPermissions(CAMERA_PERMISSIONS)) {
                            requestCameraPermission();
                        } else {
                            openCamera2();
                        }
                    } else {
                        openCamera2();
                    }
                }
            });
            dialog.show();
        }

        @JavascriptInterface
        public void grayScale_confirmHandle(Object data) {
            // The data argument is not read; the APK path is the type 8 apkUrl extra, resolved
            // against the baseUrl string resource by ApkDownloader.
            ApkDownloader.downloadApk(OtherH5Activity.this, getResources().getString(R.string.baseUrl), apkUrl);
        }

        @JavascriptInterface
        public void setStatusBarColor(String data) {

        }

    }

    /**
     * 根据一个 bitmap 生成方形的 JPEG byte array
     *
     * @param bitmap     生成 byte array 的 bitmap
     * @param isShortcut 是否回收原 bitmap
     * @return byte array
     */
    public static byte[] compressToJpeg(Bitmap bitmap, boolean isShortcut) {
        // The square side is the smaller dimension, taken from the top-left corner; for example,
        // 300x200 keeps the region (0,0) to (200,200) and drops the right 100 px. A 150x150
        // thumbnail is kept whole.
        int width, height;
        // 生成方形头像压缩
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = bitmap.getWidth();
            height = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }

        // RGB_565 has no alpha channel, so transparent areas are not kept in the JPEG.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        // 方形头像镜像到缩略图画布上
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
        // 清理源位图资用回收
        if (isShortcut) {
            // With true the source bitmap is recycled, so the caller must not use it afterwards.
            bitmap.recycle();
        }


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail in the JPEG.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 清理方形头像位图
        bmp.recycle();
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // them.
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webdebug", "是否有上一个页面:" + webView.canGoBack());
        // The back key goes back in WebView history when there is history; otherwise it falls
        // through to onBackPressed, which finishes and destroys the WebView.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jsBridge != null) {
            // Drops a pending delayed add-to-cart message so it does not run after the activity is
            // destroyed.
            jsBridge.handler.removeCallbacksAndMessages(null);
        }
    }

}
