/*
 * Produces ModifyPhoneContract.Model: each get() fetches a ModifyPhoneModel from the provider,
 * runs it through the module's provideModifyPhoneModel and returns that result. The same module
 * object is reused for every call, so any state it holds is shared across those calls.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.ModifyPhoneContract;
import cn.talravo.module_login.mvp.model.ModifyPhoneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPhoneModule_ProvideModifyPhoneModelFactory implements Factory<ModifyPhoneContract.Model> {
  private final ModifyPhoneModule module;

  private final Provider<ModifyPhoneModel> modelProvider;

  public ModifyPhoneModule_ProvideModifyPhoneModelFactory(ModifyPhoneModule module,
      Provider<ModifyPhoneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPhoneContract.Model get() {
    // The provider is queried on each call, so whether a fresh ModifyPhoneModel is built each time
    // depends on how that provider is bound.
    return provideModifyPhoneModel(module, modelProvider.get());
  }

  public static ModifyPhoneModule_ProvideModifyPhoneModelFactory create(ModifyPhoneModule module,
      Provider<ModifyPhoneModel> modelProvider) {
    return new ModifyPhoneModule_ProvideModifyPhoneModelFactory(module, modelProvider);
  }

  public static ModifyPhoneContract.Model provideModifyPhoneModel(ModifyPhoneModule instance,
      ModifyPhoneModel model) {
    return Preconditions.checkNotNull(instance.provideModifyPhoneModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
