// Stand-in for the batch dispatcher's log processor module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

@Module
public final class LogProcessorModule {
  @Provides
  LogProcessor<ProxySpanPb> provideProxySpanPbProcessor(Clock clock) {
    return new LogProcessor<>();
  }

  @Provides
  LogProcessor<ProxyEventPb> provideProxyEventPbProcessor(Clock clock) {
    return new LogProcessor<>();
  }

  @Provides
  LogProcessor<ObservabilityData> provideObservabilityDataProcessor(Clock clock) {
    return new LogProcessor<>();
  }
}
