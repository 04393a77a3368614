/*
 * Supplies the order home view contract by calling the module's provideOrderHomeView with no
 * further inputs. A null from the module fails at once instead of reaching an injected field.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderHomeModule_ProvideOrderHomeViewFactory
    implements Factory<OrderHomeContract.View> {
  private final OrderHomeModule module;

  public OrderHomeModule_ProvideOrderHomeViewFactory(OrderHomeModule module) {
    this.module = module;
  }

  @Override
  public OrderHomeContract.View get() {
    return provideOrderHomeView(module);
  }

  public static OrderHomeModule_ProvideOrderHomeViewFactory create(OrderHomeModule module) {
    return new OrderHomeModule_ProvideOrderHomeViewFactory(module);
  }

  /**
   * Both get() and outside callers go through here, so the null rule applies on every path and
   * throws NullPointerException.
   */
  public static OrderHomeContract.View provideOrderHomeView(OrderHomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderHomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
