// Replacement for the core system service module (outside code).
package com.stripe.core.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.Module;
import dagger.Provides;

@Module
public final class SystemServiceModule {
  @Provides
  static ConnectivityManager provideConnectivityManager(Context context) {
    return context.getSystemService(ConnectivityManager.class);
  }
}
