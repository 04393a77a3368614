/*
 * Assigns the Gson and Application fields of an existing AccountSecurityModel. injectMembers pulls
 * one value from each provider and writes it through the static injectMGson and injectMApplication
 * helpers. AccountSecurityModel_Factory also calls these helpers directly after construction.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSecurityModel_MembersInjector implements MembersInjector<AccountSecurityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountSecurityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountSecurityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountSecurityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AccountSecurityModel instance) {
    // Gson is written before Application. Both providers are asked on every call, so injecting
    // again replaces the previous values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AccountSecurityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountSecurityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
