/*
 * Shows the outcome of a shop submission from an ApplyShopAuditInfoBean passed in the launching
 * Intent. initView injects the presenter, and initListener reads the extras, fills the header,
 * title and content texts, and picks a status image. The finish button returns to MainActivity.
 * The reset button asks the presenter for shop info and, through openApplyBusiness, reopens
 * ApplyBusinessActivity with it. When the screen was opened with jumpSource 2, leaving it by the
 * finish button or by back also posts an EventBus event.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.ApplyShopAuditInfoBean;
import com.bravinex.cxrbusinessclient.bean.response.GetShopInfoResponse;
import com.bravinex.cxrbusinessclient.ui.applyBusiness.ApplyBusinessActivity;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.di.CommitResultModule;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.di.DaggerBusinessCommitSuccessComponent;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 商家内容提交结果页
 */
public class BusinessCommitSuccessActivity extends YCBaseActivity<BusinessCommitContract.View2, BusinessCommitPresenter> implements BusinessCommitContract.View2 {


    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_reset_applybussiness)
    TextView tv_reset_applybussiness;
    private ApplyShopAuditInfoBean applyShopAuditInfo;
    /**
     * Stays -1 unless the Intent carries a "jumpSource" extra; only the value 2 changes behaviour
     * in this class.
     */
    private int jumpSource = -1;

    @Override
    protected void initView() {
        // Injection sets the presenter that the reset click calls, with a fresh CommitResultModule
        // passed to the builder.
        DaggerBusinessCommitSuccessComponent.builder()
                .appComponent(YCAppContext.getInstance2().getAppComponent())
                .commitResultModule(new CommitResultModule())
                .build().inject(this);
    }

    @Override
    protected void initListener() {
        //获取带来的数据
        applyShopAuditInfo = (ApplyShopAuditInfoBean) getIntent().getSerializableExtra("applyShopAuditInfoBean");
        jumpSource = getIntent().getIntExtra("jumpSource", -1);

        //显示数据
        if (!TextUtils.isEmpty(applyShopAuditInfo.getHeadInfo())) {
            // TextUtils.isEmpty covers both null and empty head info, so either one falls back to
            // the fixed title below.
            tv_back.setText(applyShopAuditInfo.getHeadInfo());
        } else {
            tv_back.setText("\u8ba4\u8bc1\u7ed3\u679c");
        }
        tv_title.setText(applyShopAuditInfo.getTitle());
        tv_content.setText(applyShopAuditInfo.getContent());


        //设置图片

        if (applyShopAuditInfo.getAuditStatus() == 0) {
            // Statuses 0, 1 and 2 each pick a different image; any other value sets no image here
            // and leaves the reset button as it is.
            iv_status.setImageResource(R.mipmap.ic_salesroom_state_wait);
        } else if (applyShopAuditInfo.getAuditStatus() == 1) {
            iv_status.setImageResource(R.mipmap.ic_salesroom_state_finish);
        } else if (applyShopAuditInfo.getAuditStatus() == 2) {
            iv_status.setImageResource(R.mipmap.ic_salesroom_state_failed);
            // The reset button is made visible only for status 2, so only that state lets the user
            // fetch shop info and reopen ApplyBusinessActivity.
            tv_reset_applybussiness.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_business_commit;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onStatusCode(int code) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_finish, R.id.tv_reset_applybussiness})
    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // With jumpSource 2, event 524641 is posted before navigating, as onBackPressed
                // also does, so both ways out send the same event.
                if (jumpSource == 2) {
                    EventBus.getDefault().post(new EventBean(524641));
                }
                openActivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_reset_applybussiness://重新认证
                // The reply arrives asynchronously in openApplyBusiness; errors come back as
                // toasts through showError or handleError.
                presenter.loadShopInfo();
                break;

            default:
                break;
        }
    }

    @Override
    public void openApplyBusiness(GetShopInfoResponse getShopInfoResponse) {
        // Opens ApplyBusinessActivity with type 2 and the fetched shop info under "shopInfo",
        // using request code 21, then finishes this screen.
        Intent intent = new Intent(this, ApplyBusinessActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("shopInfo", getShopInfoResponse);
        startActivityForResult(intent, 21);
        finish();
    }


    /**
     * Both error paths show the same long toast of the exception's message.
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
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the event is posted after the base back handling.
        if (jumpSource == 2) {
            EventBus.getDefault().post(new EventBean(524641));
        }
    }
}
