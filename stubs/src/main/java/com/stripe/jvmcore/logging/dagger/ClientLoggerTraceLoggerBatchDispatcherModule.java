// Stand-in for the JVM core trace batch dispatcher module (outside telemetry pipeline).
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.proto.api.gator.ProxySpanPb;
import dagger.Module;
import dagger.Provides;

@Module
public final class ClientLoggerTraceLoggerBatchDispatcherModule {
  @Provides
  static BatchDispatcher<ProxySpanPb> provideBatchDispatcher(Collector<ProxySpanPb> collector,
      Dispatcher<ProxySpanPb> dispatcher, CoroutineScheduler scheduler,
      TerminalLogWriter logWriter) {
    return new BatchDispatcher<>();
  }
}
