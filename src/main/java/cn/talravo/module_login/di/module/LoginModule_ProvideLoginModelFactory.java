/*
 * Produces the LoginContract.Model binding: get() pulls a LoginModel from its provider and passes
 * it through the module's provideLoginModel, whose result becomes the model. The static
 * provideLoginModel lets a caller do the same with a LoginModel it already holds.
 */
package cn.talravo.module_login.di.module;

import cn.talravo.module_login.mvp.contract.LoginContract;
import cn.talravo.module_login.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module,
      Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    return provideLoginModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  public static LoginContract.Model provideLoginModel(LoginModule instance, LoginModel model) {
    // checkNotNull makes a null from the module fail here with this message, instead of passing
    // null on to whatever needs the model.
    return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
