/*
 * Sets the Gson and Application fields of an already constructed DisseminationCourceDetailModel.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter. The factory skips injectMembers and calls those static setters directly.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisseminationCourceDetailModel_MembersInjector
    implements MembersInjector<DisseminationCourceDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DisseminationCourceDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DisseminationCourceDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DisseminationCourceDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application; a provider that throws leaves the later field unset.
   */
  @Override
  public void injectMembers(DisseminationCourceDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mGson must stay visible to this package; passing null just
   * stores null.
   */
  public static void injectMGson(DisseminationCourceDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DisseminationCourceDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
