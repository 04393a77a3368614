/*
 * Makes MineHomeModel instances by constructing with the provided IRepositoryManager, then
 * assigning mGson and mApplication through MineHomeModel_MembersInjector. Every get() asks each
 * provider once and returns a distinct model.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineHomeModel_Factory implements Factory<MineHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MineHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MineHomeModel get() {
    // Construct first, because the field-writing helpers that follow need an instance to write
    // into.
    MineHomeModel instance =
        newInstance(repositoryManagerProvider.get());
    MineHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MineHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is requested from them until get() runs.
   */
  public static MineHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MineHomeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, leaving the two injected fields for the members injector.
   */
  public static MineHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new MineHomeModel(repositoryManager);
  }
}
