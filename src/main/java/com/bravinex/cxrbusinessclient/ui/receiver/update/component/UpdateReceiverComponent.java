/*
 * Declares the Dagger component for the receiver update screen. It depends on AppComponent, lists
 * UpdateReceiverModule, and injects UpdateReceiverActivity under FragmentScope.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverActivity;

import dagger.Component;

@FragmentScope
@Component(modules = UpdateReceiverModule.class, dependencies = AppComponent.class)
public interface UpdateReceiverComponent {
    void inject(UpdateReceiverActivity activity);
}
