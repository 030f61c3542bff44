// Stand-in for the batch dispatcher's SQLDelight collector module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;
import com.stripe.uuid.UuidGenerator;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineScope;

@Module
public final class SqlDelightCollectorModule {
  @Provides
  Collector<ProxySpanPb> provideProxySpanPbCollector(MonitorLogSystem monitorLogSystem,
      LogRepository logRepository, LogProcessor<ProxySpanPb> processor,
      UuidGenerator uuidGenerator, TerminalLogWriter logWriter, CoroutineScope scope, Clock clock,
      SqliteFeatureFlagRepository featureFlags) {
    return new Collector<>();
  }

  @Provides
  Collector<ProxyEventPb> provideProxyEventPbCollector(MonitorLogSystem monitorLogSystem,
      LogRepository logRepository, LogProcessor<ProxyEventPb> processor,
      UuidGenerator uuidGenerator, TerminalLogWriter logWriter, CoroutineScope scope, Clock clock,
      SqliteFeatureFlagRepository featureFlags) {
    return new Collector<>();
  }

  @Provides
  Collector<ObservabilityData> provideObservabilityDataCollector(
      MonitorLogSystem monitorLogSystem, LogRepository logRepository,
      LogProcessor<ObservabilityData> processor, UuidGenerator uuidGenerator,
      TerminalLogWriter logWriter, CoroutineScope scope, Clock clock,
      SqliteFeatureFlagRepository featureFlags) {
    return new Collector<>();
  }
}
