/*
 * Supplies the contract view from the module's provideOpenLiveView each time get() is called,
 * failing fast if the module gives back null.
 */
package cn.talravo.module_live.di.module;

import cn.talravo.module_live.mvp.contract.OpenLiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenLiveModule_ProvideOpenLiveViewFactory implements Factory<OpenLiveContract.View> {
  private final OpenLiveModule module;

  public OpenLiveModule_ProvideOpenLiveViewFactory(OpenLiveModule module) {
    this.module = module;
  }

  @Override
  public OpenLiveContract.View get() {
    // No provider is held here, so the view comes only from the module instance passed at
    // construction.
    return provideOpenLiveView(module);
  }

  public static OpenLiveModule_ProvideOpenLiveViewFactory create(OpenLiveModule module) {
    return new OpenLiveModule_ProvideOpenLiveViewFactory(module);
  }

  public static OpenLiveContract.View provideOpenLiveView(OpenLiveModule instance) {
    // A null view stops here with a NullPointerException rather than reaching the presenter.
    return Preconditions.checkNotNull(instance.provideOpenLiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
