/*
 * Builds AccountSecurityModel instances in two steps. The constructor receives an
 * IRepositoryManager, then the Gson and Application fields are filled through
 * AccountSecurityModel_MembersInjector. Each get() call draws from all three providers and returns
 * a new model.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSecurityModel_Factory implements Factory<AccountSecurityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountSecurityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountSecurityModel get() {
    // Construction comes first because the injector methods assign fields on an already-built
    // instance.
    AccountSecurityModel instance =
        newInstance(repositoryManagerProvider.get());
    AccountSecurityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountSecurityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AccountSecurityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountSecurityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with only the repository manager. This leaves mGson and mApplication
   * unassigned by this factory, so a direct caller has to set them, for example through the
   * members injector.
   */
  public static AccountSecurityModel newInstance(IRepositoryManager repositoryManager) {
    return new AccountSecurityModel(repositoryManager);
  }
}
