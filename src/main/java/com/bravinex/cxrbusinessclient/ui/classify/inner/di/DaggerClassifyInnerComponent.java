/*
 * Implements the category-content component. The builder requires an AppComponent, and initialize
 * then wires a presenter factory into the fragment's members injector. inject only runs that
 * injector, and the factory creates a new presenter on each get.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.classify.inner.ClassifyInnerFragment;
import com.bravinex.cxrbusinessclient.ui.classify.inner.ClassifyInnerFragment_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.classify.inner.ClassifyInnerPresenter;
import com.bravinex.cxrbusinessclient.ui.classify.inner.ClassifyInnerPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassifyInnerComponent implements ClassifyInnerComponent {
  private MembersInjector<ClassifyInnerFragment> membersInjector;

  private Provider<ClassifyInnerPresenter> presenterProvider;

  private DaggerClassifyInnerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }


  /**
   * The presenter provider must exist before the members injector is created, because the injector
   * captures it.
   */
  private void initialize(final Builder builder) {
    // A no-op injector is passed, so presenters receive no field injection after construction.
    this.presenterProvider = ClassifyInnerPresenter_Factory.create(MembersInjectors.noOp());

    this.membersInjector = ClassifyInnerFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ClassifyInnerFragment classifyInnerFragment) {
    membersInjector.injectMembers(classifyInnerFragment);
  }

  public static final class Builder {
    /**
     * Holds the required AppComponent. build refuses to continue while it is null.
     */
    private AppComponent module;

    private Builder() {  
    }

    public ClassifyInnerComponent build() {  
      // Building without setAppComponent fails with an IllegalStateException that names the
      // missing type.
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassifyInnerComponent(this);
    }
    
    /**
     * Only null-checks the given module and returns the builder. ClassifyInnerModule declares
     * nothing, so there is nothing to store.
     */
    @Deprecated
    public Builder setModule(ClassifyInnerModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    
    public Builder setAppComponent(AppComponent module) {  
      // A null argument throws here, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
