/*
 * Empty Dagger module that contributes no bindings to the component.
 */
package com.bravinex.cxrbusinessclient.ui.V3.selectMapAddress.component;

import dagger.Module;

@Module
public class SelectMapAddressModule {
}
