/*
 * Supplies ServeProjectContract.Model as a Dagger Factory. On each get() it fetches a
 * ServeProjectModel from modelProvider, hands it to the module's provideServeProjectModel, and
 * returns the result. Neither the model nor the result is cached.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.ServeProjectContract;
import cn.talravo.module_home.mvp.model.ServeProjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServeProjectModule_ProvideServeProjectModelFactory implements Factory<ServeProjectContract.Model> {
  private final ServeProjectModule module;

  private final Provider<ServeProjectModel> modelProvider;

  public ServeProjectModule_ProvideServeProjectModelFactory(ServeProjectModule module,
      Provider<ServeProjectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServeProjectContract.Model get() {
    // The provider runs first, so if it fails, the module method is never reached.
    return provideServeProjectModel(module, modelProvider.get());
  }

  public static ServeProjectModule_ProvideServeProjectModelFactory create(ServeProjectModule module,
      Provider<ServeProjectModel> modelProvider) {
    return new ServeProjectModule_ProvideServeProjectModelFactory(module, modelProvider);
  }

  // Shared by get() and by direct callers holding a module and a model. A null result throws a
  // NullPointerException.
  public static ServeProjectContract.Model provideServeProjectModel(ServeProjectModule instance,
      ServeProjectModel model) {
    return Preconditions.checkNotNull(instance.provideServeProjectModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
