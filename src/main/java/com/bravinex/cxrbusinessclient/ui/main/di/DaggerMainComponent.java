/*
 * Dagger component for the main screen. The builder requires an AppComponent, construction wires a
 * MainPresenter factory into the MainActivity members injector, and inject pushes the activity
 * through that injector. appComponent must be set before build, or build throws.
 */
package com.bravinex.cxrbusinessclient.ui.main.di;

import com.bravinex.baselib.di.AppComponent;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity;
import com.bravinex.cxrbusinessclient.ui.main.MainActivity_MembersInjector;
import com.bravinex.cxrbusinessclient.ui.main.MainPresenter;
import com.bravinex.cxrbusinessclient.ui.main.MainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent
  implements MainComponent
{
  private MembersInjector<MainActivity> activityMembersInjector;
  private Provider<MainPresenter> presenterProvider;
  
  private DaggerMainComponent(Builder builder)
  {
    assert (builder != null);
    configure(builder);
  }
  
  public static Builder builder()
  {
    return new Builder();
  }
  
  private void configure(Builder builder)
  {
    // The presenter gets a no-op members injector, so the factory only constructs it, and being
    // unscoped it makes a new one per get.
    this.presenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp());
    this.activityMembersInjector = MainActivity_MembersInjector.create(this.presenterProvider);
  }
  
  @Override
  public void inject(MainActivity activity)
  {
    this.activityMembersInjector.injectMembers(activity);
  }
  
  public static final class Builder
  {
    /**
     * Checked by build but not read when the component is configured.
     */
    private AppComponent appComponent;
    
    private Builder() {}
    
    public MainComponent build()
    {
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
    
    @Deprecated
    public Builder mainModule(MainModule mainModule)
    {
      Preconditions.checkNotNull(mainModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent)
    {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
