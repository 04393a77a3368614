/*
 * Sets the presenter fields of a SystemMessageFragment from a single SystemMessagePresenter
 * provider. injectMembers passes a presenter first to the com.jess.arms base fragment injector and
 * then to the common support fragment injector.
 */
package cn.talravo.module_message.mvp.ui.fragment;

import cn.talravo.common.app.base.BaseSupportFragment_MembersInjector;
import cn.talravo.module_message.mvp.presenter.SystemMessagePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageFragment_MembersInjector implements MembersInjector<SystemMessageFragment> {
  private final Provider<SystemMessagePresenter> presenterProvider;

  public SystemMessageFragment_MembersInjector(
      Provider<SystemMessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemMessageFragment> create(
      Provider<SystemMessagePresenter> presenterProvider) {
    return new SystemMessageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageFragment instance) {
    // The provider is asked twice, once per base class. Without a scoped provider the two slots
    // may receive distinct presenters, so code that compares them should not assume one instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseSupportFragment_MembersInjector.injectP(instance, presenterProvider.get());
  }
}
