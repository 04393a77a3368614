/*
 * Produces ModifyPwdContract.Model: get() asks the provider for a ModifyPwdModel, then the
 * module's provideModifyPwdModel decides what to return for it, and a null check guards the
 * result.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.ModifyPwdContract;
import cn.talravo.module_login.mvp.model.ModifyPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPwdModule_ProvideModifyPwdModelFactory implements Factory<ModifyPwdContract.Model> {
  private final ModifyPwdModule module;

  /**
   * This provider is not called at construction. A ModifyPwdModel is requested only when get()
   * runs.
   */
  private final Provider<ModifyPwdModel> modelProvider;

  public ModifyPwdModule_ProvideModifyPwdModelFactory(ModifyPwdModule module,
      Provider<ModifyPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPwdContract.Model get() {
    return provideModifyPwdModel(module, modelProvider.get());
  }

  public static ModifyPwdModule_ProvideModifyPwdModelFactory create(ModifyPwdModule module,
      Provider<ModifyPwdModel> modelProvider) {
    return new ModifyPwdModule_ProvideModifyPwdModelFactory(module, modelProvider);
  }

  /**
   * Static entry point for a caller that already holds a ModifyPwdModel and wants the same
   * null-checked module call without going through the provider.
   */
  public static ModifyPwdContract.Model provideModifyPwdModel(ModifyPwdModule instance,
      ModifyPwdModel model) {
    return Preconditions.checkNotNull(instance.provideModifyPwdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
