/*
 * Supplies the module's Android Context through a Factory. The component wraps it in DoubleCheck
 * so one Context serves the whole graph.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideContextFactory implements Factory<Context> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideContextFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static HandoffClientModule_ProvideContextFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideContextFactory(module);
  }

  public static Context provideContext(HandoffClientModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
