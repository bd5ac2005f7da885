/*
 * Declares no bindings; the component names it only as its module.
 */
package com.bravinex.cxrbusinessclient.ui.updateSalesroomMessage.di;

import dagger.Module;

@Module
public class UpdateSalesroomMessageModule {
}
