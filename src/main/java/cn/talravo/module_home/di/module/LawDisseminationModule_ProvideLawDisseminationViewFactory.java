/*
 * Supplies the LawDisseminationContract.View binding through Dagger's Factory interface. Every
 * get() calls the held module's provideLawDisseminationView, with no caching and no other
 * dependencies.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.LawDisseminationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LawDisseminationModule_ProvideLawDisseminationViewFactory implements Factory<LawDisseminationContract.View> {
  // Must be non-null, because get() dereferences it on every call.
  private final LawDisseminationModule module;

  public LawDisseminationModule_ProvideLawDisseminationViewFactory(LawDisseminationModule module) {
    this.module = module;
  }

  @Override
  public LawDisseminationContract.View get() {
    return provideLawDisseminationView(module);
  }

  public static LawDisseminationModule_ProvideLawDisseminationViewFactory create(LawDisseminationModule module) {
    return new LawDisseminationModule_ProvideLawDisseminationViewFactory(module);
  }

  // A null return from the module becomes a NullPointerException here, so get() never hands out
  // null.
  public static LawDisseminationContract.View provideLawDisseminationView(LawDisseminationModule instance) {
    return Preconditions.checkNotNull(instance.provideLawDisseminationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
