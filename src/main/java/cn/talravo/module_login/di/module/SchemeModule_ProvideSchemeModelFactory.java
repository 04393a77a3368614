/*
 * Produces SchemeContract.Model: get() fetches a SchemeModel from the provider, passes it to the
 * module's provideSchemeModel and returns the null-checked result. The static method of the same
 * name does this for a SchemeModel already at hand.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.SchemeContract;
import cn.talravo.module_login.mvp.model.SchemeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchemeModule_ProvideSchemeModelFactory implements Factory<SchemeContract.Model> {
  private final SchemeModule module;

  /**
   * Queried on each get() and never at construction, so building this factory does not build a
   * SchemeModel.
   */
  private final Provider<SchemeModel> modelProvider;

  public SchemeModule_ProvideSchemeModelFactory(SchemeModule module,
      Provider<SchemeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SchemeContract.Model get() {
    return provideSchemeModel(module, modelProvider.get());
  }

  public static SchemeModule_ProvideSchemeModelFactory create(SchemeModule module,
      Provider<SchemeModel> modelProvider) {
    return new SchemeModule_ProvideSchemeModelFactory(module, modelProvider);
  }

  public static SchemeContract.Model provideSchemeModel(SchemeModule instance, SchemeModel model) {
    return Preconditions.checkNotNull(instance.provideSchemeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
