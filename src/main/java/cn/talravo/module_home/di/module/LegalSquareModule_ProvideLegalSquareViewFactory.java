/*
 * Supplies LegalSquareContract.View as a Dagger Factory by calling the module's
 * provideLegalSquareView on every get(), with no caching.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.LegalSquareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegalSquareModule_ProvideLegalSquareViewFactory implements Factory<LegalSquareContract.View> {
  private final LegalSquareModule module;

  public LegalSquareModule_ProvideLegalSquareViewFactory(LegalSquareModule module) {
    this.module = module;
  }

  @Override
  public LegalSquareContract.View get() {
    return provideLegalSquareView(module);
  }

  public static LegalSquareModule_ProvideLegalSquareViewFactory create(LegalSquareModule module) {
    return new LegalSquareModule_ProvideLegalSquareViewFactory(module);
  }

  // Usable without a factory. A null view from the module is rejected with a NullPointerException
  // rather than returned.
  public static LegalSquareContract.View provideLegalSquareView(LegalSquareModule instance) {
    return Preconditions.checkNotNull(instance.provideLegalSquareView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
