/*
 * Supplies QuestionLobbyContract.View as a Dagger Factory. Each get() simply calls the module's
 * provideQuestionLobbyView, with no caching.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.QuestionLobbyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionLobbyModule_ProvideQuestionLobbyViewFactory implements Factory<QuestionLobbyContract.View> {
  // Every get() dereferences this, so it must be non-null.
  private final QuestionLobbyModule module;

  public QuestionLobbyModule_ProvideQuestionLobbyViewFactory(QuestionLobbyModule module) {
    this.module = module;
  }

  @Override
  public QuestionLobbyContract.View get() {
    return provideQuestionLobbyView(module);
  }

  public static QuestionLobbyModule_ProvideQuestionLobbyViewFactory create(
      QuestionLobbyModule module) {
    return new QuestionLobbyModule_ProvideQuestionLobbyViewFactory(module);
  }

  // Static so that it needs no factory instance. A null view from the module raises a
  // NullPointerException instead of being returned.
  public static QuestionLobbyContract.View provideQuestionLobbyView(QuestionLobbyModule instance) {
    return Preconditions.checkNotNull(instance.provideQuestionLobbyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
