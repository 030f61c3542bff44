/*
 * Exposes a RemoteReaderRequestContextProvider under the wider CrpcRequestContextProvider binding
 * by passing it through the module's provide method. get fetches the remote reader provider and
 * forwards it, and the static helper throws if the module returns null. The updater wire client
 * factory in this package takes a CrpcRequestContextProvider as one of its inputs.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory implements Factory<CrpcRequestContextProvider> {
  private final AppsOnDevicesHandoffClientModule module;

  /**
   * Requested only when get runs, so the remote reader context provider is not asked for until a
   * crpc context provider is needed.
   */
  private final Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider;

  private AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory(
      AppsOnDevicesHandoffClientModule module,
      Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider) {
    this.module = module;
    this.remoteReaderRequestContextProvider = remoteReaderRequestContextProvider;
  }

  @Override
  public CrpcRequestContextProvider get() {
    // Every call resolves the dependency again and asks the module again; this class keeps no
    // result.
    return provideCrpcRequestContextProvider(module, remoteReaderRequestContextProvider.get());
  }

  public static AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory create(
      AppsOnDevicesHandoffClientModule module,
      Provider<RemoteReaderRequestContextProvider> remoteReaderRequestContextProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory(module, remoteReaderRequestContextProvider);
  }

  /**
   * How the remote reader provider becomes the crpc one is decided by the module; this helper only
   * adds the null check.
   */
  public static CrpcRequestContextProvider provideCrpcRequestContextProvider(
      AppsOnDevicesHandoffClientModule instance,
      RemoteReaderRequestContextProvider remoteReaderRequestContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrpcRequestContextProvider(remoteReaderRequestContextProvider));
  }
}
