/*
 * Declares the injector for SelectMapAddressActivity under FragmentScope, depending on
 * AppComponent and the empty SelectMapAddressModule; DaggerSelectMapAddressComponent implements
 * it.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.SelectMapAddressActivity;

import dagger.Component;

@FragmentScope
@Component(modules = SelectMapAddressModule.class ,dependencies = AppComponent.class)
public interface SelectMapAddressComponent {
    void inject(SelectMapAddressActivity activity);
}
