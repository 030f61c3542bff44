/*
 * Supplies the AccountIdRepository binding straight from the module with no other inputs; each get
 * calls the module method again, and a null result throws.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.crpcclient.interfaces.AccountIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideAccountIdProviderFactory implements Factory<AccountIdRepository> {
  private final AppsOnDevicesModule module;

  private AppsOnDevicesModule_ProvideAccountIdProviderFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public AccountIdRepository get() {
    // Nothing to resolve first, since the module method takes no arguments.
    return provideAccountIdProvider(module);
  }

  public static AppsOnDevicesModule_ProvideAccountIdProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideAccountIdProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null repository.
   */
  public static AccountIdRepository provideAccountIdProvider(AppsOnDevicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountIdProvider());
  }
}
