/*
 * Empty Dagger module listed by UpdateReceiverComponent; it provides no bindings.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.update.component;

import dagger.Module;

@Module
public class UpdateReceiverModule {

}
