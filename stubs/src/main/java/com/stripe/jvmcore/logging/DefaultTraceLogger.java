// Stand-in for the JVM core trace logger (outside telemetry pipeline); traces are not uploaded.
package com.stripe.jvmcore.logging;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.time.Clock;
import javax.inject.Inject;

public final class DefaultTraceLogger implements TraceLogger {
  @Inject
  public DefaultTraceLogger(BatchDispatcher<ProxySpanPb> gatorDispatcher,
      BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb> sqliteDispatcher,
      Clock clock, SqliteFeatureFlagRepository featureFlags) {
  }
}
