/*
 * Builds a DefaultHandoffConnectionTokenProvider from HandoffClientModule and five dependencies,
 * each held as a Provider. get() resolves all five in argument order, then calls the static
 * method, which hands them to the module and rejects a null result. Providers are resolved on
 * every get(), so memoization lives in the providers passed to create and in any wrapper around
 * this factory. In the handoff client component that wrapper is DoubleCheck, so this get()
 * normally runs once per component.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider;
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The five Provider fields are stored unresolved at construction, so nothing is built until the
 * first get().
 */
public final class HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory implements Factory<DefaultHandoffConnectionTokenProvider> {
  private final HandoffClientModule module;

  private final Provider<HandoffRpcClient> handoffRpcClientProvider;

  private final Provider<AidlServers.Reader> readerAidlServerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private final Provider<ComponentHealthLogger> componentHealthLoggerProvider;

  private final Provider<Context> contextProvider;

  private HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider,
      Provider<AidlServers.Reader> readerAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ComponentHealthLogger> componentHealthLoggerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.handoffRpcClientProvider = handoffRpcClientProvider;
    this.readerAidlServerProvider = readerAidlServerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.componentHealthLoggerProvider = componentHealthLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultHandoffConnectionTokenProvider get() {
    // On the first call in the handoff client component, this resolves the HandoffRpcClient first,
    // which builds the wire client and its service connection. It then resolves the reader AIDL
    // server through the manufacturer chain, then the logger factory, health logger and Context,
    // before the module sees them.
    return provideHandoffConnectionTokenProvider$terminalsdk_handoffclient(module, handoffRpcClientProvider.get(), readerAidlServerProvider.get(), loggerFactoryProvider.get(), componentHealthLoggerProvider.get(), contextProvider.get());
  }

  /**
   * Takes providers rather than values so the graph can be wired before any dependency exists.
   */
  public static HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory create(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider,
      Provider<AidlServers.Reader> readerAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider,
      Provider<ComponentHealthLogger> componentHealthLoggerProvider,
      Provider<Context> contextProvider) {
    return new HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory(module, handoffRpcClientProvider, readerAidlServerProvider, loggerFactoryProvider, componentHealthLoggerProvider, contextProvider);
  }

  public static DefaultHandoffConnectionTokenProvider provideHandoffConnectionTokenProvider$terminalsdk_handoffclient(
      HandoffClientModule instance, HandoffRpcClient handoffRpcClient,
      AidlServers.Reader readerAidlServer, LoggerFactory loggerFactory,
      ComponentHealthLogger componentHealthLogger, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffConnectionTokenProvider$terminalsdk_handoffclient(handoffRpcClient, readerAidlServer, loggerFactory, componentHealthLogger, context));
  }
}
