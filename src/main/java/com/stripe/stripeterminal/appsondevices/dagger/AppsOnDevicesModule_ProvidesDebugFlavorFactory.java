/*
 * Supplies the Boolean that AppsOnDevicesModule.providesDebugFlavor returns. It does so either
 * through a Factory bound to one module or through a static call that takes the module directly.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import dagger.internal.Factory;

public final class AppsOnDevicesModule_ProvidesDebugFlavorFactory implements Factory<Boolean> {
  private final AppsOnDevicesModule module;

  private AppsOnDevicesModule_ProvidesDebugFlavorFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesDebugFlavor(module);
  }

  public static AppsOnDevicesModule_ProvidesDebugFlavorFactory create(AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvidesDebugFlavorFactory(module);
  }

  /**
   * Returns a primitive boolean, which get() autoboxes into the Factory's Boolean on each call.
   */
  public static boolean providesDebugFlavor(AppsOnDevicesModule instance) {
    return instance.providesDebugFlavor();
  }
}
