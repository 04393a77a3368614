/*
 * Supplies the UserProfileContract.View binding by asking the stored UserProfileModule for its
 * view each time get() is called.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.UserProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideUserProfileViewFactory implements Factory<UserProfileContract.View> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideUserProfileViewFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public UserProfileContract.View get() {
    return provideUserProfileView(module);
  }

  public static UserProfileModule_ProvideUserProfileViewFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideUserProfileViewFactory(module);
  }

  public static UserProfileContract.View provideUserProfileView(UserProfileModule instance) {
    // A null view from the module is rejected here with NullPointerException and this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideUserProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
