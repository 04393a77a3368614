/*
 * Binds FeedbackContract.Model. create wraps a FeedbackModule and a FeedbackModel provider, and
 * each get obtains a FeedbackModel and passes it to provideFeedbackModel. The result is returned
 * only after a null check.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.FeedbackContract;
import cn.talravo.module_mine.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackModelFactory implements Factory<FeedbackContract.Model> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModule_ProvideFeedbackModelFactory(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.Model get() {
    // The dependency is resolved first, because the module method needs the concrete model as its
    // argument.
    return provideFeedbackModel(module, modelProvider.get());
  }

  public static FeedbackModule_ProvideFeedbackModelFactory create(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    return new FeedbackModule_ProvideFeedbackModelFactory(module, modelProvider);
  }

  public static FeedbackContract.Model provideFeedbackModel(FeedbackModule instance,
      FeedbackModel model) {
    // If the module returns null, a NullPointerException with this message is thrown. Otherwise
    // the value goes back to the caller as is.
    return Preconditions.checkNotNull(instance.provideFeedbackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
