/*
 * Declares the injector for ReceiverListActivity, scoped with FragmentScope, which draws bindings
 * from ReceiverListModule and from a required AppComponent.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListActivity;

import dagger.Component;

@FragmentScope
@Component(modules = ReceiverListModule.class, dependencies = AppComponent.class)
public interface ReceiverListComponent {
    void inject(ReceiverListActivity activity);
}
