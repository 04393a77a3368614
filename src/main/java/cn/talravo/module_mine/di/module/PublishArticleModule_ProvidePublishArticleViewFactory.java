/*
 * Gives out PublishArticleContract.View by asking PublishArticleModule for it on each get. Nothing
 * is cached, so repeated calls reach the module each time.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.PublishArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishArticleModule_ProvidePublishArticleViewFactory implements Factory<PublishArticleContract.View> {
  private final PublishArticleModule module;

  public PublishArticleModule_ProvidePublishArticleViewFactory(PublishArticleModule module) {
    this.module = module;
  }

  @Override
  public PublishArticleContract.View get() {
    return providePublishArticleView(module);
  }

  public static PublishArticleModule_ProvidePublishArticleViewFactory create(
      PublishArticleModule module) {
    return new PublishArticleModule_ProvidePublishArticleViewFactory(module);
  }

  public static PublishArticleContract.View providePublishArticleView(PublishArticleModule instance) {
    // Static so the null-checked lookup works without a factory. A null view throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePublishArticleView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
