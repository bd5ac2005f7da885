package com.bravinex.baselib.base;

import android.view.View;

/**
 * 首页 Fragment 基类：同 YCBaseFragment，只是钩子不同——initListeners 注入 presenter，
 * initViews(view) 随后初始化视图，initData 加载数据（loadLazyData() 为 true 时推迟到第一次对
 * 用户可见）；变为不可见时调用 releaseLazyData()。
 */
public abstract class YCBaseFragment_home<V, P extends BasePresenter<V>> extends YCBaseFragment<V, P> {

    @Override
    protected void initView() {
        initListeners();
        initViews(getView());
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void pauseLoading() {
        releaseLazyData();
    }

    /** 注入 presenter 等 */
    protected abstract void initListeners();

    public abstract void initViews(View view);

    /** 变为不可见时调用 */
    protected abstract void releaseLazyData();
}
