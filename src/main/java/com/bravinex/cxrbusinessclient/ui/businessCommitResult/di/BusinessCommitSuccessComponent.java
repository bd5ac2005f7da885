/*
 * Dagger component that injects BusinessCommitSuccessActivity, taking AppComponent as a dependency
 * and CommitResultModule as its module, under the FragmentScope annotation.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitSuccessActivity;

import dagger.Component;

@FragmentScope
@Component(modules = CommitResultModule.class, dependencies = AppComponent.class)
public interface BusinessCommitSuccessComponent {
    void inject(BusinessCommitSuccessActivity activity);
}
