// Stand-in for the batch dispatcher's SQLDelight batch dispatcher module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import dagger.Module;
import dagger.Provides;

@Module
public final class SqlDelightBatchDispatcherModule {
  @Provides
  BatchDispatcher<ProxySpanPb> provideProxySpanPbBatchDispatcher(Collector<ProxySpanPb> collector,
      Dispatcher<ProxySpanPb> dispatcher, CoroutineScheduler scheduler,
      TerminalLogWriter logWriter) {
    return new BatchDispatcher<>();
  }

  @Provides
  BatchDispatcher<ProxyEventPb> provideProxyEventPbBatchDispatcher(
      Collector<ProxyEventPb> collector, Dispatcher<ProxyEventPb> dispatcher,
      CoroutineScheduler scheduler, TerminalLogWriter logWriter) {
    return new BatchDispatcher<>();
  }

  @Provides
  BatchDispatcher<ObservabilityData> provideObservabilityDataBatchDispatcher(
      Collector<ObservabilityData> collector, Dispatcher<ObservabilityData> dispatcher,
      CoroutineScheduler scheduler, TerminalLogWriter logWriter) {
    return new BatchDispatcher<>();
  }
}
