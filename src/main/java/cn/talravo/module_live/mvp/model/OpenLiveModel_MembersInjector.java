/*
 * Sets the Gson and Application fields on an OpenLiveModel that already exists. injectMembers sets
 * both at once from the held providers. The static setters set one field at a time and are what
 * OpenLiveModel_Factory calls directly after construction.
 */
package cn.talravo.module_live.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenLiveModel_MembersInjector implements MembersInjector<OpenLiveModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OpenLiveModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OpenLiveModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OpenLiveModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OpenLiveModel instance) {
    // Gson is assigned before Application, and each call fetches new values from the providers and
    // overwrites whatever the fields held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The argument is stored with no check, so a null is stored too.
  public static void injectMGson(OpenLiveModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OpenLiveModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
