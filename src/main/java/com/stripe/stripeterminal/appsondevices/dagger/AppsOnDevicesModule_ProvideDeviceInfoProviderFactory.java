/*
 * Supplies the DeviceInfoProvider binding from the module with no inputs; each get calls the
 * module again and a null result throws a NullPointerException.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.hardware.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final AppsOnDevicesModule module;

  private AppsOnDevicesModule_ProvideDeviceInfoProviderFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoProvider get() {
    return provideDeviceInfoProvider(module);
  }

  public static AppsOnDevicesModule_ProvideDeviceInfoProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideDeviceInfoProviderFactory(module);
  }

  /**
   * The null check keeps a missing provider from being returned.
   */
  public static DeviceInfoProvider provideDeviceInfoProvider(AppsOnDevicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoProvider());
  }
}
