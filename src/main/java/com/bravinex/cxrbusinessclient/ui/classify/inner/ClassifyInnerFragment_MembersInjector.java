/*
 * Injects the category-content fragment by passing it, along with the presenter provider, to the
 * shared base-fragment injector. The provider is fixed at construction and reused on every
 * injection.
 */
package com.bravinex.cxrbusinessclient.ui.classify.inner;

import com.bravinex.baselib.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyInnerFragment_MembersInjector implements MembersInjector<ClassifyInnerFragment> {
  private final Provider<ClassifyInnerPresenter> presenterProvider;

  public ClassifyInnerFragment_MembersInjector(Provider<ClassifyInnerPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassifyInnerFragment> create(Provider<ClassifyInnerPresenter> presenterProvider) {  
      return new ClassifyInnerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassifyInnerFragment instance) {
    // A null fragment fails with a NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider itself, not a presenter instance, so the shared injector decides
    // when to call get.
    BaseFragmentMembersInjector.injectInstance(instance, presenterProvider);
  }

}
