/*
 * Supplies a Boolean flag straight from the module, which takes no inputs.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import dagger.internal.Factory;

public final class AppsOnDevicesModule_ProvideIsTtpIncludedFlagFactory implements Factory<Boolean> {
  private final AppsOnDevicesModule module;

  private AppsOnDevicesModule_ProvideIsTtpIncludedFlagFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result from the static helper is boxed to Boolean here.
    return provideIsTtpIncludedFlag(module);
  }

  public static AppsOnDevicesModule_ProvideIsTtpIncludedFlagFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideIsTtpIncludedFlagFactory(module);
  }

  /**
   * Returns a primitive boolean, which cannot be null, so unlike the other helpers this one has no
   * null check.
   */
  public static boolean provideIsTtpIncludedFlag(AppsOnDevicesModule instance) {
    return instance.provideIsTtpIncludedFlag();
  }
}
