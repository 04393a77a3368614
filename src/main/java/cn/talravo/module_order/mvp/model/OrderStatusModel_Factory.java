/*
 * Creates OrderStatusModel instances in two steps. The constructor takes the repository manager,
 * then OrderStatusModel_MembersInjector's setters fill in Gson and Application. Each get() draws
 * fresh values from the three providers and always returns a new model.
 */
package cn.talravo.module_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusModel_Factory implements Factory<OrderStatusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderStatusModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderStatusModel get() {
    // Constructor injection has to precede field injection; the setters below write into this
    // instance and cannot run before it exists.
    OrderStatusModel instance = new OrderStatusModel(repositoryManagerProvider.get());
    OrderStatusModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderStatusModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderStatusModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderStatusModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager only; mGson and mApplication remain uninjected
   * until a members injector is applied.
   */
  public static OrderStatusModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderStatusModel(repositoryManager);
  }
}
