/*
 * Screen for adding (type 1) or editing (type 2) one shop contact. It reads the mode, the contact
 * id and a product-pay flag from its launch intent, and in edit mode it loads the existing
 * contact. On confirm it checks the name and phone, then sends an add or update request through
 * the injected presenter; the delete button sends a delete request. Results come back through the
 * ReceiverUpdateView callbacks, and each successful write closes the screen. ifDefault mirrors the
 * selected state of iv_default and is the value sent.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.common.bean.HeaderInfo;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.AddMinePersonRequest;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ReceiverBean;
import com.bravinex.cxrbusinessclient.ui.receiver.bean.ShopPersonRequest;
import com.bravinex.cxrbusinessclient.ui.receiver.update.component.DaggerUpdateReceiverComponent;
import com.bravinex.cxrbusinessclient.ui.receiver.update.component.UpdateReceiverModule;

public class UpdateReceiverActivity extends YCBaseActivity<ReceiverUpdateContract.ReceiverUpdateView, UpdateReceiverPresenter> implements ReceiverUpdateContract.ReceiverUpdateView {

    @BindView(R.id.iv_default)
    ImageView iv_default;
    @BindView(R.id.edit_user_name)
    EditText edit_user_name;
    @BindView(R.id.edit_user_phone)
    EditText edit_user_phone;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * 1 means add and 2 means edit. Any other value shows the edit title but loads nothing, and
     * confirm then sends nothing.
     */
    private int type = 1;
    private boolean ifDefault = false; // 是否是默认地址
    private String lon;
    private String lat;
    /**
     * Read from the intent only in edit mode; it stays 0 in add mode.
     */
    private int shopPersonId;
    private static final String EXTRA_SHOP_PERSON_ID = "shopPersonId";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_IS_PRODUCT_PAY = "isProductPay";

    private boolean isProductPay; // 是否在商品支付进入


    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for an Application context, which has no task to start
     * an activity into; activity contexts skip it.
     */
    public static Intent newIntent(Context context, int shopPersonId, int type, boolean isProductPay) {
        Intent intent = new Intent(context, UpdateReceiverActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_IS_PRODUCT_PAY, isProductPay);
        intent.putExtra(EXTRA_SHOP_PERSON_ID, shopPersonId);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    public static void start(Context context, int shopPersonId, int type, boolean isProductPay) {
        Intent starter = newIntent(context, shopPersonId, type, isProductPay);
        context.startActivity(starter);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Injection happens here, which gives presenter a value for the request calls made later.
        DaggerUpdateReceiverComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .updateReceiverModule(new UpdateReceiverModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_update_receiver;
    }


    @Override
    protected void initListener() {
        // Missing extras fall back to add mode and to a launch from outside product pay.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        isProductPay = getIntent().getBooleanExtra(EXTRA_IS_PRODUCT_PAY, false);

        if (type == 1) {
            tv_back.setText("人员信息新增");
        } else {
            tv_back.setText("人员信息编辑");
        }


    }

    @Override
    protected void initData() {
        // Uses the type read in initListener. In edit mode the form is filled later, when the
        // presenter calls showReceiver.
        if (type == 2) {
            shopPersonId = getIntent().getIntExtra(EXTRA_SHOP_PERSON_ID, 0);
            ShopPersonRequest request = new ShopPersonRequest();
            request.setId(shopPersonId);
            presenter.loadShopPerson(request);
        }
        // Delete stays visible only when editing an existing contact outside the product-pay flow.
        if (type == 1 || isProductPay) {
            tv_delete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_default, R.id.ll_back, R.id.tv_delete, R.id.tv_sure})
    void OnClickView(View v) {
        switch (v.getId()) {

            case R.id.iv_default:

                // Flag and icon change together, so the value sent always matches what is shown.
                if (iv_default.isSelected()) {
                    iv_default.setSelected(false);
                    ifDefault = false;
                } else {
                    ifDefault = true;
                    iv_default.setSelected(true);
                }

                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_delete:
                // Sends the id taken from the intent; in add mode the button is hidden and the id
                // stays 0.
                ShopPersonRequest request = new ShopPersonRequest();
                request.setId(shopPersonId);
                presenter.deleteMinePerson(request);


                break;
            case R.id.tv_sure:
                    // Both fields must be non-empty before the phone check runs, which also keeps
                    // charAt(0) from failing on empty text.
                    if (!TextUtils.isEmpty(edit_user_name.getText().toString()) && !TextUtils.isEmpty(edit_user_phone.getText().toString())) {
                        String phone = edit_user_phone.getText().toString().charAt(0) + "";
                        // Accepts text that is 11 characters long and starts with 1. For example,
                        // 13812345678 passes, while 23812345678 or the 10-character 1381234567
                        // shows the phone toast.
                        if (phone.equals("1") && edit_user_phone.getText().toString().length() == 11) {

                            if (type == 1) {
                                AddMinePersonRequest request1 = new AddMinePersonRequest();
                                request1.setLinkmanName(edit_user_name.getText().toString());
                                request1.setMobile(edit_user_phone.getText().toString());
                                // The shop id is taken from the app's header info when present;
                                // otherwise the add request goes without it.
                                HeaderInfo headerInfo = YCAppContext.getInstance2().getHeaderInfo();
                                if (headerInfo != null && headerInfo.getShopId() != null) {
                                    request1.setShopId(headerInfo.getShopId());
                                }
                                request1.setIfDefault(ifDefault);
                                presenter.addMinePerson(request1);

                            } else if (type == 2) {
                                // Update identifies the contact by shopPersonId instead of a shop
                                // id.
                                AddMinePersonRequest request1 = new AddMinePersonRequest();
                                request1.setLinkmanName(edit_user_name.getText().toString());
                                request1.setMobile(edit_user_phone.getText().toString());
                                request1.setIfDefault(ifDefault);
                                request1.setShopPersonId(shopPersonId);
                                presenter.updateMinePerson(request1);
                            }

                        } else {
                            ToastUtils.showShort("请输入正确的手机号");
                        }
                    } else {
                        ToastUtils.showShort("用户信息不能为空");
                    }

                break;
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showReceiver(ReceiverBean receiverBean) {
        // A null default flag counts as not default. Setting ifDefault together with the icon
        // means a save without touching the toggle keeps the loaded value.
        edit_user_name.setText(receiverBean.getLinkmanName());
        edit_user_phone.setText(receiverBean.getMobile());
        if (receiverBean.getIfDefault() != null && receiverBean.getIfDefault()) {
            iv_default.setSelected(true);
            ifDefault = true;
        } else {
            ifDefault = false;
            iv_default.setSelected(false);
        }
    }

    @Override
    public void onAddSuccess(boolean isSuccess) {
        // On failure the screen stays open, so the user can try again.
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void onUpdateSuccess(boolean isSuccess) {
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void onDeleteSuccess(boolean isSuccess) {
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void handleError(YCException ex) {
        ToastUtils.showShort(ex.getMsg());
    }

    @Override
    public void showError(YCException ex) {
        ToastUtils.showShort(ex.getMsg());
    }

    @Override
    public void onStatusCode(int statusCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 21, a non-empty selectAddress extra means lon and lat strings came back.
        // They are stored in the fields and parsed as floats, with latitude passed first as LatLng
        // expects.
        if (requestCode == 21) {
            if (data.getStringExtra("selectAddress") != null &&
                    !TextUtils.isEmpty(data.getStringExtra("selectAddress"))) {
                String lonStr = data.getStringExtra("lon");
                lon = lonStr;
                lat = data.getStringExtra("lat");
                LatLng latLng = new LatLng(Float.valueOf(lat), Float.valueOf(lon));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back key press sets RESULT_OK with an empty intent before finishing, so the caller
        // gets RESULT_OK whenever the user leaves with back.
        if (keyCode == KeyEvent.KEYCODE_BACK       //表示按返回键
                && event.getAction() == KeyEvent.ACTION_DOWN) {  //表示按下
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
