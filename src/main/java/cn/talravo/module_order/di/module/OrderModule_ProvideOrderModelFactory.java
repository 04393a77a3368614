/*
 * Produces the order screen's model contract from a concrete OrderModel. The model is pulled from
 * its provider on each get() and routed through the module's provideOrderModel before being
 * returned.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderContract;
import cn.talravo.module_order.mvp.model.OrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderModule_ProvideOrderModelFactory(
      OrderModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderContract.Model get() {
    return provideOrderModel(module, modelProvider.get());
  }

  public static OrderModule_ProvideOrderModelFactory create(
      OrderModule module, Provider<OrderModel> modelProvider) {
    return new OrderModule_ProvideOrderModelFactory(module, modelProvider);
  }

  /**
   * Static so the same wrapping and null check serve get() and any caller that already holds both
   * arguments; a null return becomes a NullPointerException.
   */
  public static OrderContract.Model provideOrderModel(OrderModule instance, OrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
