/*
 * Empty module that the component lists, with no bindings declared.
 */
package com.bravinex.cxrbusinessclient.ui.h5.injection;

import dagger.Module;

@Module
public class OtherH5Module {

}
