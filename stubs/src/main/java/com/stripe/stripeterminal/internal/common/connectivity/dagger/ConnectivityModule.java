// Stand-in for the SDK's connectivity module (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.connectivity.dagger;

import com.stripe.stripeterminal.internal.common.connectivity.LocalIpAddressProvider;
import dagger.Module;
import dagger.Provides;

public final class ConnectivityModule {
  @Module
  public static final class Companion {
    @Provides
    static LocalIpAddressProvider provideDefaultLocalIpAddressProvider() {
      return new LocalIpAddressProvider();
    }
  }
}
