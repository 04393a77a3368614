/*
 * Creates OrderHomeModel instances in two stages. The constructor receives the repository manager,
 * then the Gson and Application fields are set through OrderHomeModel_MembersInjector. Each
 * provider is queried once per get(), and every call yields a new model.
 */
package cn.talravo.module_order.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHomeModel_Factory implements Factory<OrderHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderHomeModel get() {
    // Field injection has to follow construction because the fields can only be written once the
    // instance exists. A model from the constructor alone still lacks the injected Gson and
    // Application.
    OrderHomeModel instance = new OrderHomeModel(repositoryManagerProvider.get());
    OrderHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderHomeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the repository manager. Unlike get(), it leaves mGson and
   * mApplication for the caller to inject.
   */
  public static OrderHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderHomeModel(repositoryManager);
  }
}
