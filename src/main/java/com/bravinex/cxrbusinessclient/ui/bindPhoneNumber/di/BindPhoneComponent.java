/*
 * Dagger component that injects BindPhoneLoginActivity, built from BindPhoneModule on top of
 * AppComponent and tied to FragmentScope.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;

import dagger.Component;

@FragmentScope
@Component(modules = BindPhoneModule.class, dependencies = AppComponent.class)
public interface BindPhoneComponent {

    void inject(BindPhoneLoginActivity bindPhoneLoginActivity);
}
