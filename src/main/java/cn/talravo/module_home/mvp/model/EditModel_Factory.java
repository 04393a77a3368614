/*
 * Creates EditModel objects for Dagger by first calling the constructor with the repository
 * manager, then assigning mGson and mApplication through EditModel_MembersInjector. create() and
 * the constructor only store the providers; values are fetched from them inside get().
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditModel_Factory implements Factory<EditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Because injection follows construction, nothing in EditModel's constructor may depend on mGson
   * or mApplication; each call produces a new EditModel.
   */
  @Override
  public EditModel get() {
    EditModel instance = new EditModel(repositoryManagerProvider.get());
    EditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns an EditModel with no field injection done, so mGson and mApplication are not assigned
   * by this path.
   */
  public static EditModel newInstance(IRepositoryManager repositoryManager) {
    return new EditModel(repositoryManager);
  }
}
