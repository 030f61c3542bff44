// Stand-in for the SDK's network connectivity module (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.connectivity.dagger;

import android.net.ConnectivityManager;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityManager;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;
import dagger.Module;
import dagger.Provides;

@Module
public final class NetworkConnectivityModule {
  @Provides
  NetworkConnectivityManager providesNetworkConnectivityManager(
      ConnectivityManager connectivityManager) {
    return new NetworkConnectivityManager(connectivityManager);
  }

  @Provides
  NetworkConnectivityRepository providesNetworkConnectivityRepository(
      DefaultNetworkConnectivityRepository repository) {
    return repository;
  }

  @Provides
  boolean providesIsNetworkAvailable(NetworkConnectivityRepository repository) {
    return repository.isNetworkAvailable();
  }

  @Provides
  IsNetworkAvailableProvider provideIsNetworkAvailableProvider(boolean isNetworkAvailable) {
    return new IsNetworkAvailableProvider();
  }
}
