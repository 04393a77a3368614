/*
 * Builds the order main screen's model contract. get() obtains an OrderMainModel from its
 * provider, passes it to the module's provideOrderMainModel and returns whatever the module hands
 * back, typed as the contract.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderMainContract;
import cn.talravo.module_order.mvp.model.OrderMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderMainModule_ProvideOrderMainModelFactory
    implements Factory<OrderMainContract.Model> {
  private final OrderMainModule module;

  /**
   * Read once per get(); no model is cached by this factory itself.
   */
  private final Provider<OrderMainModel> modelProvider;

  public OrderMainModule_ProvideOrderMainModelFactory(
      OrderMainModule module, Provider<OrderMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderMainContract.Model get() {
    return provideOrderMainModel(module, modelProvider.get());
  }

  public static OrderMainModule_ProvideOrderMainModelFactory create(
      OrderMainModule module, Provider<OrderMainModel> modelProvider) {
    return new OrderMainModule_ProvideOrderMainModelFactory(module, modelProvider);
  }

  /**
   * Any null the module returns is turned into a NullPointerException here, so a broken module
   * binding fails when the model is requested rather than later when it is used.
   */
  public static OrderMainContract.Model provideOrderMainModel(
      OrderMainModule instance, OrderMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
