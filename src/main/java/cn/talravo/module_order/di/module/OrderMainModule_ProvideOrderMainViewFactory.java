/*
 * Exposes the order main view contract held by an OrderMainModule. Each get() asks the module
 * again, so whether callers share one view depends on what the module returns.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderMainModule_ProvideOrderMainViewFactory
    implements Factory<OrderMainContract.View> {
  private final OrderMainModule module;

  public OrderMainModule_ProvideOrderMainViewFactory(OrderMainModule module) {
    this.module = module;
  }

  @Override
  public OrderMainContract.View get() {
    return provideOrderMainView(module);
  }

  public static OrderMainModule_ProvideOrderMainViewFactory create(OrderMainModule module) {
    return new OrderMainModule_ProvideOrderMainViewFactory(module);
  }

  public static OrderMainContract.View provideOrderMainView(OrderMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
