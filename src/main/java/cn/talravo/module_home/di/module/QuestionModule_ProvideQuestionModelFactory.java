/*
 * Supplies QuestionContract.Model through Dagger's Factory interface. Each get() feeds a
 * QuestionModel from modelProvider into the module's provideQuestionModel and returns the result
 * without storing it.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.QuestionContract;
import cn.talravo.module_home.mvp.model.QuestionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionModule_ProvideQuestionModelFactory implements Factory<QuestionContract.Model> {
  private final QuestionModule module;

  private final Provider<QuestionModel> modelProvider;

  public QuestionModule_ProvideQuestionModelFactory(QuestionModule module,
      Provider<QuestionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuestionContract.Model get() {
    // Both the provider lookup and the module call happen on every invocation.
    return provideQuestionModel(module, modelProvider.get());
  }

  public static QuestionModule_ProvideQuestionModelFactory create(QuestionModule module,
      Provider<QuestionModel> modelProvider) {
    return new QuestionModule_ProvideQuestionModelFactory(module, modelProvider);
  }

  // Shared by get() and direct callers. A null return from the module throws a
  // NullPointerException.
  public static QuestionContract.Model provideQuestionModel(QuestionModule instance,
      QuestionModel model) {
    return Preconditions.checkNotNull(instance.provideQuestionModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
