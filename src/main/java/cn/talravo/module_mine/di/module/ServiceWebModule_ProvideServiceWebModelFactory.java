/*
 * Supplies ServiceWebContract.Model. get asks modelProvider for a ServiceWebModel, passes it to
 * ServiceWebModule.provideServiceWebModel, and returns the result once it has passed a null check.
 * The static create and provide methods split factory construction from the checked call.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.ServiceWebContract;
import cn.talravo.module_mine.mvp.model.ServiceWebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceWebModule_ProvideServiceWebModelFactory implements Factory<ServiceWebContract.Model> {
  private final ServiceWebModule module;

  private final Provider<ServiceWebModel> modelProvider;

  public ServiceWebModule_ProvideServiceWebModelFactory(ServiceWebModule module,
      Provider<ServiceWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceWebContract.Model get() {
    // The provider is queried before the module call because the module method takes the model as
    // its argument.
    return provideServiceWebModel(module, modelProvider.get());
  }

  public static ServiceWebModule_ProvideServiceWebModelFactory create(ServiceWebModule module,
      Provider<ServiceWebModel> modelProvider) {
    return new ServiceWebModule_ProvideServiceWebModelFactory(module, modelProvider);
  }

  public static ServiceWebContract.Model provideServiceWebModel(ServiceWebModule instance,
      ServiceWebModel model) {
    // A null result throws NullPointerException with this message; a non-null result passes
    // through unchanged.
    return Preconditions.checkNotNull(instance.provideServiceWebModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
