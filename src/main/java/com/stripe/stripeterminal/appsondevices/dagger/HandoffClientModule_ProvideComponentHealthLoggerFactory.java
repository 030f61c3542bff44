/*
 * Supplies HandoffClientModule's ComponentHealthLogger through a Factory. The handoff client
 * component passes it unwrapped to the token provider factory, so memoization further up decides
 * how often the module is asked.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.loggingmodels.ComponentHealthLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideComponentHealthLoggerFactory implements Factory<ComponentHealthLogger> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideComponentHealthLoggerFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public ComponentHealthLogger get() {
    return provideComponentHealthLogger(module);
  }

  public static HandoffClientModule_ProvideComponentHealthLoggerFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideComponentHealthLoggerFactory(module);
  }

  public static ComponentHealthLogger provideComponentHealthLogger(HandoffClientModule instance) {
    // A null logger from the module throws a NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentHealthLogger());
  }
}
