// Stand-in for the SDK's network connectivity repository (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.connectivity;

import javax.inject.Inject;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultNetworkConnectivityRepository implements NetworkConnectivityRepository {
  private final NetworkConnectivityManager manager;

  @Inject
  public DefaultNetworkConnectivityRepository(NetworkConnectivityManager manager,
      CoroutineDispatcher ioDispatcher) {
    this.manager = manager;
  }

  @Override
  public boolean isNetworkAvailable() {
    return manager.isNetworkAvailable();
  }
}
