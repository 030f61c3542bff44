// Stand-in for the JVM core metric logger (outside telemetry pipeline); metrics are not uploaded.
package com.stripe.jvmcore.logging;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;
import javax.inject.Inject;

public final class DefaultMetricLogger implements MetricLogger {
  @Inject
  public DefaultMetricLogger(BatchDispatcher<ProxyEventPb> gatorDispatcher,
      BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> sqliteDispatcher,
      Clock clock, SqliteFeatureFlagRepository featureFlags) {
  }
}
