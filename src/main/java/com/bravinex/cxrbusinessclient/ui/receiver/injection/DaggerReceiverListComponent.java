/*
 * Builds the object graph that fills ReceiverListActivity's injected fields. A builder collects
 * the AppComponent, build creates the component, and inject passes the activity to a members
 * injector holding a presenter provider. The presenter provider wraps a no-op members injector, so
 * the presenter gets constructor injection only. appComponent must be set before build, or build
 * throws.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.injection;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListActivity;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListPresenter;
import com.bravinex.cxrbusinessclient.ui.receiver.ReceiverListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReceiverListComponent implements ReceiverListComponent {
  private Provider<ReceiverListPresenter> presenterProvider;
  private MembersInjector<ReceiverListActivity> membersInjector;

  private DaggerReceiverListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider is created first because the activity's members injector takes it as its
   * argument.
   */
  private void initialize(final Builder builder) {
    this.presenterProvider =
        ReceiverListPresenter_Factory.create(MembersInjectors.<ReceiverListPresenter>noOp());

    this.membersInjector = ReceiverListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ReceiverListActivity activity) {
    // Fills the activity's fields through the injector prepared in initialize.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ReceiverListComponent build() {
      // Fails fast when appComponent was never supplied, naming the missing type in the message.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiverListComponent(this);
    }

    @Deprecated
    public Builder receiverModule(ReceiverListModule receiverModule) {
      Preconditions.checkNotNull(receiverModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here already, so build's check only catches a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
