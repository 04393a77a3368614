/*
 * Builds LiveCaptureModel objects for Dagger: get() takes an IRepositoryManager from its provider
 * for the constructor, then fills the mGson and mApplication fields through
 * LiveCaptureModel_MembersInjector. Each get() call yields a new model.
 */
package cn.talravo.module_live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveCaptureModel_Factory implements Factory<LiveCaptureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveCaptureModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> mApplicationProvider, Provider<Gson> mGsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveCaptureModel get() {
    // Fields are injected only after the constructor returns, so the constructor cannot rely on
    // mGson or mApplication being set.
    LiveCaptureModel instance = new LiveCaptureModel(repositoryManagerProvider.get());
    LiveCaptureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LiveCaptureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LiveCaptureModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> mApplicationProvider, Provider<Gson> mGsonProvider) {
    return new LiveCaptureModel_Factory(repositoryManagerProvider, mApplicationProvider, mGsonProvider);
  }

  /**
   * Runs only the constructor, so the caller must set mGson and mApplication afterwards, for
   * example with the injector's static methods.
   */
  public static LiveCaptureModel newInstance(IRepositoryManager repositoryManager) {
    return new LiveCaptureModel(repositoryManager);
  }
}
