/*
 * Supplies LegalSquareContract.Model as a Dagger Factory. On each get() it takes a
 * LegalSquareModel from modelProvider and passes it through the module's provideLegalSquareModel,
 * keeping no result between calls.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.LegalSquareContract;
import cn.talravo.module_home.mvp.model.LegalSquareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegalSquareModule_ProvideLegalSquareModelFactory implements Factory<LegalSquareContract.Model> {
  private final LegalSquareModule module;

  private final Provider<LegalSquareModel> modelProvider;

  public LegalSquareModule_ProvideLegalSquareModelFactory(LegalSquareModule module,
      Provider<LegalSquareModel> modelProvider) {
    this.module = module;
    // The provider is stored rather than resolved here, so no model is fetched until get() is
    // called.
    this.modelProvider = modelProvider;
  }

  @Override
  public LegalSquareContract.Model get() {
    return provideLegalSquareModel(module, modelProvider.get());
  }

  public static LegalSquareModule_ProvideLegalSquareModelFactory create(LegalSquareModule module,
      Provider<LegalSquareModel> modelProvider) {
    return new LegalSquareModule_ProvideLegalSquareModelFactory(module, modelProvider);
  }

  // Shared by get() and by any caller holding only the module and a model. A null result fails
  // with a NullPointerException.
  public static LegalSquareContract.Model provideLegalSquareModel(LegalSquareModule instance,
      LegalSquareModel model) {
    return Preconditions.checkNotNull(instance.provideLegalSquareModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
