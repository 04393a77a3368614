/*
 * Sets the Gson and Application fields of an already built ProfileManageModel. injectMembers takes
 * one value from each stored provider per call and forwards it to the static setters, which
 * ProfileManageModel_Factory also invokes directly.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileManageModel_MembersInjector
    implements MembersInjector<ProfileManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileManageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProfileManageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProfileManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned first; if the Application provider throws, Gson stays set and Application
   * does not.
   */
  @Override
  public void injectMembers(ProfileManageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProfileManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field directly, so mApplication must remain visible to this package.
   */
  public static void injectMApplication(ProfileManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
