/*
 * Dagger factory for the LoggerFactory that HandoffClientModule provides; get() and the static
 * provideLoggerFactory take the same path, so a component can call either one.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's LoggerFactory. Nothing is cached here, so each get() asks the module again.
 */
public final class HandoffClientModule_ProvideLoggerFactoryFactory implements Factory<LoggerFactory> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideLoggerFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public LoggerFactory get() {
    return provideLoggerFactory(module);
  }

  /**
   * The constructor is private, so create() is the only way to build this factory.
   */
  public static HandoffClientModule_ProvideLoggerFactoryFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideLoggerFactoryFactory(module);
  }

  public static LoggerFactory provideLoggerFactory(HandoffClientModule instance) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so a missing logger factory fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggerFactory());
  }
}
