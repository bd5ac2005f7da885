/*
 * Collects and submits a merchant's shop application, or edits an existing shop, through a form of
 * text fields, a business type picker, a map address picker, a storefront photo and an optional
 * invite code. pageType, read from the "type" intent extra, chooses the path: type 1 submits a new
 * binding with an invite code, and type 2 prefills from a "shopInfo" extra and hides the invite
 * row. On commit, the photo is uploaded first and showUploadPhoto then builds the request, except
 * that an unchanged photo on type 2 skips the upload. A successful bind restores the token,
 * reloads the header info and then the audit info, and opens the result page. Scanner and map
 * picker results come back through onActivityResult, and the chosen point is reverse-geocoded to
 * fill adCode.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.LogUtil2;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.request.BindBusinessSalerRequest;
import com.bravinex.cxrbusinessclient.bean.request.GetInviterCodeRequest;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.BusinessTypeResponse;
import com.bravinex.cxrbusinessclient.bean.response.GetInviterCodeResponse;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.dialog.InviteCodeDialog;
import com.bravinex.cxrbusinessclient.scanecode.ActivityScanerCode;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.SelectMapAddressActivity;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.di.ApplyBusinessModule;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.di.DaggerApplyBusinessComponent;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitSuccessActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.utils.AnalyticsUtils;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;
import com.bravinex.cxrbusinessclient.view.DrawableCenterTextView;
import com.bravinex.log.LogManager;
import com.bravinex.version_compat.CameraPermissions;
import com.bravinex.version_compat.ImagePicker;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyBusinessActivity extends YCBaseActivity<ApplyBusinessContract.View2, ApplyBusinessPresenter> implements OnGetGeoCoderResultListener, ApplyBusinessContract.View2 {
    /**
     * Request code shared by the invite code scanner and the map address picker. Both branches of
     * onActivityResult test it, and each acts only on its own extras: "selectAddress" for the map,
     * and result_type 1 or 2 for the scanner.
     */
    private static final int REQUEST_CODE_SCAN = 0x00000015;
    private static final int REQUEST_CODE_LOCATION = 100;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_style)
    TextView edit_style;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.edit_user_address)
    EditText edit_user_address;
    @BindView(R.id.edit_username)
    EditText edit_username;
    @BindView(R.id.edit_invite_code)
    EditText edit_invite_code;
    @BindView(R.id.iv_store_photo)
    ImageView iv_store_photo;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.iv_search_status)
    ImageView iv_search_status;
    @BindView(R.id.ll_invitecode)
    LinearLayout ll_invitecode;
    @BindView(R.id.tv_store_photo_camera)
    TextView tv_store_photo_camera;
    @BindView(R.id.tv_take_photo_again)
    DrawableCenterTextView tvTakePhotoAgain;
    /**
     * Set only on pageType 2, from the "shopInfo" intent extra. The type 2 paths of submitShopInfo
     * and showUploadPhoto read its photo and shop id.
     */
    private GetShopInfoResponse shopInfo;
    //经度
    private String longitude;
    //纬度
    private String latitude;
    //adcode
    private String adCode;
    /**
     * Used by OnClickView to close the soft keyboard before any click is handled.
     */
    private InputMethodManager inputMethodManager;
    /**
     * peekDecorView can return null, so OnClickView checks this field before hiding the keyboard.
     */
    private View decorView;
    private ImagePicker photoPicker;
    private List<BusinessTypeResponse> businessTypes;
    // 逆地理编码检索实例
    GeoCoder geoCoder = null;
    /**
     * Zero means no type has been chosen. Both updateCommitButton and the commit validation treat
     * 0 as missing.
     */
    private int businessTypeId = 0;
    /**
     * Holds a local file path after a photo is taken, or the existing shop's photo on type 2.
     * Empty means no photo, which keeps the commit button disabled.
     */
    private String shopPhotoPath = "";
    /**
     * Saler id from a successful invite code lookup. Zero means none, and requests only get a
     * saler id when it is nonzero.
     */
    private int salerId = 0;
    /**
     * 1 is the default when the intent carries no "type" extra. 2 prefills the form from shopInfo
     * and sends updates with its shop id.
     */
    private int pageType = 1;
    /**
     * Set true by showInviterCode and false by status code 69632 or a too-short code. The type 1
     * commit reads it to decide whether to warn before submitting.
     */
    private boolean inviteCodeValid = false;
    /**
     * Set when the user leaves for permission settings from the location dialog, so onResume can
     * continue to the map picker on return.
     */
    private boolean pendingLocationSettings = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_business;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Injects presenter. initData and the invite code watcher call it, so injection has to be
        // done before those run.
        DaggerApplyBusinessComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .applyBusinessModule(new ApplyBusinessModule())
                .build().inject(this);
    }

    @Override
    protected void initListener() {
        //初始化二维码扫描
        ZXingLibrary.initDisplayOpinion(this);
        pageType = getIntent().getIntExtra("type", 1);
        // The edit path fills the fields before updateCommitButton below, so a fully prefilled
        // shop starts with the button enabled.
        if (pageType == 2) {
            setupImmersionBar();
            ll_invitecode.setVisibility(View.GONE);
            tv_store_photo_camera.setVisibility(View.GONE);
            tvTakePhotoAgain.setVisibility(View.VISIBLE);
        }
        // Sets the starting button state. After this, every field change, photo pick, type pick
        // and address result calls it again.
        updateCommitButton();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        decorView = getWindow().peekDecorView();
        // 将实例组件
        geoCoder = GeoCoder.newInstance();
        // 设置结果监听
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Caps the name at 16 characters, the room number at 30 and the contact name at 10. Each
        // watcher also refreshes the commit button.
        edit_name.addTextChangedListener(new LengthLimitWatcher(edit_name, 16));
        edit_user_address.addTextChangedListener(new LengthLimitWatcher(edit_user_address, 30));
        edit_username.addTextChangedListener(new LengthLimitWatcher(edit_username, 10));
        edit_invite_code.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code shorter than 5 characters, or an empty field, clears the saler and the
                // valid flag and hides the status icon without asking the server.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(edit_invite_code.getText().toString())&& edit_invite_code.getText().toString().length() >= 5) {
                        //校验邀请码
                        salerId = 0;
                        GetInviterCodeRequest inviterCodeRequest = new GetInviterCodeRequest();
                        inviterCodeRequest.setCode(edit_invite_code.getText().toString());
                        presenter.getInviterCode(inviterCodeRequest);
                    } else {
                        salerId = 0;
                        inviteCodeValid = false;
                        iv_search_status.setVisibility(View.GONE);
                    }
                } else {
                    salerId = 0;
                    inviteCodeValid = false;
                    iv_search_status.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The result arrives in showBusinessTypes, which fills the list that the type picker
        // needs.
        presenter.loadBusinessTypes();
        photoPicker = new ImagePicker(this, new ImagePicker.PickCallback() {
            @Override
            public void onPicked(int reqCode, File dstImg) {
                // A null file, for example from a cancelled capture, leaves the current photo and
                // path untouched.
                if (dstImg == null) return;
                // A new local path never equals the remote photo from shopInfo, so on type 2
                // submitShopInfo will upload it.
                shopPhotoPath = dstImg.getAbsolutePath();
                Glide.with(ApplyBusinessActivity.this).load(dstImg).into(iv_store_photo);
                // Swaps the camera hint for the retake label once a photo exists.
                if (tv_store_photo_camera.getVisibility() == View.VISIBLE) {
                    tv_store_photo_camera.setVisibility(View.GONE);
                }
                if (tvTakePhotoAgain.getVisibility() == View.GONE) {
                    tvTakePhotoAgain.setVisibility(View.VISIBLE);
                }
                updateCommitButton();
            }
        });
    }

    /**
     * Runs only for pageType 2 and copies shopInfo into the fields and state. It relies on the
     * "shopInfo" extra being present, because shopInfo is dereferenced right away.
     */
    public void setupImmersionBar() {
        shopInfo = (GetShopInfoResponse) getIntent().getSerializableExtra("shopInfo");
        edit_name.setText(shopInfo.getShopName());
        edit_style.setText(shopInfo.getBusinessTypeName());
        businessTypeId = shopInfo.getBusinessTypeId();
        tv_address.setText(shopInfo.getAddress());
        edit_user_address.setText(shopInfo.getRoomNumber());
        latitude = shopInfo.getLatitude();
        longitude = shopInfo.getLongitude();
        edit_username.setText(shopInfo.getLinkmanName());
        // Keeping the remote photo here is what lets submitShopInfo tell an unchanged photo from a
        // new one by plain string equality.
        shopPhotoPath = shopInfo.getShopPhoto();
        Glide.with(this).load(shopInfo.getShopPhoto()).into(iv_store_photo);

    }

    @OnClick({
            R.id.iv_invite_code_scan, R.id.btn_commit, R.id.edit_style, R.id.tv_address, R.id.ll_back, R.id.iv_store_photo,
            R.id.tv_contacts_service
    })
    void OnClickView(View view) {
        if (decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
        switch (view.getId()) {
            case R.id.edit_style:
                // Until loadBusinessTypes has answered with a non-empty list, tapping the type
                // field does nothing.
                if (businessTypes != null && businessTypes.size() > 0) {
                    showBusinessTypePicker();
                }
                break;
            case R.id.tv_address:
                // requestLocationPermission opens the map picker once location is granted.
                requestLocationPermission();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_invite_code_scan:
                // Requests the camera permission before opening the scanner. The scanner's result
                // returns under REQUEST_CODE_SCAN.
                XXPermissions.with(ApplyBusinessActivity.this)
                        .permission(new String[]{Manifest.permission.CAMERA})
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> permissions, boolean all) {
                                // Opens the scanner only if every requested permission was granted
                                // and CameraPermissions also confirms the camera. Any other case
                                // falls through to the toast and the settings page.
                                if (all && CameraPermissions.hasCameraPermission(ApplyBusinessActivity.this)) {
                                    //获取到了权限
                                    //跳转到扫一扫界面，并且接收返回结果
                                    startActivityForResult(new Intent(ApplyBusinessActivity.this, ActivityScanerCode.class),
                                            REQUEST_CODE_SCAN);
                                } else {
                                    // Reuses the denial handler below, so a partial grant behaves
                                    // the same as a refusal.
                                    noPermission(null, false);
                                }
                            }

                            @Override
                            public void noPermission(List<String> permissions, boolean never) {
                                ToastUtils.showLong("请手动开启app相机权限");
                                XXPermissions.gotoPermissionSettings(ApplyBusinessActivity.this);
                            }

                        });
                break;

            case R.id.iv_store_photo:
                photoPicker.takePhotoWithoutCrop();
                break;
            case R.id.btn_commit:
                // Checks fields in a fixed order and shows a toast for the first missing one only.
                // For example, an empty name with no type reports only the name.
                if (TextUtils.isEmpty(edit_name.getText().toString())) {
                    ToastUtils.showShort("请填写门店名称");
                } else if (businessTypeId == 0) {
                    ToastUtils.showShort("请选择门店类型");
                } else if (TextUtils.isEmpty(edit_username.getText().toString())) {
                    ToastUtils.showShort("请填写联系人信息");
                } else if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    ToastUtils.showShort("请选择门店地址");
                } else if (TextUtils.isEmpty(edit_user_address.getText().toString())) {
                    ToastUtils.showShort("请填写门店详细地址");
                } else if (TextUtils.isEmpty(shopPhotoPath)) {
                    ToastUtils.showShort("请上传门店门脸照片");
                } else {
                    // On type 1, an empty code or a code the server did not accept asks for
                    // confirmation first. Only a code that passed validation submits straight
                    // away.
                    if (pageType == 1) {
                        InviteCodeDialog dialog = null;
                        if (TextUtils.isEmpty(edit_invite_code.getText().toString())) {//没填
                            dialog = new InviteCodeDialog(this, "提示", "当前邀请码未填写。是否确认提交？");
                        } else {//填了
                            if (inviteCodeValid) {//正确
                                submitShopInfo();
                            } else {
                                dialog = new InviteCodeDialog(this, "提示", "当前邀请码填写不正确。是否确认提交？");
                            }
                        }
                        // dialog stays null when the code was valid, because submitShopInfo has
                        // already been called in that case.
                        if (dialog != null) {
                            dialog.setListener(new InviteCodeDialog.InviteConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    submitShopInfo();
                                }
                            });
                            dialog.show();
                        }
                    } else {

                        // Type 2 has no invite row, so it submits without a confirmation.
                        submitShopInfo();
                    }
                }
                break;
            case R.id.tv_contacts_service:
                Intent i = new Intent(this, OtherH5Activity.class);
                i.putExtra("type", 6);
                i.putExtra("title", "客服");
                i.putExtra("url", "https://h5.example/app_h5_shanghu/index.html#/contactCustomer?isApp=true");
                startActivity(i);
                // Logs a customer service click event. merchantId is included only when header
                // info has been loaded.
                Map<String, String> map = new HashMap<>();
                if (YCAppContext.getInstance2().getHeaderInfo() != null) {
                    map.put("merchantId", YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "");
                }
                LogManager.getInstance().upload(AnalyticsUtils.buildEvent(this, map, "linkCustomerService_click", tag), "");
                break;

        }
    }

    public void submitShopInfo() {
        // Type 1 always uploads the photo, and showUploadPhoto continues with bindBusinessSaler
        // once the URL is known.
        if (pageType == 1) {
            presenter.setAttached(true);
            presenter.uploadPhoto(shopPhotoPath);
        } else if (shopPhotoPath.equals(shopInfo.getShopPhoto())) {//修改之后,图片没改变的话,不用上传图片
            presenter.setAttached(true);
            BindBusinessSalerRequest bindBusinessSalerRequest=new BindBusinessSalerRequest();
            bindBusinessSalerRequest.setAddress(tv_address.getText().toString());
            bindBusinessSalerRequest.setBusinessTypeId(businessTypeId);
            bindBusinessSalerRequest.setLatitude(latitude);
            bindBusinessSalerRequest.setLongitude(longitude);
            bindBusinessSalerRequest.setLinkmanName(edit_username.getText().toString());
            bindBusinessSalerRequest.setRoomNumber(edit_user_address.getText().toString());
            bindBusinessSalerRequest.setShopName(edit_name.getText().toString());
            bindBusinessSalerRequest.setShopPhoto(shopPhotoPath);
            bindBusinessSalerRequest.setShopId(shopInfo.getShopId());
            // A zero salerId leaves the saler field unset in the request.
            if (salerId != 0) {
                bindBusinessSalerRequest.setSalerId("" + salerId);
            }
            presenter.updateBusinessSaler(bindBusinessSalerRequest);
        } else {
            // Type 2 with a new photo uploads it first, and showUploadPhoto sends the update with
            // the returned URL.
            presenter.setAttached(true);
            presenter.uploadPhoto(shopPhotoPath);
        }
    }

    public void updateCommitButton() {
        // The address is judged by latitude, not by tv_address text. The field only counts as set
        // once a map result or shopInfo has supplied coordinates.
        if (TextUtils.isEmpty(edit_name.getText().toString()) || businessTypeId == 0
                || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(edit_user_address.getText().toString())
                || TextUtils.isEmpty(edit_username.getText().toString()) || TextUtils.isEmpty(shopPhotoPath)) {
            // A disabled look of 60% opacity, together with not clickable.
            btn_commit.setAlpha(Float.parseFloat("0.6"));
            btn_commit.setClickable(false);
        } else {
            btn_commit.setAlpha(1.0f);
            btn_commit.setClickable(true);
        }
    }

    @Override
    public void showBusinessTypes(List<BusinessTypeResponse> list) {
        // Stores the list for showBusinessTypePicker. On every path except type 2, the app-wide
        // token is also cleared here.
        businessTypes = list;
        if (pageType != 2) {
            YCAppContext.getInstance2().setToken(null);
        }
    }

    @Override
    public void showUploadPhoto(UploadPhotoBean uploadPhotoBean) {
        // Clears the app-wide token again on the non-type-2 paths. showBindResult restores it from
        // shared preferences after a successful bind.
        if (pageType != 2) {
            YCAppContext.getInstance2().setToken(null);
        }
        // Builds the request from the current fields, but uses the uploaded image URL instead of
        // the local path.
        if (pageType == 1) {
            presenter.setAttached(true);
            BindBusinessSalerRequest bindBusinessSalerRequest=new BindBusinessSalerRequest();
            bindBusinessSalerRequest.setAddress(tv_address.getText().toString());
            bindBusinessSalerRequest.setBusinessTypeId(businessTypeId);
            bindBusinessSalerRequest.setLatitude(latitude);
            bindBusinessSalerRequest.setLongitude(longitude);
            bindBusinessSalerRequest.setLinkmanName(edit_username.getText().toString());
            bindBusinessSalerRequest.setRoomNumber(edit_user_address.getText().toString());
            bindBusinessSalerRequest.setShopName(edit_name.getText().toString());
            bindBusinessSalerRequest.setShopPhoto(uploadPhotoBean.getImgURL());
            if (salerId != 0) {
                bindBusinessSalerRequest.setSalerId("" + salerId);
            }

            presenter.bindBusinessSaler(bindBusinessSalerRequest);
        } else if (pageType == 2) {
            presenter.setAttached(true);
            BindBusinessSalerRequest bindBusinessSalerRequest=new BindBusinessSalerRequest();
            bindBusinessSalerRequest.setAddress(tv_address.getText().toString());
            bindBusinessSalerRequest.setBusinessTypeId(businessTypeId);
            bindBusinessSalerRequest.setLatitude(latitude);
            bindBusinessSalerRequest.setLongitude(longitude);
            bindBusinessSalerRequest.setLinkmanName(edit_username.getText().toString());
            bindBusinessSalerRequest.setRoomNumber(edit_user_address.getText().toString());
            bindBusinessSalerRequest.setShopName(edit_name.getText().toString());
            bindBusinessSalerRequest.setShopPhoto(uploadPhotoBean.getImgURL());
            bindBusinessSalerRequest.setShopId(shopInfo.getShopId());
            if (salerId != 0) {
                bindBusinessSalerRequest.setSalerId("" + salerId);
            }

            presenter.updateBusinessSaler(bindBusinessSalerRequest);
        }
    }

    @Override
    public void showInviterCode(GetInviterCodeResponse getInviterCodeResponse) {
        if (pageType != 2) {
            YCAppContext.getInstance2().setToken(null);
        }
        // A non-null response counts as a valid code. A rejected code instead reaches onStatusCode
        // with 69632.
        if (getInviterCodeResponse != null) {
            inviteCodeValid = true;
            salerId = getInviterCodeResponse.getSalerId();
            iv_search_status.setVisibility(View.VISIBLE);
            iv_search_status.setImageResource(R.mipmap.ic_true);
        }
    }

    @Override
    public void showHeaderInfo(HeaderInfo headerInfo) {
        // Stores the refreshed header info app-wide, then asks for the audit info. That answer
        // lands in showApplyShopAuditInfo.
        YCAppContext.getInstance2().setHeaderInfo(headerInfo);
        presenter.loadApplyShopAuditInfo();
    }

    @Override
    public void showApplyShopAuditInfo(ApplyShopAuditInfoBean applyShopAuditInfoBean) {
        // A null audit info leaves the user on the form.
        if (applyShopAuditInfoBean != null) {
            //跳转至申请结果页面上
            if (pageType != 2) {
                // Posts the event only when this is not an edit of an existing shop.
                EventBus.getDefault().post(new EventBean(32771));
            }
            // Opens the result page with jumpSource 2 and closes this form so back does not return
            // to it.
            Intent intent = new Intent(this, BusinessCommitSuccessActivity.class);
            intent.putExtra("applyShopAuditInfoBean", applyShopAuditInfoBean);
            intent.putExtra("jumpSource", 2);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showBindResult(Boolean isOk) {
        if (isOk) {
            ToastUtils.showShort("认证提交成功");
            // Restores the token saved in shared preferences before reloading header info, which
            // starts the header-then-audit chain.
            YCAppContext.getInstance2().setToken(SharedPrefsUtil.getInstance().getString("token"));
            //重新获取页头确定状态
            presenter.loadHeaderInfo();

        } else {
            ToastUtils.showShort("认证失败，请重新提交");
        }
    }

    public void requestLocationPermission() {
        XXPermissions.with(ApplyBusinessActivity.this)
                .permission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean all) {
                        // Needs both the permission and system location turned on. If location is
                        // off, this opens the system location settings instead of the picker.
                        if (all) {
                            if (LocationUtils.isLocationEnabled(ApplyBusinessActivity.this)) {
                                startActivityForResult(new Intent(ApplyBusinessActivity.this, SelectMapAddressActivity.class),
                                        REQUEST_CODE_SCAN);
                            } else {
                                ToastUtils.showShort("请手动打开GPS开关");
                                // The picker is not opened on return from this screen. The user
                                // has to tap the address field again.
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        23);
                            }
                        } else {
                            // A partial grant shows the same help dialog as a refusal.
                            showLocationPermissionDialog();
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean never) {
                        showLocationPermissionDialog();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once per trip to permission settings, cleared first so a later resume does not
        // reopen the picker.
        if (pendingLocationSettings) {
            pendingLocationSettings = false;
            // If the permission is still missing, nothing happens. If it was granted but location
            // is off, the user also has to tap again.
            if (!XXPermissions.isHasPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
                return;
            }
            if (LocationUtils.isLocationEnabled(this)) {
                startActivityForResult(new Intent(this, SelectMapAddressActivity.class),
                        REQUEST_CODE_SCAN);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder created in initListener.
        geoCoder.destroy();
        super.onDestroy();
    }

    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少定位权限。请点击\"设置\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("手动设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Marks the trip so onResume can open the map picker after the user grants the
                // permission.
                pendingLocationSettings = true;
                XXPermissions.gotoPermissionSettings(ApplyBusinessActivity.this);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward geocoding results are not used, so this only filters out failures.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {//没有找到检索结果
            return;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        //获取反向地理编码结果
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有找到检索结果
            return;
        }
        // Only reverse geocode results set adCode. Failures leave the previous value in place.
        adCode = result.getAddressDetail().adcode + "";
        LogUtil2.logError("编码" + adCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理地址选择返回
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("selectAddress"))) {
                String address = data.getStringExtra("selectAddress");
                longitude = data.getStringExtra("lon");
                latitude = data.getStringExtra("lat");
                tv_address.setText(address);
                //发起逆地理编码检索
                LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().newVersion(1).location(point));
                updateCommitButton();
            }
        }

        //处理扫码返回
        if (requestCode == 0x00000015 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Keeps the text after the first dash: "WAITERC-12345" fills the field with
                // "12345", and the invite watcher then starts the lookup. Without a dash, indexOf
                // returns -1 and the whole string is kept.
                if (result.contains("WAITERC")) {
                    edit_invite_code.setText(result.substring(result.indexOf("-") + 1, result.length()));
                } else {
                    ToastUtils.showLong("请使用示例商城的邀请码");
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showLong("解析二维码失败");
            }
        }
    }

    @Override
    public void showError(YCException yce) {
        ToastUtils.showShort(yce.getMsg());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleError(YCException yce) {
        ToastUtils.showShort(yce.getMsg());
    }

    @Override
    public void onStatusCode(int code) {
        // Marks the typed code as rejected and shows the false icon. The type 1 commit will then
        // ask for confirmation.
        if (code == 69632) {//请使用正确的邀请码
            inviteCodeValid = false;
            iv_search_status.setVisibility(View.VISIBLE);
            iv_search_status.setImageResource(R.mipmap.ic_false);
        }
    }

    private void showBusinessTypePicker() {
        List<String> list = new ArrayList<>();
        // Names are added in the same order as businessTypes, so the picker index maps straight
        // back to the type.
        for (int i = 0; i < businessTypes.size(); i++) {
            list.add(businessTypes.get(i).getName());
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                edit_style.setText(list.get(options1));
                // options1 indexes both lists. Picking the third name stores the third type's id.
                businessTypeId = businessTypes.get(options1).getTypeId();
                updateCommitButton();

            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.setTitleText("门店类型");
        pvCustomOptions.show();
    }

    /**
     * Trims text that goes past maxLength, shows a toast and refreshes the commit button after
     * every change. A maxLength of -1 turns the limit off.
     */
    class LengthLimitWatcher implements TextWatcher {
        private final int maxLength;
        private final EditText editText;

        public LengthLimitWatcher(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (maxLength != -1) {
                if (s.length() > maxLength) {
                    // Pasting 17 characters into the 16-character name field keeps the first 16
                    // and puts the cursor at the end. The nested change event sees 16 characters,
                    // which is not over the limit, so the trim does not repeat.
                    editText.setText(s.toString().substring(0, maxLength));
                    editText.setSelection(maxLength);
                    ToastUtils.showShort("详细信息不能超过" + maxLength + "个字，请修改");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs for each of the three limited fields, so the button state follows every edit.
            updateCommitButton();
        }
    }
}
