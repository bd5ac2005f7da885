package com.bravinex.cxrbusinessclient.ui.classify.inner.di;

import dagger.Module;

/**
 * 1: 分类内容fragment对应Module
 */
@Module
public class ClassifyInnerModule {
}
