/*
 * Supplies the TerminalStatusManager from the module's argument-free provide method. The callback
 * listener factory and the reader controller factory in this package both take a provider of this
 * type.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's TerminalStatusManager. The component wraps this factory in DoubleCheck.
 */
public final class HandoffClientModule_ProvideTerminalStatusManagerFactory implements Factory<TerminalStatusManager> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideTerminalStatusManagerFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public TerminalStatusManager get() {
    // Every call reaches the module, so a single shared manager depends on scoping outside this
    // class.
    return provideTerminalStatusManager(module);
  }

  public static HandoffClientModule_ProvideTerminalStatusManagerFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideTerminalStatusManagerFactory(module);
  }

  public static TerminalStatusManager provideTerminalStatusManager(HandoffClientModule instance) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTerminalStatusManager());
  }
}
