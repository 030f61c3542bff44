// Stand-in for the batch dispatcher's client logger dispatcher module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class ClientLoggerDispatchersModule {
  @Provides
  Dispatcher<ProxySpanPb> provideProxySpanPbDispatcher(KmpClientLoggerApi api,
      CoroutineDispatcher ioDispatcher, IsNetworkAvailableProvider isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    return new Dispatcher<>();
  }

  @Provides
  Dispatcher<ProxyEventPb> provideProxyEventPbDispatcher(KmpClientLoggerApi api,
      CoroutineDispatcher ioDispatcher, IsNetworkAvailableProvider isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    return new Dispatcher<>();
  }
}
