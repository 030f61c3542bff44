/*
 * Supplies the HandoffRpcClient by resolving the AidlWireClient provider on each get() and passing
 * the result to the module through the static method, which null-checks it.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the HandoffRpcClient that wraps the reader's wire client.
 */
public final class HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory implements Factory<HandoffRpcClient> {
  private final HandoffClientModule module;

  /**
   * Stored unresolved, so the wire client is obtained only when get() runs, not when the factory
   * is created.
   */
  private final Provider<AidlWireClient> readerAidlRpcClientProvider;

  private HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory(HandoffClientModule module, Provider<AidlWireClient> readerAidlRpcClientProvider) {
    this.module = module;
    this.readerAidlRpcClientProvider = readerAidlRpcClientProvider;
  }

  @Override
  public HandoffRpcClient get() {
    // Nothing is cached: each call resolves the wire client again and asks the module again.
    return provideHandoffRpcClient$terminalsdk_handoffclient(module, readerAidlRpcClientProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory create(HandoffClientModule module, Provider<AidlWireClient> readerAidlRpcClientProvider) {
    return new HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory(module, readerAidlRpcClientProvider);
  }

  /**
   * Usable without a factory when the caller already holds a wire client.
   */
  public static HandoffRpcClient provideHandoffRpcClient$terminalsdk_handoffclient(HandoffClientModule instance, AidlWireClient readerAidlRpcClient) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffRpcClient$terminalsdk_handoffclient(readerAidlRpcClient));
  }
}
