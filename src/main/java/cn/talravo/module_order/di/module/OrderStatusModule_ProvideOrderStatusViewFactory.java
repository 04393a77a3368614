/*
 * Returns the order status view contract by asking the stored OrderStatusModule each time get()
 * runs. The factory keeps no state beyond that module.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStatusModule_ProvideOrderStatusViewFactory
    implements Factory<OrderStatusContract.View> {
  private final OrderStatusModule module;

  public OrderStatusModule_ProvideOrderStatusViewFactory(OrderStatusModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusContract.View get() {
    return provideOrderStatusView(module);
  }

  public static OrderStatusModule_ProvideOrderStatusViewFactory create(OrderStatusModule module) {
    return new OrderStatusModule_ProvideOrderStatusViewFactory(module);
  }

  /**
   * Shared by get() and direct callers, so a null view always fails the same way, with a
   * NullPointerException.
   */
  public static OrderStatusContract.View provideOrderStatusView(OrderStatusModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderStatusView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
