/*
 * Builds ProfileEditModel objects. get() constructs one with the IRepositoryManager from its
 * provider, then sets mGson and mApplication through ProfileEditModel_MembersInjector. All three
 * providers are read once per call, and each call returns a new model.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditModel_Factory implements Factory<ProfileEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ProfileEditModel get() {
    // Construction precedes injection, since the helpers below only write fields on an instance
    // that already exists.
    ProfileEditModel instance =
        newInstance(repositoryManagerProvider.get());
    ProfileEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ProfileEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them; the reads happen in get().
   */
  public static ProfileEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ProfileEditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the two injected fields are not set here.
   */
  public static ProfileEditModel newInstance(IRepositoryManager repositoryManager) {
    return new ProfileEditModel(repositoryManager);
  }
}
