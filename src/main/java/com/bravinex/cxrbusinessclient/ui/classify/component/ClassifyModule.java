package com.bravinex.cxrbusinessclient.ui.classify.component;

import dagger.Module;

/**
 * 分类页面的模块，不提供任何绑定
 */
@Module
public class ClassifyModule {

}
