/*
 * Wraps AppsOnDevicesModule.providesTerminalSdkLoggerFactoryProvider as a Factory. create binds a
 * module, get delegates to the static method, and the static method calls the module and rejects a
 * null result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory implements Factory<SdkLoggerFactoryProvider> {
  private final AppsOnDevicesModule module;

  private AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public SdkLoggerFactoryProvider get() {
    return providesTerminalSdkLoggerFactoryProvider(module);
  }

  public static AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory(module);
  }

  public static SdkLoggerFactoryProvider providesTerminalSdkLoggerFactoryProvider(
      AppsOnDevicesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null SdkLoggerFactoryProvider.
    return Preconditions.checkNotNullFromProvides(instance.providesTerminalSdkLoggerFactoryProvider());
  }
}
