/*
 * Produces QuickRegisterContract.View by calling the held module's provideQuickRegisterView each
 * time get() runs, and failing with a fixed message if that returns null.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.QuickRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickRegisterModule_ProvideQuickRegisterViewFactory implements Factory<QuickRegisterContract.View> {
  private final QuickRegisterModule module;

  public QuickRegisterModule_ProvideQuickRegisterViewFactory(QuickRegisterModule module) {
    this.module = module;
  }

  @Override
  public QuickRegisterContract.View get() {
    return provideQuickRegisterView(module);
  }

  /**
   * Equivalent to the constructor. get() calls the module directly, so a null module passed here
   * only shows up as an error on the first get().
   */
  public static QuickRegisterModule_ProvideQuickRegisterViewFactory create(
      QuickRegisterModule module) {
    return new QuickRegisterModule_ProvideQuickRegisterViewFactory(module);
  }

  public static QuickRegisterContract.View provideQuickRegisterView(QuickRegisterModule instance) {
    return Preconditions.checkNotNull(instance.provideQuickRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
