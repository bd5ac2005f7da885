/*
 * Injects ClassifyFragment by handing the fragment and the ClassifyPresenter provider to
 * BaseFragmentMembersInjector.injectInstance. The provider is fixed at construction, and a null
 * fragment is rejected with a NullPointerException before anything is set.
 */
package com.bravinex.cxrbusinessclient.ui.classify;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector implements MembersInjector<ClassifyFragment> {
  private final Provider<ClassifyPresenter> presenterProvider;

  public ClassifyFragment_MembersInjector(Provider<ClassifyPresenter> presenterProvider) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
          }

      public static MembersInjector<ClassifyFragment> create(
            Provider<ClassifyPresenter> presenterProvider) {
            return new ClassifyFragment_MembersInjector(presenterProvider);
              }

      @Override
        public void injectMembers(ClassifyFragment instance) {
            if (instance == null) {
                    throw new NullPointerException("Cannot inject members into a null reference");
                          }
            // BaseFragmentMembersInjector decides which fields are filled; this class only
            // supplies the provider.
            BaseFragmentMembersInjector.injectInstance(
                          instance, presenterProvider);
                    }
    }
