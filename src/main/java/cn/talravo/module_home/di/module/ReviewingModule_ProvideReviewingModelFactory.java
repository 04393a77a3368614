/*
 * Supplies ReviewingContract.Model through Dagger's Factory interface. Each get() pulls a
 * ReviewingModel from modelProvider and passes it through the module's provideReviewingModel,
 * keeping no produced model.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.ReviewingContract;
import cn.talravo.module_home.mvp.model.ReviewingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewingModule_ProvideReviewingModelFactory implements Factory<ReviewingContract.Model> {
  private final ReviewingModule module;

  private final Provider<ReviewingModel> modelProvider;

  public ReviewingModule_ProvideReviewingModelFactory(ReviewingModule module,
      Provider<ReviewingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReviewingContract.Model get() {
    // Repeats the provider lookup and the module call each time. Whether the model is shared or
    // new depends only on the provider.
    return provideReviewingModel(module, modelProvider.get());
  }

  public static ReviewingModule_ProvideReviewingModelFactory create(ReviewingModule module,
      Provider<ReviewingModel> modelProvider) {
    return new ReviewingModule_ProvideReviewingModelFactory(module, modelProvider);
  }

  // Usable without a factory instance. A null result raises a NullPointerException.
  public static ReviewingContract.Model provideReviewingModel(ReviewingModule instance,
      ReviewingModel model) {
    return Preconditions.checkNotNull(instance.provideReviewingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
