/*
 * Supplies QuickAnswerContract.Model as a Dagger Factory. On each get() it asks modelProvider for
 * a QuickAnswerModel, passes it to the module's provideQuickAnswerModel, and returns that value.
 * No result is cached.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.QuickAnswerContract;
import cn.talravo.module_home.mvp.model.QuickAnswerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAnswerModule_ProvideQuickAnswerModelFactory implements Factory<QuickAnswerContract.Model> {
  private final QuickAnswerModule module;

  // Resolved lazily: nothing is fetched from it until get() runs.
  private final Provider<QuickAnswerModel> modelProvider;

  public QuickAnswerModule_ProvideQuickAnswerModelFactory(QuickAnswerModule module,
      Provider<QuickAnswerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuickAnswerContract.Model get() {
    return provideQuickAnswerModel(module, modelProvider.get());
  }

  public static QuickAnswerModule_ProvideQuickAnswerModelFactory create(QuickAnswerModule module,
      Provider<QuickAnswerModel> modelProvider) {
    return new QuickAnswerModule_ProvideQuickAnswerModelFactory(module, modelProvider);
  }

  // Can be called without a factory. A null result from the module is rejected with a
  // NullPointerException.
  public static QuickAnswerContract.Model provideQuickAnswerModel(QuickAnswerModule instance,
      QuickAnswerModel model) {
    return Preconditions.checkNotNull(instance.provideQuickAnswerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
