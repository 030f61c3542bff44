/*
 * Exposes HandoffClientModule's AIDL connection listener as a Factory. The handoff client
 * component wraps it in DoubleCheck so that a single listener reaches the reader service
 * connection.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory implements Factory<AidlConnectionListener> {
  private final HandoffClientModule module;

  private HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory(
      HandoffClientModule module) {
    this.module = module;
  }

  @Override
  public AidlConnectionListener get() {
    return provideAidlConnectionListener$terminalsdk_handoffclient(module);
  }

  public static HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory create(
      HandoffClientModule module) {
    return new HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory(module);
  }

  public static AidlConnectionListener provideAidlConnectionListener$terminalsdk_handoffclient(
      HandoffClientModule instance) {
    // Rejects a null listener with a NullPointerException before it can reach the service
    // connection built from it.
    return Preconditions.checkNotNullFromProvides(instance.provideAidlConnectionListener$terminalsdk_handoffclient());
  }
}
