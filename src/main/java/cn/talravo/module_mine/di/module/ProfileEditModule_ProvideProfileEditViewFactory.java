/*
 * Serves ProfileEditContract.View by calling ProfileEditModule.provideProfileEditView on each get
 * through the static null-checked helper. The module is the factory's only state.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.ProfileEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileEditModule_ProvideProfileEditViewFactory implements Factory<ProfileEditContract.View> {
  private final ProfileEditModule module;

  public ProfileEditModule_ProvideProfileEditViewFactory(ProfileEditModule module) {
    this.module = module;
  }

  @Override
  public ProfileEditContract.View get() {
    return provideProfileEditView(module);
  }

  public static ProfileEditModule_ProvideProfileEditViewFactory create(ProfileEditModule module) {
    return new ProfileEditModule_ProvideProfileEditViewFactory(module);
  }

  public static ProfileEditContract.View provideProfileEditView(ProfileEditModule instance) {
    // A null view is turned into a NullPointerException with this message at the moment of
    // injection.
    return Preconditions.checkNotNull(instance.provideProfileEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
