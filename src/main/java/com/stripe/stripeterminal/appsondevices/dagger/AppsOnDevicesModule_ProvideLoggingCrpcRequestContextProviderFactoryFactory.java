/*
 * Supplies the LoggingCrpcRequestContextProviderFactory binding from the module with no inputs.
 * get calls the static helper, which invokes the module method and rejects a null result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory implements Factory<LoggingCrpcRequestContextProviderFactory> {
  private final AppsOnDevicesModule module;

  private AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public LoggingCrpcRequestContextProviderFactory get() {
    // Nothing to resolve first; every call asks the module again, and this class keeps no result.
    return provideLoggingCrpcRequestContextProviderFactory(module);
  }

  public static AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static LoggingCrpcRequestContextProviderFactory provideLoggingCrpcRequestContextProviderFactory(
      AppsOnDevicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingCrpcRequestContextProviderFactory());
  }
}
