/*
 * Supplies QuestionContract.View through Dagger's Factory interface by calling the module's
 * provideQuestionView on each get().
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.QuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionModule_ProvideQuestionViewFactory implements Factory<QuestionContract.View> {
  // Must be non-null, because get() dereferences it on every call.
  private final QuestionModule module;

  public QuestionModule_ProvideQuestionViewFactory(QuestionModule module) {
    this.module = module;
  }

  @Override
  public QuestionContract.View get() {
    return provideQuestionView(module);
  }

  public static QuestionModule_ProvideQuestionViewFactory create(QuestionModule module) {
    return new QuestionModule_ProvideQuestionViewFactory(module);
  }

  // Static helper whose null check turns a null view into a NullPointerException.
  public static QuestionContract.View provideQuestionView(QuestionModule instance) {
    return Preconditions.checkNotNull(instance.provideQuestionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
