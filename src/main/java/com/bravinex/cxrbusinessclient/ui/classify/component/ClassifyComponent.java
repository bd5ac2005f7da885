/*
 * Dagger component, scoped to a fragment, that depends on AppComponent and uses ClassifyModule.
 * Its single method fills the injected fields of a ClassifyFragment.
 */
package com.bravinex.cxrbusinessclient.ui.classify.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.classify.ClassifyFragment;

import dagger.Component;

/**
 * 分类fragment注解绑定
 */
@FragmentScope
@Component(modules = ClassifyModule.class,
        dependencies = AppComponent.class)
public interface ClassifyComponent {
    void inject(ClassifyFragment fragment);
}
