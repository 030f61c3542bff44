/*
 * Supplies the AidlConnectionListener binding by asking the handoff client module for it, passing
 * in a LoggerFactory taken from its provider. get resolves the logger and hands both to the static
 * helper, which calls the module and turns a null result into an exception.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory implements Factory<AidlConnectionListener> {
  private final AppsOnDevicesHandoffClientModule module;

  /**
   * Invoked only inside get, never in the constructor, so building this factory requests no
   * logger.
   */
  private final Provider<LoggerFactory> loggerFactoryProvider;

  private AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory(
      AppsOnDevicesHandoffClientModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlConnectionListener get() {
    // Nothing is cached here: every call resolves the logger provider again and invokes the module
    // method again.
    return provideAidlConnectionListener$terminalsdk_handoffclient(module, loggerFactoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory; it stores the
   * provider without calling it.
   */
  public static AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory(module, loggerFactoryProvider);
  }

  /**
   * Works without a factory instance; checkNotNullFromProvides throws a NullPointerException if
   * the module returns null, so no null listener enters the graph.
   */
  public static AidlConnectionListener provideAidlConnectionListener$terminalsdk_handoffclient(
      AppsOnDevicesHandoffClientModule instance, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAidlConnectionListener$terminalsdk_handoffclient(loggerFactory));
  }
}
