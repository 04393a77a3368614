/*
 * Supplies ServeProjectContract.View as a Dagger Factory. Every get() delegates to the module's
 * provideServeProjectView, with no caching.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.ServeProjectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServeProjectModule_ProvideServeProjectViewFactory implements Factory<ServeProjectContract.View> {
  // Used on every get(), so a null module fails at the first call.
  private final ServeProjectModule module;

  public ServeProjectModule_ProvideServeProjectViewFactory(ServeProjectModule module) {
    this.module = module;
  }

  @Override
  public ServeProjectContract.View get() {
    return provideServeProjectView(module);
  }

  public static ServeProjectModule_ProvideServeProjectViewFactory create(
      ServeProjectModule module) {
    return new ServeProjectModule_ProvideServeProjectViewFactory(module);
  }

  // Static entry point. A null view from the module becomes a NullPointerException instead of
  // being returned.
  public static ServeProjectContract.View provideServeProjectView(ServeProjectModule instance) {
    return Preconditions.checkNotNull(instance.provideServeProjectView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
