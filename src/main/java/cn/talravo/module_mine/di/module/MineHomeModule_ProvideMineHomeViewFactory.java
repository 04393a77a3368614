/*
 * Returns MineHomeContract.View by calling MineHomeModule.provideMineHomeView each time get runs.
 * The module is the only state held.
 */
package cn.talravo.module_mine.di.module;

import cn.talravo.module_mine.mvp.contract.MineHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineHomeModule_ProvideMineHomeViewFactory implements Factory<MineHomeContract.View> {
  private final MineHomeModule module;

  public MineHomeModule_ProvideMineHomeViewFactory(MineHomeModule module) {
    this.module = module;
  }

  @Override
  public MineHomeContract.View get() {
    return provideMineHomeView(module);
  }

  public static MineHomeModule_ProvideMineHomeViewFactory create(MineHomeModule module) {
    return new MineHomeModule_ProvideMineHomeViewFactory(module);
  }

  public static MineHomeContract.View provideMineHomeView(MineHomeModule instance) {
    // A null view from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMineHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
