/*
 * Empty module listed by the home inner component; it adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.home.inner.di;

import dagger.Module;

@Module
public class HomeInnerModule {
}
