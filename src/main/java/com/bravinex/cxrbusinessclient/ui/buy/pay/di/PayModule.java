/*
 * Empty module that PayComponent lists but that provides no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.buy.pay.di;

import dagger.Module;

@Module
public  class PayModule {


}
