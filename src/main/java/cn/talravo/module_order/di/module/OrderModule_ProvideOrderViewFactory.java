/*
 * Hands out the order view contract by delegating to the module on every get(); the module is
 * fixed at construction.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideOrderViewFactory implements Factory<OrderContract.View> {
  private final OrderModule module;

  public OrderModule_ProvideOrderViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    return provideOrderView(module);
  }

  public static OrderModule_ProvideOrderViewFactory create(OrderModule module) {
    return new OrderModule_ProvideOrderViewFactory(module);
  }

  /**
   * A null view from the module stops here with a NullPointerException rather than being injected.
   */
  public static OrderContract.View provideOrderView(OrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
