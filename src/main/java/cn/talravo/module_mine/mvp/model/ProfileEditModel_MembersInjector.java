/*
 * Fills the Gson and Application fields of an already constructed ProfileEditModel. injectMembers
 * draws one value from each provider and assigns it through injectMGson and injectMApplication.
 * ProfileEditModel_Factory also calls these helpers directly after construction.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditModel_MembersInjector implements MembersInjector<ProfileEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProfileEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProfileEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProfileEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ProfileEditModel instance) {
    // Every call reads both providers again and overwrites the fields, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ProfileEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field directly, without checking the value passed in.
   */
  public static void injectMApplication(ProfileEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
