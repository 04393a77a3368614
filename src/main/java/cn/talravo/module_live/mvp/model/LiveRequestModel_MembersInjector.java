/*
 * Sets the Gson and Application fields on an existing LiveRequestModel. injectMembers takes one
 * value from each provider and hands it to the static setters, which LiveRequestModel_Factory also
 * calls directly after construction.
 */
package cn.talravo.module_live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRequestModel_MembersInjector implements MembersInjector<LiveRequestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LiveRequestModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LiveRequestModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LiveRequestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are queried again on every call, Gson first, then Application.
   */
  @Override
  public void injectMembers(LiveRequestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The field is assigned directly from this class, so mGson cannot be private in
   * LiveRequestModel.
   */
  public static void injectMGson(LiveRequestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LiveRequestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
