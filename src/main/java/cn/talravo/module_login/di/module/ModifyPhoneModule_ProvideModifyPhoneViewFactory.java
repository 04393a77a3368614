/*
 * Produces ModifyPhoneContract.View by calling the module's provideModifyPhoneView on each get()
 * and null-checking the result.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.ModifyPhoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPhoneModule_ProvideModifyPhoneViewFactory implements Factory<ModifyPhoneContract.View> {
  /**
   * This is the module whose view method gets called. It is fixed at construction and shared by
   * every get() call.
   */
  private final ModifyPhoneModule module;

  public ModifyPhoneModule_ProvideModifyPhoneViewFactory(ModifyPhoneModule module) {
    this.module = module;
  }

  @Override
  public ModifyPhoneContract.View get() {
    return provideModifyPhoneView(module);
  }

  public static ModifyPhoneModule_ProvideModifyPhoneViewFactory create(ModifyPhoneModule module) {
    return new ModifyPhoneModule_ProvideModifyPhoneViewFactory(module);
  }

  public static ModifyPhoneContract.View provideModifyPhoneView(ModifyPhoneModule instance) {
    // Throws with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideModifyPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
