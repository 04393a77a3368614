/*
 * Produces SchemeContract.View by calling the held SchemeModule's provideSchemeView on every get()
 * and rejecting a null result with the message shown.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.SchemeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchemeModule_ProvideSchemeViewFactory implements Factory<SchemeContract.View> {
  /**
   * Fixed at construction and reused by every get() call.
   */
  private final SchemeModule module;

  public SchemeModule_ProvideSchemeViewFactory(SchemeModule module) {
    this.module = module;
  }

  @Override
  public SchemeContract.View get() {
    return provideSchemeView(module);
  }

  /**
   * Static counterpart of the constructor. The module is stored, not called, until get() runs.
   */
  public static SchemeModule_ProvideSchemeViewFactory create(SchemeModule module) {
    return new SchemeModule_ProvideSchemeViewFactory(module);
  }

  public static SchemeContract.View provideSchemeView(SchemeModule instance) {
    return Preconditions.checkNotNull(instance.provideSchemeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
