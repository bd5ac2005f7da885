/*
 * Empty Dagger module listed by ApplyBusinessComponent; it adds no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness.di;

import dagger.Module;

@Module
public class ApplyBusinessModule {
}
