/*
 * Shared activity base: it keeps the activity in ActivityStack from onCreate to onDestroy, owns a
 * ButterKnife binding and a lazily created CompositeDisposable, and releases EventBus
 * registration, presenter, subscriptions and bindings on destroy. Subclasses supply the abstract
 * hooks, which onCreate calls in a fixed order.
 */
package com.bravinex.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bravinex.baselib.utils.ActivityStack;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面基类：onCreate 里依次 setContentView(getLayoutId())、ButterKnife 绑定、initView（注入
 * presenter）、presenter.attachView、initListener、initData；onDestroy 时解绑并取消订阅。
 */
public abstract class YCBaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    /** 由 BaseActivityMembersInjector 在 initView 的注入中填入 */
    protected P presenter;
    /** 页面名，打日志和统计事件时用 */
    protected String tag = getClass().getSimpleName();
    private Unbinder unbinder;
    private CompositeDisposable disposables;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks up views in the content just
        // set; initView and later hooks then see bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        // The presenter stays null when initView injects none, and attachView is skipped; the
        // unchecked cast needs the subclass to implement V.
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses may or may not register with EventBus; the check unregisters only those that
        // did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.initView();
        }
        clearDisposables();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityStack.getInstance().removeActivity(this);
    }

    /** RxTransformers.bindYCBaseActivity 把订阅登记到这里，页面销毁时一并取消 */
    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added later at once, so a fresh one is
        // made after clearDisposables or an outside dispose.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            // Nulling lets addDisposable build a new container if subscriptions are added after
            // clearing.
            disposables = null;
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** 布局 id */
    protected abstract int getLayoutId();

    /** 标题栏 view 的 id，没有时为 0 */
    protected abstract int getTitleBarId();

    /** 注入 presenter 等 */
    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
