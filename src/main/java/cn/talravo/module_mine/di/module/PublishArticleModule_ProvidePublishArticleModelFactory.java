/*
 * Provides PublishArticleContract.Model. create pairs a PublishArticleModule with a
 * PublishArticleModel provider, and each get reads a model from that provider and hands it to
 * providePublishArticleModel. The result is returned only if it is not null.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.PublishArticleContract;
import cn.talravo.module_mine.mvp.model.PublishArticleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishArticleModule_ProvidePublishArticleModelFactory implements Factory<PublishArticleContract.Model> {
  private final PublishArticleModule module;

  /**
   * The concrete model is fetched lazily, once per get, so building the factory allocates nothing
   * from it.
   */
  private final Provider<PublishArticleModel> modelProvider;

  public PublishArticleModule_ProvidePublishArticleModelFactory(PublishArticleModule module,
      Provider<PublishArticleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PublishArticleContract.Model get() {
    return providePublishArticleModel(module, modelProvider.get());
  }

  public static PublishArticleModule_ProvidePublishArticleModelFactory create(
      PublishArticleModule module, Provider<PublishArticleModel> modelProvider) {
    return new PublishArticleModule_ProvidePublishArticleModelFactory(module, modelProvider);
  }

  public static PublishArticleContract.Model providePublishArticleModel(
      PublishArticleModule instance, PublishArticleModel model) {
    // checkNotNull throws NullPointerException with this message when the module yields null. It
    // returns the value otherwise.
    return Preconditions.checkNotNull(instance.providePublishArticleModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
