/*
 * Produces QuickRegisterContract.Model: get() takes a QuickRegisterModel from the provider and
 * returns what the module's provideQuickRegisterModel makes of it, after a null check. The static
 * provideQuickRegisterModel runs the module call and the null check on an existing
 * QuickRegisterModel, without a provider.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.QuickRegisterContract;
import cn.talravo.module_login.mvp.model.QuickRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickRegisterModule_ProvideQuickRegisterModelFactory implements Factory<QuickRegisterContract.Model> {
  private final QuickRegisterModule module;

  private final Provider<QuickRegisterModel> modelProvider;

  public QuickRegisterModule_ProvideQuickRegisterModelFactory(QuickRegisterModule module,
      Provider<QuickRegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuickRegisterContract.Model get() {
    // The provider is asked first, so a failure while building the QuickRegisterModel surfaces
    // before the module method runs.
    return provideQuickRegisterModel(module, modelProvider.get());
  }

  public static QuickRegisterModule_ProvideQuickRegisterModelFactory create(
      QuickRegisterModule module, Provider<QuickRegisterModel> modelProvider) {
    return new QuickRegisterModule_ProvideQuickRegisterModelFactory(module, modelProvider);
  }

  public static QuickRegisterContract.Model provideQuickRegisterModel(QuickRegisterModule instance,
      QuickRegisterModel model) {
    return Preconditions.checkNotNull(instance.provideQuickRegisterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
