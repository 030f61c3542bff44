/*
 * Supplies HandoffRpcCallbackListener instances to the dependency graph. get() resolves the
 * TerminalStatusManager provider and passes the result through the static method, which calls the
 * module and null-checks what it returns. create() only stores the module and the provider.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a new HandoffRpcCallbackListener on every get(), around the shared status manager.
 */
public final class HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory implements Factory<HandoffRpcCallbackListener> {
  private final HandoffClientModule module;

  /**
   * Resolved on every get(). Whether listeners share one status manager depends on how this
   * provider is scoped, not on this factory.
   */
  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  /**
   * Private, so create() is the only way to build one.
   */
  private HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory(HandoffClientModule module, Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    this.module = module;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
  }

  @Override
  public HandoffRpcCallbackListener get() {
    return provideHandoffRpcCallbackListener$terminalsdk_handoffclient(module, terminalStatusManagerProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory create(HandoffClientModule module, Provider<TerminalStatusManager> terminalStatusManagerProvider) {
    return new HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory(module, terminalStatusManagerProvider);
  }

  /**
   * Callable directly with an already resolved status manager, skipping the factory and its
   * provider.
   */
  public static HandoffRpcCallbackListener provideHandoffRpcCallbackListener$terminalsdk_handoffclient(HandoffClientModule instance, TerminalStatusManager terminalStatusManager) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandoffRpcCallbackListener$terminalsdk_handoffclient(terminalStatusManager));
  }
}
