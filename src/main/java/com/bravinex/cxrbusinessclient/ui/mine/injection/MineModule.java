/*
 * Empty module that adds no bindings to MineComponent.
 */
package com.bravinex.cxrbusinessclient.ui.mine.injection;

import dagger.Module;

@Module
public class MineModule {
}
