/*
 * Fills the presenter fields of a HomeFragment from one presenter provider. It sets the field
 * declared by the framework base fragment first, then the one declared by the common base
 * fragment.
 */
package cn.talravo.module_home.mvp.ui.fragment;

import cn.talravo.common.app.base.BaseSupportFragment_MembersInjector;
import cn.talravo.module_home.mvp.presenter.HomePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  /**
   * get() runs once per field, so both fields hold the same presenter only when the provider
   * returns the same object on each call.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseSupportFragment_MembersInjector.injectP(instance, presenterProvider.get());
  }
}
