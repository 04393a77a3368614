/*
 * Supplies the order home screen's model contract by asking a module method to wrap a concrete
 * OrderHomeModel. get() pulls a model from the provider, hands it to the module and returns the
 * result typed as the contract.
 */
package cn.talravo.module_order.di.module;

import cn.talravo.module_order.mvp.contract.OrderHomeContract;
import cn.talravo.module_order.mvp.model.OrderHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderHomeModule_ProvideOrderHomeModelFactory
    implements Factory<OrderHomeContract.Model> {
  private final OrderHomeModule module;

  /**
   * Queried on every get(), so whether models are reused depends on this provider.
   */
  private final Provider<OrderHomeModel> modelProvider;

  public OrderHomeModule_ProvideOrderHomeModelFactory(
      OrderHomeModule module, Provider<OrderHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderHomeContract.Model get() {
    return provideOrderHomeModel(module, modelProvider.get());
  }

  public static OrderHomeModule_ProvideOrderHomeModelFactory create(
      OrderHomeModule module, Provider<OrderHomeModel> modelProvider) {
    return new OrderHomeModule_ProvideOrderHomeModelFactory(module, modelProvider);
  }

  /**
   * Static so callers already holding a module and a model can skip the provider; a null from the
   * module becomes a NullPointerException with the message shown.
   */
  public static OrderHomeContract.Model provideOrderHomeModel(
      OrderHomeModule instance, OrderHomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
