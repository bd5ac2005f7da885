/*
 * Declares the FragmentScope injector for UpdateSalesroomMessageActivity. It takes
 * UpdateSalesroomMessageModule and depends on AppComponent, which a caller must supply before
 * building it.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.di;

import com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.UpdateSalesroomMessageActivity;

import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.baselib.di.AppComponent;

import dagger.Component;

@FragmentScope
@Component(modules = UpdateSalesroomMessageModule.class, dependencies = AppComponent.class)
public interface UpdateSalesroomMessageComponent {

    void inject(UpdateSalesroomMessageActivity updateSalesroomMessageActivit);

}
