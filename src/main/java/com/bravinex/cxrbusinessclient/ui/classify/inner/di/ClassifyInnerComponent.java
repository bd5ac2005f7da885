/*
 * Declares the fragment-scoped injector for the category-content fragment, built from
 * ClassifyInnerModule and depending on AppComponent for shared objects.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.classify.inner.ClassifyInnerFragment;

import dagger.Component;

/**
 * 1: 分类内容fragment对应注解器
 */
@FragmentScope
@Component(modules = ClassifyInnerModule.class, dependencies = AppComponent.class)
public interface ClassifyInnerComponent {
    /**
     * Fills the given fragment's injected members. It should run before the fragment uses its
     * presenter.
     */
    void inject(ClassifyInnerFragment classifyInnerFragment);
}
