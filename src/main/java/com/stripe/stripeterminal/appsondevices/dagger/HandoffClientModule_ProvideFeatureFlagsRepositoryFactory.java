/*
 * Supplies HandoffClientModule's FeatureFlagsRepository. The component calls the static method
 * directly for each reader controller rather than holding a Provider for it.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideFeatureFlagsRepositoryFactory implements Factory<FeatureFlagsRepository> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideFeatureFlagsRepositoryFactory(HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagsRepository get() {
    return provideFeatureFlagsRepository(module);
  }

  public static HandoffClientModule_ProvideFeatureFlagsRepositoryFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideFeatureFlagsRepositoryFactory(module);
  }

  public static FeatureFlagsRepository provideFeatureFlagsRepository(HandoffClientModule instance) {
    // Returns whatever the module returns, unless that is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsRepository());
  }
}
