/*
 * Supplies the AidlServiceConnection that the wire client factory takes as a dependency. get()
 * resolves the connection listener and then the logger factory. The static method passes both to
 * the module and null-checks the result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the reader's AIDL service connection, built around the shared connection listener.
 */
public final class HandoffClientModule_ProvideReaderAidlServiceConnectionFactory implements Factory<AidlServiceConnection> {
  private final HandoffClientModule module;

  /**
   * The listener the connection is built around. LoggingAidlConnectionListener in this package is
   * one implementation, and it writes connects and disconnects to the log.
   */
  private final Provider<AidlConnectionListener> aidlConnectionListenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(HandoffClientModule module, Provider<AidlConnectionListener> aidlConnectionListenerProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.aidlConnectionListenerProvider = aidlConnectionListenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlServiceConnection get() {
    // No caching: each call resolves both providers and asks the module again, so sharing one
    // connection depends on the caller scoping this factory.
    return provideReaderAidlServiceConnection(module, aidlConnectionListenerProvider.get(), loggerFactoryProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlServiceConnectionFactory create(HandoffClientModule module, Provider<AidlConnectionListener> aidlConnectionListenerProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(module, aidlConnectionListenerProvider, loggerFactoryProvider);
  }

  /**
   * Callable without a factory instance when both values are already resolved.
   */
  public static AidlServiceConnection provideReaderAidlServiceConnection(HandoffClientModule instance, AidlConnectionListener aidlConnectionListener, LoggerFactory loggerFactory) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReaderAidlServiceConnection(aidlConnectionListener, loggerFactory));
  }
}
