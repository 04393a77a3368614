/*
 * Supplies ReviewingContract.View through Dagger's Factory interface by calling the module's
 * provideReviewingView on each get().
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.ReviewingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewingModule_ProvideReviewingViewFactory implements Factory<ReviewingContract.View> {
  // Must be non-null, because every get() dereferences it.
  private final ReviewingModule module;

  public ReviewingModule_ProvideReviewingViewFactory(ReviewingModule module) {
    this.module = module;
  }

  @Override
  public ReviewingContract.View get() {
    return provideReviewingView(module);
  }

  public static ReviewingModule_ProvideReviewingViewFactory create(ReviewingModule module) {
    return new ReviewingModule_ProvideReviewingViewFactory(module);
  }

  // Static helper that rejects a null view from the module with a NullPointerException.
  public static ReviewingContract.View provideReviewingView(ReviewingModule instance) {
    return Preconditions.checkNotNull(instance.provideReviewingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
