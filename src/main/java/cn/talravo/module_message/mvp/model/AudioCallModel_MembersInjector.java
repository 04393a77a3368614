/*
 * Sets the Gson and Application fields of an AudioCallModel that already exists. injectMembers
 * reads both providers on each call and passes the values to the two static setters, which
 * AudioCallModel_Factory also calls directly after construction.
 */
package cn.talravo.module_message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioCallModel_MembersInjector implements MembersInjector<AudioCallModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AudioCallModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AudioCallModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AudioCallModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AudioCallModel instance) {
    // Gson is set before Application, and each provider is asked exactly once per injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AudioCallModel instance, Gson mGson) {
    // Plain field write: the field must be visible within this package, and a null argument is
    // stored as given.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AudioCallModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
