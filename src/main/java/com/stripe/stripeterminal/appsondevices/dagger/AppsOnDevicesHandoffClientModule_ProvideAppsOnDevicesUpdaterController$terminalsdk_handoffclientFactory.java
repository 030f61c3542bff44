/*
 * Builds the AppsOnDevicesUpdaterController binding from three inputs: the updater RPC client, the
 * Updater AIDL server and a LoggerFactory. get resolves each provider and passes the values to the
 * static helper, which calls the module's provide method and rejects a null result. The factory
 * holds only the module and the providers, so dependency resolution happens on each get call
 * rather than at construction.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$terminalsdk_handoffclientFactory implements Factory<AppsOnDevicesUpdaterController> {
  private final AppsOnDevicesHandoffClientModule module;

  /**
   * The UpdaterRpcClient type is the output of the RPC client factory in this package.
   */
  private final Provider<UpdaterRpcClient> updaterRpcClientProvider;

  /**
   * The same AidlServers.Updater type is also an input of the RPC client factory, so both the
   * controller and its RPC client depend on the Updater server binding.
   */
  private final Provider<AidlServers.Updater> updaterAidlServerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  private AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$terminalsdk_handoffclientFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<UpdaterRpcClient> updaterRpcClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.updaterRpcClientProvider = updaterRpcClientProvider;
    this.updaterAidlServerProvider = updaterAidlServerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AppsOnDevicesUpdaterController get() {
    // Providers are resolved left to right: RPC client, then server, then logger; if one throws,
    // the later ones and the module method are not reached.
    return provideAppsOnDevicesUpdaterController$terminalsdk_handoffclient(module, updaterRpcClientProvider.get(), updaterAidlServerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Only way to build the factory since the constructor is private; the providers are stored, not
   * invoked, so creating it triggers no dependency work.
   */
  public static AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$terminalsdk_handoffclientFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<UpdaterRpcClient> updaterRpcClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$terminalsdk_handoffclientFactory(module, updaterRpcClientProvider, updaterAidlServerProvider, loggerFactoryProvider);
  }

  /**
   * A null from the module raises a NullPointerException here instead of leaking into the object
   * graph.
   */
  public static AppsOnDevicesUpdaterController provideAppsOnDevicesUpdaterController$terminalsdk_handoffclient(
      AppsOnDevicesHandoffClientModule instance, UpdaterRpcClient updaterRpcClient,
      AidlServers.Updater updaterAidlServer, LoggerFactory loggerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppsOnDevicesUpdaterController$terminalsdk_handoffclient(updaterRpcClient, updaterAidlServer, loggerFactory));
  }
}
