/*
 * Dagger factory for MainModule's LinearLayoutManager: get calls the module's provider method and
 * rejects a null result, while the static proxy calls it directly without that check.
 */
package com.bravinex.cxrbusinessclient.ui.main.di;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideLinearLayoutManagerFactory
  implements Factory<LinearLayoutManager>
{
  private final MainModule module;
  
  public MainModule_ProvideLinearLayoutManagerFactory(MainModule module)
  {
    assert (module != null);
    this.module = module;
  }
  
  @Override
  public LinearLayoutManager get()
  {
    // A null from provideLinearLayoutManager throws here with the quoted message instead of being
    // returned.
    return Preconditions.checkNotNull(this.module.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<LinearLayoutManager> create(MainModule module)
  {
    return new MainModule_ProvideLinearLayoutManagerFactory(module);
  }
  
  public static LinearLayoutManager proxyProvideLinearLayoutManager(MainModule module)
  {
    return module.provideLinearLayoutManager();
  }
}
