/*
 * Empty module that adds no bindings of its own.
 */
package com.bravinex.cxrbusinessclient.ui.receiver.injection;

import dagger.Module;

@Module
public class ReceiverListModule {
    public ReceiverListModule() {
    }
}
