/*
 * Exposes what ArticleManageModule.provideArticleManageView returns as ArticleManageContract.View.
 * It calls that method on every get and keeps no cached copy of its own.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.ArticleManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleManageModule_ProvideArticleManageViewFactory implements Factory<ArticleManageContract.View> {
  private final ArticleManageModule module;

  public ArticleManageModule_ProvideArticleManageViewFactory(ArticleManageModule module) {
    this.module = module;
  }

  @Override
  public ArticleManageContract.View get() {
    return provideArticleManageView(module);
  }

  public static ArticleManageModule_ProvideArticleManageViewFactory create(
      ArticleManageModule module) {
    return new ArticleManageModule_ProvideArticleManageViewFactory(module);
  }

  public static ArticleManageContract.View provideArticleManageView(ArticleManageModule instance) {
    // The static form lets other code get the null-checked view straight from a module. A null
    // return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideArticleManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
