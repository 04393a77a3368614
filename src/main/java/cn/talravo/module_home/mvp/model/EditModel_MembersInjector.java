/*
 * Assigns the Gson and Application fields of an EditModel that already exists. injectMembers asks
 * each provider for a value on every call and passes it to the static setters, which
 * EditModel_Factory also invokes directly after construction.
 */
package cn.talravo.module_home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditModel_MembersInjector
    implements MembersInjector<EditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson goes in before Application; an exception from a provider stops the remaining assignment.
   */
  @Override
  public void injectMembers(EditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write; mGson must remain non-private for this to compile.
   */
  public static void injectMGson(EditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
