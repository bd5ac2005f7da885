/*
 * Shows the current shop's details and opens the screen for editing them. initView injects the
 * presenter through a Dagger component, and initData asks that presenter to load the shop info.
 * The presenter answers through showShopInfo, which caches the response in shopInfo and fills the
 * views, or through the error callbacks, which show a toast. The update button passes the cached
 * info to ApplyBusinessActivity. Coming back from that screen triggers a reload, so the page
 * reflects any edits.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.di.DaggerUpdateSalesroomMessageComponent;
import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.di.UpdateSalesroomMessageModule;

public class UpdateSalesroomMessageActivity extends YCBaseActivity<UpdateSalesroomContract.View2, UpdateSalesroomMessagePresenter> implements UpdateSalesroomContract.View2 {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_update_btn)
    LinearLayout llUpdateBtn;
    @BindView(R.id.tv_update_btn)
    TextView tv_update_btn;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.tv_salesroom_id)
    TextView tvSalesroomId;
    @BindView(R.id.tv_salesroom_name)
    TextView tvSalesroomName;
    @BindView(R.id.tv_salesroom_syle)
    TextView tvSalesroomSyle;
    @BindView(R.id.tv_salesroom_address)
    TextView tvSalesroomAddress;
    @BindView(R.id.tv_salesroom_address_room)
    TextView tvSalesroomAddressRoom;
    @BindView(R.id.tv_salesroom_link_name)
    TextView tvSalesroomLinkName;
    @BindView(R.id.salesroom_photo)
    ImageView salesroomPhoto;

    //门店信息
    private GetShopInfoResponse shopInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_updatesalesroom_message;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The presenter field is filled through this component, so any presenter call depends on
        // this injection having already run.
        DaggerUpdateSalesroomMessageComponent.builder()
                .setAppComponent(YCAppContext.getInstance().getAppComponent())
                .setModule(new UpdateSalesroomMessageModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Only starts the request; the result arrives later through showShopInfo, handleError or
        // showError.
        presenter.loadShopInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.ll_back, R.id.ll_update_btn})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_update_btn:
                // shopInfo stays null until a load succeeds, for example when the first request
                // failed or is still pending. In that case a tap retries the fetch instead of
                // opening the editor with no data.
                if (shopInfo == null) {
                    presenter.loadShopInfo();
                } else {
                    Intent intent = new Intent(UpdateSalesroomMessageActivity.this, ApplyBusinessActivity.class);
                    // Type 2 and the cached shopInfo are read by ApplyBusinessActivity. Request
                    // code 21 must match the check in onActivityResult for the reload to happen.
                    intent.putExtra("type", 2);
                    intent.putExtra("shopInfo", shopInfo);
                    startActivityForResult(intent, 21);
                }
                break;
        }
    }

    @Override
    public void showShopInfo(GetShopInfoResponse response) {
        shopInfo = response;
        // A shop id of 1024 produces the label 门店信息(门店ID：1024).
        tvSalesroomId.setText("门店信息(门店ID：" + response.getShopId() + ")");
        tvSalesroomName.setText(response.getShopName());
        tvSalesroomSyle.setText(response.getBusinessTypeName());
        tvSalesroomAddress.setText(response.getAddress());
        tvSalesroomAddressRoom.setText(response.getRoomNumber());
        tvSalesroomLinkName.setText(response.getLinkmanName());
        // Glide loads the photo asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(response.getShopPhoto()).into(salesroomPhoto);
    }

    @Override
    public void showError(YCException e) {
        // Shows the error message as a long toast. handleError below does the same, so server
        // errors and failures look identical to the user.
        ToastUtils.showLong((CharSequence) e.getMsg());
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showLong((CharSequence) e.getMsg());
    }

    @Override
    public void onStatusCode(int code) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the editor by any means, even a
        // cancel, reloads the shop info.
        if (requestCode == 21) {
            presenter.loadShopInfo();
        }
    }
}
