/*
 * Declares a Dagger module with no provider methods, so it contributes no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.buy.result.component;

import dagger.Module;

@Module
public class PayResultModule {
}
