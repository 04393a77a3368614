/*
 * Builds DisseminationCourceDetailModel objects for Dagger's graph. get() constructs the model
 * from the repository manager provider, then sets its Gson and Application fields through the
 * static helpers of DisseminationCourceDetailModel_MembersInjector. The three providers are held
 * from construction, and each is queried again on every get() call.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisseminationCourceDetailModel_Factory implements Factory<DisseminationCourceDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DisseminationCourceDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs before field injection, so code inside the model's constructor cannot
   * count on mGson or mApplication being set yet. Each call yields a fresh instance.
   */
  @Override
  public DisseminationCourceDetailModel get() {
    DisseminationCourceDetailModel instance =
        new DisseminationCourceDetailModel(repositoryManagerProvider.get());
    DisseminationCourceDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DisseminationCourceDetailModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the same three providers as the constructor; it only wraps them and
   * calls none of them.
   */
  public static DisseminationCourceDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DisseminationCourceDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the constructor argument and leaves mGson and mApplication
   * uninjected, so a caller on this path must set them itself, for example through the
   * MembersInjector helpers.
   */
  public static DisseminationCourceDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new DisseminationCourceDetailModel(repositoryManager);
  }
}
