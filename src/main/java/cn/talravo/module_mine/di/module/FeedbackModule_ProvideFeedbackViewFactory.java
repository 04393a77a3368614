/*
 * Hands out FeedbackContract.View by sending each get to FeedbackModule.provideFeedbackView
 * through the static null-checked helper below.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    return provideFeedbackView(module);
  }

  public static FeedbackModule_ProvideFeedbackViewFactory create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackViewFactory(module);
  }

  public static FeedbackContract.View provideFeedbackView(FeedbackModule instance) {
    // Throws NullPointerException with the given message when the module yields null, so injection
    // stops here instead of passing on a null view.
    return Preconditions.checkNotNull(instance.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
