/*
 * Implements GoodsDetailComponent by wiring a presenter factory into the activity's members
 * injector once, at construction. Builder.build requires an AppComponent, the constructor calls
 * initialize, and inject just forwards to the stored injector.
 */
package com.bravinex.cxrbusinessclient.ui.goodsDetail1.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailPresenter;
import com.bravinex.cxrbusinessclient.ui.goodsDetail1.GoodsDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsDetailComponent implements GoodsDetailComponent {
  private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  private MembersInjector<GoodsDetailActivity> activityMembersInjector;

  private DaggerGoodsDetailComponent(Builder builder) {
    assert (builder != null);
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    // With a no-op members injector, presenters are set up by their constructor alone, and since
    // the provider is the bare factory, each get makes a new presenter.
    this.goodsDetailPresenterProvider = GoodsDetailPresenter_Factory.create(MembersInjectors.<GoodsDetailPresenter>noOp());

    // This must run after the line above, because the injector captures the provider field's
    // current value.
    this.activityMembersInjector = GoodsDetailActivity_MembersInjector.create(this.goodsDetailPresenterProvider);
  }

  public void inject(GoodsDetailActivity activity) {
    this.activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is null-checked but never stored, so supplying one has no effect apart from
     * rejecting null.
     */
    @Deprecated
    public Builder setGoodsDetailModule(GoodsDetailModule goodsDetailModule) {
      Preconditions.checkNotNull(goodsDetailModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GoodsDetailComponent build() {
      // Calling build without setAppComponent throws IllegalStateException naming AppComponent's
      // canonical class name.
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerGoodsDetailComponent(this);
    }
  }
}
