/*
 * Creates the UpdaterRpcClient by combining the updater AidlWireClient with the Updater AIDL
 * server through the module. get resolves the wire client, then the server, and calls the static
 * helper, which invokes the module and rejects null. It takes the AidlWireClient type the wire
 * client factory produces, and its UpdaterRpcClient feeds the updater controller factory, which
 * also takes the same server type.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$terminalsdk_handoffclientFactory implements Factory<UpdaterRpcClient> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<AidlWireClient> updaterAidlWireClientProvider;

  /**
   * The Updater server is also an input of the updater controller factory.
   */
  private final Provider<AidlServers.Updater> updaterAidlServerProvider;

  private AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$terminalsdk_handoffclientFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlWireClient> updaterAidlWireClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider) {
    this.module = module;
    this.updaterAidlWireClientProvider = updaterAidlWireClientProvider;
    this.updaterAidlServerProvider = updaterAidlServerProvider;
  }

  @Override
  public UpdaterRpcClient get() {
    // Each call resolves both providers again and invokes the module again; nothing is cached
    // here.
    return provideUpdaterRpcClient$terminalsdk_handoffclient(module, updaterAidlWireClientProvider.get(), updaterAidlServerProvider.get());
  }

  /**
   * Stores the module and providers only; construction requests neither the wire client nor the
   * server.
   */
  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$terminalsdk_handoffclientFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<AidlWireClient> updaterAidlWireClientProvider,
      Provider<AidlServers.Updater> updaterAidlServerProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$terminalsdk_handoffclientFactory(module, updaterAidlWireClientProvider, updaterAidlServerProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static UpdaterRpcClient provideUpdaterRpcClient$terminalsdk_handoffclient(
      AppsOnDevicesHandoffClientModule instance, AidlWireClient updaterAidlWireClient,
      AidlServers.Updater updaterAidlServer) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterRpcClient$terminalsdk_handoffclient(updaterAidlWireClient, updaterAidlServer));
  }
}
