/*
 * Supplies the order status model contract. Each get() draws an OrderStatusModel from the
 * provider, passes it to the module's provideOrderStatusModel and returns the result typed as the
 * contract, so consumers see only the interface.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderStatusContract;
import cn.talravo.module_order.mvp.model.OrderStatusModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusModule_ProvideOrderStatusModelFactory
    implements Factory<OrderStatusContract.Model> {
  private final OrderStatusModule module;

  /**
   * Asked once per get(), so any caching comes from this provider's own scope.
   */
  private final Provider<OrderStatusModel> modelProvider;

  public OrderStatusModule_ProvideOrderStatusModelFactory(
      OrderStatusModule module, Provider<OrderStatusModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderStatusContract.Model get() {
    return provideOrderStatusModel(module, modelProvider.get());
  }

  public static OrderStatusModule_ProvideOrderStatusModelFactory create(
      OrderStatusModule module, Provider<OrderStatusModel> modelProvider) {
    return new OrderStatusModule_ProvideOrderStatusModelFactory(module, modelProvider);
  }

  public static OrderStatusContract.Model provideOrderStatusModel(
      OrderStatusModule instance, OrderStatusModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderStatusModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
