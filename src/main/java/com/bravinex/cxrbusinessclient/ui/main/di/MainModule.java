/*
 * Dagger module offering a LinearLayoutManager built on the context held by YCAppContext; each
 * provision creates a new manager.
 */
package com.bravinex.cxrbusinessclient.ui.main.di;

import android.support.v7.widget.LinearLayoutManager;

import com.bravinex.cxrbusinessclient.YCAppContext;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    @Provides
    LinearLayoutManager provideLinearLayoutManager(){
        return new LinearLayoutManager(YCAppContext.getInstance().getContext());
    }
}
