/*
 * Supplies ProfileManageContract.View through Dagger's Factory interface. Every get() delegates to
 * the module's provideProfileManageView and keeps nothing between calls.
 */
package cn.talravo.module_home.di.module;

import cn.talravo.module_home.mvp.contract.ProfileManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileManageModule_ProvideProfileManageViewFactory implements Factory<ProfileManageContract.View> {
  // Required for every get(); a null module fails at the first call.
  private final ProfileManageModule module;

  public ProfileManageModule_ProvideProfileManageViewFactory(ProfileManageModule module) {
    this.module = module;
  }

  @Override
  public ProfileManageContract.View get() {
    return provideProfileManageView(module);
  }

  public static ProfileManageModule_ProvideProfileManageViewFactory create(
      ProfileManageModule module) {
    return new ProfileManageModule_ProvideProfileManageViewFactory(module);
  }

  // Static entry point that checks the module's return value and throws NullPointerException if it
  // is null.
  public static ProfileManageContract.View provideProfileManageView(ProfileManageModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
