/*
 * Assembles the updater's AidlWireClient from an Android Context, a request context provider, the
 * updater AIDL service connection and a LoggerFactory. get resolves all four providers in order
 * and passes them to the static helper, which calls the module and throws on a null result. Its
 * inputs are the types produced by the request context provider and service connection factories
 * in this package, and its AidlWireClient is the input of the RPC client factory.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory implements Factory<AidlWireClient> {
  private final AppsOnDevicesHandoffClientModule module;

  /**
   * The Context is pulled from its provider per get call, not held by the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CrpcRequestContextProvider> crpcRequestContextProvider;

  /**
   * Resolved after the context and the request context provider, so an error building the
   * connection surfaces only after those two succeed.
   */
  private final Provider<AidlServiceConnection> aidlServiceConnectionProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.aidlServiceConnectionProvider = aidlServiceConnectionProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlWireClient get() {
    // Resolution order follows the module signature: context, request context provider,
    // connection, logger.
    return provideUpdaterAidlWireClient(module, contextProvider.get(), crpcRequestContextProvider.get(), aidlServiceConnectionProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * The only way to obtain this factory; it stores the four providers without invoking any of
   * them.
   */
  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory(module, contextProvider, crpcRequestContextProvider, aidlServiceConnectionProvider, loggerFactoryProvider);
  }

  /**
   * A null wire client from the module raises a NullPointerException here rather than being
   * returned.
   */
  public static AidlWireClient provideUpdaterAidlWireClient(
      AppsOnDevicesHandoffClientModule instance, Context context,
      CrpcRequestContextProvider crpcRequestContextProvider,
      AidlServiceConnection aidlServiceConnection, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterAidlWireClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory));
  }
}
