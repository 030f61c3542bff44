// Stand-in for the client logger's event dispatcher module (outside telemetry pipeline).
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class EventDispatcherModule {
  @Provides
  static Dispatcher<ProxyEventPb> providesClientLoggerEventDispatcher(ClientLoggerApi api,
      CoroutineDispatcher ioDispatcher, boolean isNetworkAvailable, TerminalLogWriter logWriter,
      MonitorLogSystem monitorLogSystem) {
    return new Dispatcher<>();
  }
}
