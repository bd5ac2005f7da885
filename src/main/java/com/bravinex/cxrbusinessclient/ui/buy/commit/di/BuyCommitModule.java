/*
 * An empty Dagger module with no provider methods, so the presenter comes from its @Inject
 * constructor through PrePayPresenter_Factory.
 */
package com.bravinex.cxrbusinessclient.ui.buy.commit.di;

import dagger.Module;

@Module
public class BuyCommitModule {
}
