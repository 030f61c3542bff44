/*
 * Produces the updater's AidlServiceConnection by giving the module an AidlConnectionListener and
 * a LoggerFactory. get resolves the listener first, then the logger, and delegates to the static
 * helper, which calls the module and rejects null. An AidlConnectionListener is what the
 * connection listener factory in this package supplies, and an AidlServiceConnection is what the
 * updater wire client factory takes in.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory implements Factory<AidlServiceConnection> {
  private final AppsOnDevicesHandoffClientModule module;

  /**
   * Resolved before the logger in get, so a failure building the listener stops the call before
   * the logger provider is touched.
   */
  private final Provider<AidlConnectionListener> updaterConnectionListenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlConnectionListener> updaterConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.updaterConnectionListenerProvider = updaterConnectionListenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlServiceConnection get() {
    // No caching: each call produces a listener and logger from the providers and calls the module
    // method again.
    return provideUpdaterAidlServiceConnection(module, updaterConnectionListenerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * The constructor is private, so wiring goes through this method; nothing is resolved until get
   * is called.
   */
  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlConnectionListener> updaterConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory(module, updaterConnectionListenerProvider, loggerFactoryProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null for the
   * connection.
   */
  public static AidlServiceConnection provideUpdaterAidlServiceConnection(
      AppsOnDevicesHandoffClientModule instance, AidlConnectionListener updaterConnectionListener,
      LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterAidlServiceConnection(updaterConnectionListener, loggerFactory));
  }
}
