/*
 * A Dagger component for the buy-commit screen, scoped with FragmentScope, that takes its bindings
 * from BuyCommitModule and AppComponent and exposes a single method that injects a
 * BuyCommitActivity.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.baselib.scope.FragmentScope;
import com.bravinex.cxrbusinessclient.ui.buy.commit.BuyCommitActivity;

import dagger.Component;

@FragmentScope
@Component(
  modules = BuyCommitModule.class,
  dependencies = AppComponent.class
)
public interface BuyCommitComponent {
    void inject(BuyCommitActivity activity);
}
