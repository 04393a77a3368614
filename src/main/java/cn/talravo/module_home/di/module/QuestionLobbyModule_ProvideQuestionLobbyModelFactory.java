/*
 * Supplies QuestionLobbyContract.Model as a Dagger Factory. Each get() obtains a
 * QuestionLobbyModel from modelProvider and passes it through the module's
 * provideQuestionLobbyModel. The factory stores only the module and the provider, never a produced
 * model.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.QuestionLobbyContract;
import cn.talravo.module_home.mvp.model.QuestionLobbyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionLobbyModule_ProvideQuestionLobbyModelFactory implements Factory<QuestionLobbyContract.Model> {
  private final QuestionLobbyModule module;

  private final Provider<QuestionLobbyModel> modelProvider;

  public QuestionLobbyModule_ProvideQuestionLobbyModelFactory(QuestionLobbyModule module,
      Provider<QuestionLobbyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuestionLobbyContract.Model get() {
    // The provider is called before the module method, so any failure there stops the call before
    // the module runs.
    return provideQuestionLobbyModel(module, modelProvider.get());
  }

  public static QuestionLobbyModule_ProvideQuestionLobbyModelFactory create(
      QuestionLobbyModule module, Provider<QuestionLobbyModel> modelProvider) {
    return new QuestionLobbyModule_ProvideQuestionLobbyModelFactory(module, modelProvider);
  }

  // Callable without constructing the factory. A null result is turned into a
  // NullPointerException.
  public static QuestionLobbyContract.Model provideQuestionLobbyModel(QuestionLobbyModule instance,
      QuestionLobbyModel model) {
    return Preconditions.checkNotNull(instance.provideQuestionLobbyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
