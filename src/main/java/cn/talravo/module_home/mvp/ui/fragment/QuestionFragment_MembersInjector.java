/*
 * Fills the presenter fields of a QuestionFragment, which are declared in two base classes, by
 * asking the single QuestionPresenter provider for a value for each field in turn.
 */
package cn.talravo.module_home.mvp.ui.fragment;

import cn.talravo.common.app.base.BaseSupportFragment_MembersInjector;
import cn.talravo.module_home.mvp.presenter.QuestionPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<QuestionPresenter> presenterProvider;

  public QuestionFragment_MembersInjector(Provider<QuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionPresenter> presenterProvider) {
    return new QuestionFragment_MembersInjector(presenterProvider);
  }

  /**
   * Two separate get() calls are made, one per field; the fragment ends up with one shared
   * presenter only if the provider hands back the same object both times.
   */
  @Override
  public void injectMembers(QuestionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseSupportFragment_MembersInjector.injectP(instance, presenterProvider.get());
  }
}
