/*
 * Adapts HandoffClientModule.provideApiRequestFactory to a Factory; get() and the static method
 * both end in one module call whose null result is rejected.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideApiRequestFactoryFactory implements Factory<ApiRequestFactory> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideApiRequestFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public ApiRequestFactory get() {
    return provideApiRequestFactory(module);
  }

  public static HandoffClientModule_ProvideApiRequestFactoryFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideApiRequestFactoryFactory(module);
  }

  public static ApiRequestFactory provideApiRequestFactory(HandoffClientModule instance) {
    // Nothing is cached here: each call reaches the module again, so any sharing of the
    // ApiRequestFactory depends on the module itself.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestFactory());
  }
}
