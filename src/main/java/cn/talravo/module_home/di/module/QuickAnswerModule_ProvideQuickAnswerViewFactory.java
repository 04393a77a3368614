/*
 * Supplies QuickAnswerContract.View as a Dagger Factory. Every get() calls the module's
 * provideQuickAnswerView, with nothing stored between calls.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.QuickAnswerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAnswerModule_ProvideQuickAnswerViewFactory implements Factory<QuickAnswerContract.View> {
  // Dereferenced on every get(), so a null module fails at the first call.
  private final QuickAnswerModule module;

  public QuickAnswerModule_ProvideQuickAnswerViewFactory(QuickAnswerModule module) {
    this.module = module;
  }

  @Override
  public QuickAnswerContract.View get() {
    return provideQuickAnswerView(module);
  }

  public static QuickAnswerModule_ProvideQuickAnswerViewFactory create(QuickAnswerModule module) {
    return new QuickAnswerModule_ProvideQuickAnswerViewFactory(module);
  }

  // Static path to the module method that throws NullPointerException if the module returns null.
  public static QuickAnswerContract.View provideQuickAnswerView(QuickAnswerModule instance) {
    return Preconditions.checkNotNull(instance.provideQuickAnswerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
