/*
 * Builds the injection graph for UpdateReceiverActivity. The Builder must be given an AppComponent
 * before build(). initialize then wires a presenter provider into the activity's members injector.
 * The provider comes from UpdateReceiverPresenterFactory with a no-op members injector and is not
 * scoped, so each injection gets a new presenter. inject() hands the activity to
 * UpdateReceiverActivity_MembersInjector, which fills its injected members from that provider.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverActivity;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverPresenter;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdateReceiverComponent implements UpdateReceiverComponent {
  private Provider<UpdateReceiverPresenter> presenterProvider;

  private MembersInjector<UpdateReceiverActivity> membersInjector;

  private DaggerUpdateReceiverComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.presenterProvider =
        UpdateReceiverPresenterFactory.create(
            MembersInjectors.<UpdateReceiverPresenter>noOp());

    this.membersInjector =
            UpdateReceiverActivity_MembersInjector.create(
                presenterProvider);
  }

  @Override
  public void inject(UpdateReceiverActivity activity) {
    membersInjector.injectMembers(activity);
  }


  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public UpdateReceiverComponent build() {
      // build() throws IllegalStateException naming AppComponent when appComponent() was not
      // called first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateReceiverComponent(this);
    }

    @Deprecated
    public Builder updateReceiverModule(UpdateReceiverModule updateReceiverModule) {
      Preconditions.checkNotNull(updateReceiverModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
