/*
 * Shows product categories as a vertical tab list, with the selected tab's subcategory page in a
 * child fragment. initListener asks the presenter for tabs for the current storehouse. showTabs
 * refills the shared tabList, refreshTabs picks the tab matching pendingBigTypeCode or else the
 * first one, and selectTab swaps a ClassifyInnerFragment into fl_view. A PageStatusLayout around
 * llPopWindow switches between empty, error and content states, and EventBus events can preselect
 * a tab or trigger a reload.
 */
package com.bravinex.cxrbusinessclient.ui.classify;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseFragment;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ConvertUtils;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.baselib.views.pagestatus.BaseLoadingLayout;
import com.bravinex.baselib.views.pagestatus.PageStatusLayout;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.classify.adapter.ClassifyFragmentAdapter;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassIfyTabListBean;
import com.bravinex.cxrbusinessclient.ui.classify.bean.ClassifyTabRequest;
import com.bravinex.cxrbusinessclient.ui.classify.component.ClassifyModule;
import com.bravinex.cxrbusinessclient.ui.classify.component.DaggerClassifyComponent;
import com.bravinex.cxrbusinessclient.ui.classify.inner.ClassifyInnerFragment;
import com.bravinex.cxrbusinessclient.ui.searchGoods.SearchGoodsActivity;
import com.bravinex.cxrbusinessclient.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分类
 */

public class ClassifyFragment extends YCBaseFragment<ClassifyContract.View, ClassifyPresenter> implements ClassifyContract.View {


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fillStatusBarView)
    View mStatusBar;
    @BindView(R.id.rect_tab)
    RecyclerView rectTab;
    @BindView(R.id.fl_view)
    FrameLayout flView;
    @BindView(R.id.ll_popwindow)
    LinearLayout llPopWindow;
    /**
     * Created in initData rather than bound by id; showTabs and the error and empty callbacks use
     * it, so they must not run before initData.
     */
    PageStatusLayout statusLayout;

    /**
     * Passed to the adapter at creation and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private List<ClassIfyTabListBean> tabList = new ArrayList<>();
    private ClassifyFragmentAdapter tabAdapter;
    //待选中的大类代码
    private int pendingBigTypeCode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_classify3;
    }

    @Override
    protected void initView() {
        // Injects the ClassifyPresenter used by requestTabs and the retry listener, so those calls
        // depend on this having run.
        DaggerClassifyComponent
                .builder()
                .baseComponent(YCAppContext.getInstance().getAppComponent())
                .classifyModule(new ClassifyModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData() {

        LinearLayout.LayoutParams paramsLL = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();

        paramsLL.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Sizes the filler view to the status bar height so the content starts below it.
        paramsLL.height = LocationUtils.getStatusBarHeight(getActivity());
        mStatusBar.setLayoutParams(paramsLL);

        EventBus.getDefault().register(this);//订阅

        statusLayout = BaseLoadingLayout.wrap(getActivity(), llPopWindow);
        statusLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
        statusLayout.showEmpty();
        statusLayout.configureEmptyAgreeButton(false, "", false);
        View.OnClickListener ocl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the presenter's attached flag before retrying; requestTabs passes that
                // flag into the ResponseSubscriber it builds.
                presenter.setAttached(false);
                requestTabs();
            }
        };
        statusLayout.setErrorClickListener(ocl);
        statusLayout.setEmptyClickListener(ocl);

        rectTab.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tabAdapter = new ClassifyFragmentAdapter(tabList);
        rectTab.setAdapter(tabAdapter);

        tabAdapter.setOnTabClickListener(new ClassifyFragmentAdapter.OnTabClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTab(position);
            }
        });
    }

    @Override
    public void initListener() {
        requestTabs();
    }

    private void requestTabs() {
        ClassifyTabRequest tabRequest = new ClassifyTabRequest();
        // Every tab request is scoped to the storehouse code currently held by YCAppContext.
        tabRequest.setStorehouseCode(YCAppContext.getInstance().getStorehouseCode().getStorehouseCode());
        presenter.requestTabs(tabRequest);

    }

    @OnClick(R.id.ll_search)
    void OnclickView(View v) {
        if (v.getId() == R.id.ll_search) {
            //跳转到搜索页面
            openActivity(SearchGoodsActivity.class);
        }
    }

    @Subscribe
    public void event(EventBean bean) {
        switch (bean.getEvent()) {
            case 524579:// 指定tab选择
                // The code is remembered even when tabs are not loaded yet, so the next
                // refreshTabs selects it. If tabs exist, the first one whose bigTypeCode string
                // equals the number (12 matches "12", not "012") is highlighted and opened.
                pendingBigTypeCode = bean.getNum();
                //通知适配器选中tab
                if (tabList != null && tabList.size() > 0) {
                    for (int i = 0; i < tabList.size(); i++) {
                        if (tabList.get(i).getBigTypeCode().equals(String.valueOf(bean.getNum()))) {
                            tabAdapter.selectTab(i);
                            selectTab(i);
                            break;
                        }
                    }
                }
                break;
            case 524597:
                // Reloads the same way as the retry listener, clearing the attached flag first.
                presenter.setAttached(false);
                requestTabs();
                break;
            case 524625:
                // Reloads without touching the attached flag.
                initListener();
                break;
        }
    }

    @Override
    protected void pauseLoading() {
    }

    @Override
    public void showTabs(List<ClassIfyTabListBean> tabs) {

        // Content is shown before the comparison, so a reload after an error page reveals the list
        // even when the data is unchanged.
        statusLayout.showContent();
        rectTab.setVisibility(View.VISIBLE);
        // Mutual containsAll treats lists with the same elements as equal, regardless of order or
        // duplicates. So [A, A, B] against [A, B] keeps the current tabs, the selection and the
        // inner page.
        if (tabList.containsAll(tabs) && tabs.containsAll(tabList)) {
            return;
        }

        tabList.clear();
        tabList.addAll(tabs);
        refreshTabs();
    }

    public void refreshTabs() {

        if (!tabList.isEmpty()) {
            int selectedIdx = findSelectedIndex();
            // Marks the chosen tab for the adapter and opens its inner page before the list is
            // redrawn.
            tabList.get(selectedIdx).setSelect(true);
            selectTab(selectedIdx);
        }
        tabAdapter.notifyDataSetChanged();
    }

    private int findSelectedIndex() {
        for (int i = 0; i < tabList.size(); i++) {

            //如果有传过来的值就选中这个
            if (ConvertUtils.toInt((Object) tabList.get(i).getBigTypeCode()) == pendingBigTypeCode) {
                return i;
            }
        }
        // With pendingBigTypeCode still -1 and codes such as "3" and "7", nothing matches and the
        // first tab is used.
        return 0;
    }

    public void selectTab(int position) {
        // Inserts a "全部" entry with an empty middle code at the head of the bean's own subcategory
        // list when that entry is not already first. Later selections of the same tab then find it
        // there and add nothing.
        if (tabList.get(position).getMiddleTypeList() != null && tabList.get(position).getMiddleTypeList().size() > 0) {
            //此处需要先看下有没有中分类的“全部”，如果没有要手动先添加一个标签“全部”
            ClassIfyTabListBean.MiddleTypeList listBean = (ClassIfyTabListBean.MiddleTypeList) tabList.get(position).getMiddleTypeList().get(0);
            String middleTypeName = listBean.getMiddleTypeName();
            if (!middleTypeName.equals("全部")) {
                ClassIfyTabListBean.MiddleTypeList allMiddle = new ClassIfyTabListBean.MiddleTypeList();
                allMiddle.setMiddleTypeName("全部");
                allMiddle.setMiddleTypeCode("");
                List<ClassIfyTabListBean.MiddleTypeList> middleTypeList = tabList.get(position).getMiddleTypeList();
                middleTypeList.add(0, allMiddle);
            }
        }


        // The cast requires getMiddleTypeList to return an ArrayList; a null list is passed
        // through as null.
        ClassifyInnerFragment innerFragment = ClassifyInnerFragment.newInstance(tabList.get(position).getBigTypeCode(), (ArrayList<ClassIfyTabListBean.MiddleTypeList>) tabList.get(position).getMiddleTypeList(), tabList.get(position));
        replaceFragment(innerFragment);

    }

    @Override
    public void showError(YCException e) {
        // Reached from the presenter's onFailure: this toasts and switches to the error page,
        // whose click listener retries. handleError only toasts and leaves the page as it is.
        ToastUtils.showShort(e.getMsg());
        statusLayout.showError();
    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStatusCode(int code) {
        // The status code is not inspected; any call clears the tabs, shows the empty page and
        // hides the tab list. Because tabList is then empty, the next showTabs rebuilds
        // everything.
        if (tabAdapter != null) {
            tabList.clear();
            tabAdapter.notifyDataSetChanged();
        }

        statusLayout.setEmptyDrawable(getResources().getDrawable(R.mipmap.def_icon_classify));
        statusLayout.showEmpty("暂无商品信息");
        statusLayout.configureEmptyAgreeButton(false, "", false);
        ToastUtils.showShort("暂无数据");
        rectTab.setVisibility(View.GONE);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_view, fragment);
        ft.commit();

    }

    @Override
    protected boolean loadLazyData() {
        return true;
    }
}
