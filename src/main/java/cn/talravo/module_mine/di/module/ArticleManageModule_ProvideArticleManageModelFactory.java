/*
 * Produces ArticleManageContract.Model values for injection. Each get takes an ArticleManageModel
 * from modelProvider and lets ArticleManageModule.provideArticleManageModel map it to the contract
 * type. The result passes a null check before it is returned.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.ArticleManageContract;
import cn.talravo.module_mine.mvp.model.ArticleManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleManageModule_ProvideArticleManageModelFactory implements Factory<ArticleManageContract.Model> {
  private final ArticleManageModule module;

  /**
   * Source of the concrete model. It is read once per get call and never during construction, so
   * building the factory creates no model.
   */
  private final Provider<ArticleManageModel> modelProvider;

  public ArticleManageModule_ProvideArticleManageModelFactory(ArticleManageModule module,
      Provider<ArticleManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ArticleManageContract.Model get() {
    return provideArticleManageModel(module, modelProvider.get());
  }

  public static ArticleManageModule_ProvideArticleManageModelFactory create(
      ArticleManageModule module, Provider<ArticleManageModel> modelProvider) {
    return new ArticleManageModule_ProvideArticleManageModelFactory(module, modelProvider);
  }

  public static ArticleManageContract.Model provideArticleManageModel(ArticleManageModule instance,
      ArticleManageModel model) {
    // A null result aborts with a NullPointerException and this message; a non-null value is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.provideArticleManageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
