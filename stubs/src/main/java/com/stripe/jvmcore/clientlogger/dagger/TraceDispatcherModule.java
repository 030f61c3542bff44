// Stand-in for the client logger's trace dispatcher module (outside telemetry pipeline).
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class TraceDispatcherModule {
  @Provides
  static Dispatcher<ProxySpanPb> providesClientLoggerTraceDispatcher(ClientLoggerApi api,
      CoroutineDispatcher ioDispatcher, boolean isNetworkAvailable, TerminalLogWriter logWriter,
      MonitorLogSystem monitorLogSystem) {
    return new Dispatcher<>();
  }
}
