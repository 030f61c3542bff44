/*
 * Provides the AidlServers.Updater instance by passing an Android Context to the module's provide
 * method. get resolves the context and delegates to the static helper, which rejects a null
 * result. This Updater type is an input of both the RPC client factory and the updater controller
 * factory in this package.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$terminalsdk_handoffclientFactory implements Factory<AidlServers.Updater> {
  private final AppsOnDevicesHandoffClientModule module;

  /**
   * Only called from get, so the context is requested at provision time, not when the factory is
   * made.
   */
  private final Provider<Context> contextProvider;

  private AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$terminalsdk_handoffclientFactory(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AidlServers.Updater get() {
    // The factory keeps no result; every call asks the module again.
    return provideUpdaterServer$terminalsdk_handoffclient(module, contextProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$terminalsdk_handoffclientFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$terminalsdk_handoffclientFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException if the module yields null for the server.
   */
  public static AidlServers.Updater provideUpdaterServer$terminalsdk_handoffclient(
      AppsOnDevicesHandoffClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterServer$terminalsdk_handoffclient(context));
  }
}
