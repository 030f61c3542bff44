// Stand-in for the JVM core structured event logger module (outside telemetry pipeline).
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

@Module
public final class StructuredEventLoggerModule {
  @Provides
  ObservabilityDataStructuredEventLogger provideObservabilityDataStructuredEventLogger$jvmcore_modules_logging(
      BatchDispatcher<ObservabilityData> tapeDispatcher,
      BatchDispatcher<ObservabilityData> sqliteDispatcher, Clock clock,
      BaseSearchIndicesProvider baseSearchIndices, SqliteFeatureFlagRepository featureFlags) {
    return new ObservabilityDataStructuredEventLogger();
  }
}
