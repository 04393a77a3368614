/*
 * Fills the Gson and Application fields of an already constructed ArticleManageModel.
 * injectMembers takes one value from each provider and assigns it through injectMGson and
 * injectMApplication, the same static helpers ArticleManageModel_Factory uses after construction.
 */
package cn.talravo.module_mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleManageModel_MembersInjector implements MembersInjector<ArticleManageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ArticleManageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ArticleManageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ArticleManageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ArticleManageModel instance) {
    // Each call asks both providers again and overwrites the fields, Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment means mGson must be visible to this package, not private.
   */
  public static void injectMGson(ArticleManageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ArticleManageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
