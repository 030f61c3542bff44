/*
 * Supplies the AidlWireClient used for reader RPC. create() stores the module and four providers.
 * get() resolves the context, request context provider, service connection and logger factory in
 * that order, then hands them to the static method, which calls the module and null-checks the
 * result. The service connection comes from another factory in this package, which builds it from
 * a connection listener.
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

/**
 * Supplies the reader's wire client from the context, the request context provider, the service
 * connection and the logger factory.
 */
public final class HandoffClientModule_ProvideReaderAidlRpcClientFactory implements Factory<AidlWireClient> {
  private final HandoffClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrpcRequestContextProvider> crpcRequestContextProvider;

  /**
   * Resolved on every get(). Whether each wire client gets the same connection depends on how this
   * provider is scoped.
   */
  private final Provider<AidlServiceConnection> aidlServiceConnectionProvider;

  /**
   * The service connection factory also takes a LoggerFactory provider, so the wire client and its
   * connection draw their loggers from providers of the same type.
   */
  private final Provider<LoggerFactory> loggerFactoryProvider;

  private HandoffClientModule_ProvideReaderAidlRpcClientFactory(HandoffClientModule module, Provider<Context> contextProvider, Provider<CrpcRequestContextProvider> crpcRequestContextProvider, Provider<AidlServiceConnection> aidlServiceConnectionProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.aidlServiceConnectionProvider = aidlServiceConnectionProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlWireClient get() {
    // If one provider throws, the later providers and the module are not reached, so no wire
    // client is built from a partial set of values.
    return provideReaderAidlRpcClient(module, contextProvider.get(), crpcRequestContextProvider.get(), aidlServiceConnectionProvider.get(), loggerFactoryProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlRpcClientFactory create(HandoffClientModule module, Provider<Context> contextProvider, Provider<CrpcRequestContextProvider> crpcRequestContextProvider, Provider<AidlServiceConnection> aidlServiceConnectionProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideReaderAidlRpcClientFactory(module, contextProvider, crpcRequestContextProvider, aidlServiceConnectionProvider, loggerFactoryProvider);
  }

  /**
   * Direct entry for callers that already hold all four values.
   */
  public static AidlWireClient provideReaderAidlRpcClient(HandoffClientModule instance, Context context, CrpcRequestContextProvider crpcRequestContextProvider, AidlServiceConnection aidlServiceConnection, LoggerFactory loggerFactory) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReaderAidlRpcClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory));
  }
}
