/*
 * Minimal fragment base with only presenter hooks: once the view is created, the presenter, if
 * injected, is attached with this fragment cast to V, and presenter.initView is called when the
 * view is destroyed.
 */
package com.bravinex.baselib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 只带 presenter 的 Fragment 基类：视图建好后 attachView，视图销毁时释放
 */
public abstract class YCBasicFragment<V, P extends BasePresenter<V>> extends Fragment {
    /** 由 BasicFragmentMembersInjector 填入 */
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.initView();
        }
    }
}
