/*
 * Empty Dagger module with no provider methods; it only fills the component's module list.
 */
package com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.di;

import dagger.Module;

@Module
public class BindPhoneModule {
}
