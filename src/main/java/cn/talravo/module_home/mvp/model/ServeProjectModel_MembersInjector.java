/*
 * Injects dependencies into an already built ServeProjectModel by writing its mGson and
 * mApplication fields directly. injectMembers fetches both values from the held providers on each
 * call, Gson first. ServeProjectModel_Factory instead calls the static setters with values it has
 * just fetched itself.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServeProjectModel_MembersInjector implements MembersInjector<ServeProjectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServeProjectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServeProjectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServeProjectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServeProjectModel instance) {
    // Calling this again on the same model replaces both fields with fresh provider values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ServeProjectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServeProjectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
