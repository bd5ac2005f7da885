/*
 * Empty Dagger module that adds no bindings to the component using it.
 */
package com.bravinex.cxrbusinessclient.ui.businessCommitResult.di;

import dagger.Module;

@Module
public class CommitResultModule {
}
