/*
 * Produces ModifyPwdContract.View by asking the held ModifyPwdModule for its view on each get()
 * call and rejecting a null result.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.ModifyPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPwdModule_ProvideModifyPwdViewFactory implements Factory<ModifyPwdContract.View> {
  private final ModifyPwdModule module;

  public ModifyPwdModule_ProvideModifyPwdViewFactory(ModifyPwdModule module) {
    this.module = module;
  }

  @Override
  public ModifyPwdContract.View get() {
    return provideModifyPwdView(module);
  }

  /**
   * Static counterpart of the constructor.
   */
  public static ModifyPwdModule_ProvideModifyPwdViewFactory create(ModifyPwdModule module) {
    return new ModifyPwdModule_ProvideModifyPwdViewFactory(module);
  }

  public static ModifyPwdContract.View provideModifyPwdView(ModifyPwdModule instance) {
    // A null from the module stops here with the given message, before any consumer receives it.
    return Preconditions.checkNotNull(instance.provideModifyPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
