/*
 * Assembles UserProfileModel objects for Dagger. The repository manager goes through the
 * constructor, and afterwards UserProfileModel_MembersInjector's static methods assign mGson and
 * mApplication on the created object. The provider references are fixed at construction, and get()
 * asks them for values each time it runs.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileModel_Factory implements Factory<UserProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserProfileModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserProfileModel get() {
    // Each invocation yields a distinct model built from fresh provider results; any singleton
    // behaviour would have to come from the providers.
    UserProfileModel instance = new UserProfileModel(repositoryManagerProvider.get());
    UserProfileModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserProfileModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserProfileModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the injected fields remain unset on the returned model.
   */
  public static UserProfileModel newInstance(IRepositoryManager repositoryManager) {
    return new UserProfileModel(repositoryManager);
  }
}
