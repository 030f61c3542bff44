/*
 * Supplies a HandoffReaderController to the dependency graph by passing the module and nine
 * dependencies to the module's provide method. create() only stores the providers. get() resolves
 * eight of them at call time, and hands the callback listener provider on unresolved. The static
 * method makes the module call and does the null check, so a component that already holds the
 * values can call it without a factory instance.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.appsondevices.HandoffReaderController;
import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a HandoffReaderController. The callback listener is handed on as a Provider, so the
 * controller gets a new listener each time it asks.
 */
public final class HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory implements Factory<HandoffReaderController> {
  /**
   * Every get() calls the provide method on this one module instance.
   */
  private final HandoffClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HandoffRpcClient> handoffRpcClientProvider;

  private final Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider;

  private final Provider<CrpcRequestContextProvider> crpcRequestContextProvider;

  /**
   * Kept as a provider and never resolved here, so building a controller does not itself produce a
   * listener. Whatever receives the provider decides when and how often to call get() on it.
   */
  private final Provider<HandoffRpcCallbackListener> handoffRpcCallbackListenerProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private final Provider<AidlServers.Reader> readerAidlServerProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Private, so instances come only from create(). It resolves nothing, so building the factory
   * runs no dependency code.
   */
  private HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory(HandoffClientModule module, Provider<Context> contextProvider, Provider<HandoffRpcClient> handoffRpcClientProvider, Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider, Provider<CrpcRequestContextProvider> crpcRequestContextProvider, Provider<HandoffRpcCallbackListener> handoffRpcCallbackListenerProvider, Provider<TerminalStatusManager> terminalStatusManagerProvider, Provider<AidlServers.Reader> readerAidlServerProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handoffRpcClientProvider = handoffRpcClientProvider;
    this.jackRabbitApiRequestFactoryProvider = jackRabbitApiRequestFactoryProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.handoffRpcCallbackListenerProvider = handoffRpcCallbackListenerProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
    this.readerAidlServerProvider = readerAidlServerProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public HandoffReaderController get() {
    // Arguments are resolved left to right: context, RPC client, request factory and request
    // context provider, then status manager, AIDL server, feature flags and logger factory.
    // Nothing is cached, so two get() calls make two module calls unless the caller wraps this
    // factory in a scoping provider. A provider that throws stops the call before the module is
    // reached.
    return provideHandoffReaderController$terminalsdk_handoffclient(module, contextProvider.get(), handoffRpcClientProvider.get(), jackRabbitApiRequestFactoryProvider.get(), crpcRequestContextProvider.get(), handoffRpcCallbackListenerProvider, terminalStatusManagerProvider.get(), readerAidlServerProvider.get(), featureFlagsRepositoryProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Stores the providers as given. Each has a distinct type, so passing them in a different order
   * does not compile.
   */
  public static HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory create(HandoffClientModule module, Provider<Context> contextProvider, Provider<HandoffRpcClient> handoffRpcClientProvider, Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider, Provider<CrpcRequestContextProvider> crpcRequestContextProvider, Provider<HandoffRpcCallbackListener> handoffRpcCallbackListenerProvider, Provider<TerminalStatusManager> terminalStatusManagerProvider, Provider<AidlServers.Reader> readerAidlServerProvider, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider, Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory(module, contextProvider, handoffRpcClientProvider, jackRabbitApiRequestFactoryProvider, crpcRequestContextProvider, handoffRpcCallbackListenerProvider, terminalStatusManagerProvider, readerAidlServerProvider, featureFlagsRepositoryProvider, loggerFactoryProvider);
  }

  /**
   * Takes resolved values for everything except the listener, which stays a Provider to match the
   * module method's signature.
   */
  public static HandoffReaderController provideHandoffReaderController$terminalsdk_handoffclient(HandoffClientModule instance, Context context, HandoffRpcClient handoffRpcClient, JackRabbitApiRequestFactory jackRabbitApiRequestFactory, CrpcRequestContextProvider crpcRequestContextProvider, Provider<HandoffRpcCallbackListener> handoffRpcCallbackListenerProvider, TerminalStatusManager terminalStatusManager, AidlServers.Reader readerAidlServer, FeatureFlagsRepository featureFlagsRepository, LoggerFactory loggerFactory) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffReaderController$terminalsdk_handoffclient(context, handoffRpcClient, jackRabbitApiRequestFactory, crpcRequestContextProvider, handoffRpcCallbackListenerProvider, terminalStatusManager, readerAidlServer, featureFlagsRepository, loggerFactory));
  }
}
