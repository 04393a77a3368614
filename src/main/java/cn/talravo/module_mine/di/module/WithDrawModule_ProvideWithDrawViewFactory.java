/*
 * Supplies the WithDrawContract.View binding by asking the stored WithDrawModule for its view each
 * time get() runs.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.WithDrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithDrawModule_ProvideWithDrawViewFactory implements Factory<WithDrawContract.View> {
  private final WithDrawModule module;

  public WithDrawModule_ProvideWithDrawViewFactory(WithDrawModule module) {
    this.module = module;
  }

  @Override
  public WithDrawContract.View get() {
    return provideWithDrawView(module);
  }

  /**
   * Takes only the module, since providing the view needs no other dependency.
   */
  public static WithDrawModule_ProvideWithDrawViewFactory create(WithDrawModule module) {
    return new WithDrawModule_ProvideWithDrawViewFactory(module);
  }

  public static WithDrawContract.View provideWithDrawView(WithDrawModule instance) {
    // A null from provideWithDrawView() throws NullPointerException with this message, so get()
    // returns only non-null views.
    return Preconditions.checkNotNull(
        instance.provideWithDrawView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
