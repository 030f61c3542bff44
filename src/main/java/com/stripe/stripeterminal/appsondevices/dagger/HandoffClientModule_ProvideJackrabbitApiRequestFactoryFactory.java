/*
 * Supplies a JackRabbitApiRequestFactory from the module's argument-free provide method. get() and
 * the static method both end in the same null-checked module call.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's JackRabbitApiRequestFactory. The component calls only the static method.
 */
public final class HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory implements Factory<JackRabbitApiRequestFactory> {
  /**
   * The only state. It is final, and create() is the only place it is set.
   */
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public JackRabbitApiRequestFactory get() {
    // There are no dependencies to resolve, so get() only forwards the stored module to the static
    // method. Each call reaches the module again.
    return provideJackrabbitApiRequestFactory(module);
  }

  public static HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory create(HandoffClientModule module) {
    return new HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory(module);
  }

  public static JackRabbitApiRequestFactory provideJackrabbitApiRequestFactory(HandoffClientModule instance) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJackrabbitApiRequestFactory());
  }
}
