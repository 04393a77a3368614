/*
 * Injects Gson and Application into a LawDisseminationModel that has already been constructed.
 * injectMembers reads each provider once per call and hands the values to the static setters,
 * which LawDisseminationModel_Factory also calls on its own.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LawDisseminationModel_MembersInjector
    implements MembersInjector<LawDisseminationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LawDisseminationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LawDisseminationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LawDisseminationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application, so if the Application provider throws, the model keeps only
   * Gson.
   */
  @Override
  public void injectMembers(LawDisseminationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LawDisseminationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct assignment requires mApplication to stay non-private; null is stored unchanged.
   */
  public static void injectMApplication(LawDisseminationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
