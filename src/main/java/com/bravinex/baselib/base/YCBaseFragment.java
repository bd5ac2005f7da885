/*
 * Fragment base that separates view setup from data loading: onViewCreated binds views, attaches
 * the presenter and marks the view ready, and loadData runs initData then initListener at most
 * once per created view, right away or, for lazy subclasses, when setUserVisibleHint reports
 * visibility. View unbinding waits until onDestroy rather than onDestroyView.
 */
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
 * Fragment 基类：onCreateView 里加载 getLayoutId() 并绑定 ButterKnife，随后 initView（注入
 * presenter）、presenter.attachView、initData、initListener。loadLazyData() 为 true 时，
 * initData/initListener 推迟到第一次对用户可见；变为不可见时调用 pauseLoading()。
 */
public abstract class YCBaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    /** 由 BaseFragmentMembersInjector 在 initView 的注入中填入 */
    protected P presenter;
    /** 页面名，打日志和统计事件时用 */
    protected String tag = getClass().getSimpleName();
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;
    /**
     * True between onViewCreated and onDestroyView; visibility hints outside that span are
     * ignored.
     */
    private boolean viewReady;
    /**
     * Reset to false in each onViewCreated, so a recreated view loads its data again.
     */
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
        initView();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        viewReady = true;
        dataLoaded = false;
        // Example: loadLazyData false loads at once; true with the hint false waits for
        // setUserVisibleHint(true).
        if (!loadLazyData() || getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped; onViewCreated reads
        // getUserVisibleHint itself to catch up.
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            loadData();
        } else {
            // pauseLoading runs on every change to invisible while the view exists, even if data
            // was never loaded.
            pauseLoading();
        }
    }

    private void loadData() {
        // Repeated visibility changes call loadData each time; the flag keeps initData and
        // initListener to one run per view.
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        initData();
        initListener();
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
    }

    /** Views stay bound until here: subclasses still use them after super.onDestroyView() (HomeFragment's banner). */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
    protected abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /** true：第一次对用户可见时才加载 */
    protected abstract boolean loadLazyData();

    /** 变为不可见时调用 */
    protected abstract void pauseLoading();
}
