/*
 * Supplies HandoffClientModule's CrpcRequestContextProvider in two ways. The wire client binding
 * uses it as a Factory, and the component calls the static method directly when building a reader
 * controller.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideCrpcRequestContextProviderFactory implements Factory<CrpcRequestContextProvider> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideCrpcRequestContextProviderFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public CrpcRequestContextProvider get() {
    return provideCrpcRequestContextProvider(module);
  }

  public static HandoffClientModule_ProvideCrpcRequestContextProviderFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideCrpcRequestContextProviderFactory(module);
  }

  public static CrpcRequestContextProvider provideCrpcRequestContextProvider(
      HandoffClientModule instance) {
    // Nothing is cached at this level, so each get() or static call reaches the module again, and
    // a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCrpcRequestContextProvider());
  }
}
