/*
 * Supplies the LawDisseminationContract.Model binding through Dagger's Factory interface. Each
 * get() asks modelProvider for a LawDisseminationModel, hands it to the module's
 * provideLawDisseminationModel, and returns the result. Nothing is cached here, so every get()
 * repeats both calls.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.LawDisseminationContract;
import cn.talravo.module_home.mvp.model.LawDisseminationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LawDisseminationModule_ProvideLawDisseminationModelFactory implements Factory<LawDisseminationContract.Model> {
  private final LawDisseminationModule module;

  private final Provider<LawDisseminationModel> modelProvider;

  public LawDisseminationModule_ProvideLawDisseminationModelFactory(LawDisseminationModule module,
      Provider<LawDisseminationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LawDisseminationContract.Model get() {
    // The provider runs first, so if modelProvider.get() throws, the module method is never
    // reached.
    return provideLawDisseminationModel(module, modelProvider.get());
  }

  public static LawDisseminationModule_ProvideLawDisseminationModelFactory create(LawDisseminationModule module,
      Provider<LawDisseminationModel> modelProvider) {
    return new LawDisseminationModule_ProvideLawDisseminationModelFactory(module, modelProvider);
  }

  // Static so that callers can invoke the module method without a factory instance. If the module
  // returns null, this raises a NullPointerException instead of passing the null on.
  public static LawDisseminationContract.Model provideLawDisseminationModel(LawDisseminationModule instance,
      LawDisseminationModel model) {
    return Preconditions.checkNotNull(instance.provideLawDisseminationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
