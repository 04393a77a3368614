/*
 * Supplies the model binding for the open-live screen. Each get() asks the OpenLiveModel provider
 * for a concrete model and passes it through the module's provideOpenLiveModel. The result is
 * returned typed as the contract interface, and null is rejected.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.OpenLiveContract;
import cn.talravo.module_live.mvp.model.OpenLiveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenLiveModule_ProvideOpenLiveModelFactory implements Factory<OpenLiveContract.Model> {
  private final OpenLiveModule module;

  private final Provider<OpenLiveModel> modelProvider;

  public OpenLiveModule_ProvideOpenLiveModelFactory(OpenLiveModule module,
      Provider<OpenLiveModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OpenLiveContract.Model get() {
    // A model is requested from modelProvider on every call, so whether it is new or shared
    // depends on that provider.
    return provideOpenLiveModel(module, modelProvider.get());
  }

  public static OpenLiveModule_ProvideOpenLiveModelFactory create(OpenLiveModule module,
      Provider<OpenLiveModel> modelProvider) {
    return new OpenLiveModule_ProvideOpenLiveModelFactory(module, modelProvider);
  }

  public static OpenLiveContract.Model provideOpenLiveModel(OpenLiveModule instance,
      OpenLiveModel model) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOpenLiveModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
