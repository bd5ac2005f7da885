/*
 * Implements the login component by hand. A Builder must be given an AppComponent before build
 * succeeds, and the constructor then runs initialize. initialize wires a LoginPresenter provider
 * into the activity's members injector, which inject then applies to each activity passed in.
 */
package com.bravinex.cxrbusinessclient.ui.login.component;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.login.LoginPresenter;
import com.bravinex.cxrbusinessclient.ui.login.LoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginComponentImpl implements LoginComponent {
    private Provider<LoginPresenter> presenterProvider;

    private MembersInjector<LoginActivity> membersInjector;

    private LoginComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final Builder builder) {
        // The presenter factory gets a no-op members injector, so no fields of the presenter are
        // injected after it is constructed.
        this.presenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp());
        // This must come after the provider is assigned, because the activity injector is created
        // from it here.
        this.membersInjector = LoginActivity_MembersInjector.create(presenterProvider);
    }


    @Override
    public void inject(LoginActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent baseModule;

        private Builder() {
        }

        public LoginComponent build() {
            // Fails fast when baseModule was never called, naming the missing dependency type in
            // the message.
            if (baseModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginComponentImpl(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is
         * no-op.
         */
        @Deprecated
        public Builder loginModule(LoginModule loginModule) {
            // Null is still rejected, though the argument is discarded and the builder returned
            // unchanged.
            Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder baseModule(AppComponent appComponent) {
            // Null is rejected here, so build can only fail if this setter was skipped.
            this.baseModule = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
