/*
 * Fills the presenter fields of a MessageHomeFragment from one MessageHomePresenter provider.
 * injectMembers first hands a presenter to the com.jess.arms base fragment injector, then to the
 * common BaseSupportFragment injector, so both base-class slots are set.
 */
package cn.talravo.module_message.mvp.ui.fragment;

import cn.talravo.common.app.base.BaseSupportFragment_MembersInjector;
import cn.talravo.module_message.mvp.presenter.MessageHomePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHomeFragment_MembersInjector implements MembersInjector<MessageHomeFragment> {
  private final Provider<MessageHomePresenter> presenterProvider;

  public MessageHomeFragment_MembersInjector(Provider<MessageHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageHomeFragment> create(
      Provider<MessageHomePresenter> presenterProvider) {
    return new MessageHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageHomeFragment instance) {
    // Each line calls get on its own. Whether both slots hold the same presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseSupportFragment_MembersInjector.injectP(instance, presenterProvider.get());
  }
}
