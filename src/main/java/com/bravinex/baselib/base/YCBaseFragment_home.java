package com.bravinex.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页 Fragment 基类：加载 getLayoutId() 并绑定 ButterKnife 后依次 initListeners（注入
 * presenter）、presenter.attachView、initViews(view)、initData。loadLazyData() 为 true 时
 * initData 推迟到第一次对用户可见；变为不可见时调用 releaseLazyData()。
 */
public abstract class YCBaseFragment_home<V, P extends BasePresenter<V>> extends Fragment {
    /** 由 HomeFragmentMembersInjector 在 initListeners 的注入中填入 */
    protected P presenter;
    /** 页面名，打日志和统计事件时用 */
    protected String tag = getClass().getSimpleName();
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initListeners();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initViews(view);
        viewReady = true;
        dataLoaded = false;
        if (!loadLazyData() || getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            loadData();
        } else {
            releaseLazyData();
        }
    }

    private void loadData() {
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.initView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected abstract int getLayoutId();

    /** 注入 presenter 等 */
    protected abstract void initListeners();

    public abstract void initViews(View view);

    public abstract void initData();

    /** true：第一次对用户可见时才加载 */
    protected abstract boolean loadLazyData();

    /** 变为不可见时调用 */
    protected abstract void releaseLazyData();
}
