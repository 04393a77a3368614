/*
 * Supplies ProfileManageModel instances to Dagger. get() constructs the model from the repository
 * manager, then fills mGson and mApplication through ProfileManageModel_MembersInjector's static
 * setters. The three providers are held from construction and only queried inside get().
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileManageModel_Factory implements Factory<ProfileManageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileManageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs before the field setters, so ProfileManageModel's constructor sees mGson
   * and mApplication not yet injected; each call yields a fresh instance.
   */
  @Override
  public ProfileManageModel get() {
    ProfileManageModel instance = new ProfileManageModel(repositoryManagerProvider.get());
    ProfileManageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProfileManageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ProfileManageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileManageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; a caller using this must assign mGson and mApplication itself if the
   * model needs them.
   */
  public static ProfileManageModel newInstance(IRepositoryManager repositoryManager) {
    return new ProfileManageModel(repositoryManager);
  }
}
