/*
 * Supplies RemotePosInfoFactory to the dependency graph. get() resolves the logger factory first,
 * then the UUID generator, and hands both to the static method. That method calls the module
 * object and null-checks its result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.terminal.api.RemotePosInfoFactory;
import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RemotePosInfoFactory from a LoggerFactory and a UuidGenerator. The module is an object
 * with a static method, so this factory holds no module instance.
 */
public final class RemotePosInfoFactoryModule_ProvideRemotePosInfoFactoryFactory implements Factory<RemotePosInfoFactory> {
  /**
   * Both providers are stored unresolved and resolved again on each get(), so no value is kept
   * between calls.
   */
  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<UuidGenerator> uuidGeneratorProvider;

  private RemotePosInfoFactoryModule_ProvideRemotePosInfoFactoryFactory(
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<UuidGenerator> uuidGeneratorProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public RemotePosInfoFactory get() {
    // A provider that throws stops the call before the module runs.
    return provideRemotePosInfoFactory(loggerFactoryProvider.get(), uuidGeneratorProvider.get());
  }

  /**
   * Argument order is logger factory, then UUID generator, matching the constructor and the module
   * method.
   */
  public static RemotePosInfoFactoryModule_ProvideRemotePosInfoFactoryFactory create(
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<UuidGenerator> uuidGeneratorProvider) {
    return new RemotePosInfoFactoryModule_ProvideRemotePosInfoFactoryFactory(loggerFactoryProvider, uuidGeneratorProvider);
  }

  /**
   * Lets a component call the module directly with values it has already resolved.
   */
  public static RemotePosInfoFactory provideRemotePosInfoFactory(LoggerFactory loggerFactory,
      UuidGenerator uuidGenerator) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemotePosInfoFactoryModule.provideRemotePosInfoFactory(loggerFactory, uuidGenerator));
  }
}
