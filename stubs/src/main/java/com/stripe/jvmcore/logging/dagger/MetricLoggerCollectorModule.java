// Stand-in for the JVM core metric collector module (outside telemetry pipeline).
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxyEventPb;
import dagger.Module;
import dagger.Provides;
import java.io.File;

@Module
public final class MetricLoggerCollectorModule {
  /** The tape file the collector would write under the files directory. */
  private final String fileName;

  public MetricLoggerCollectorModule() {
    this("metrics");
  }

  public MetricLoggerCollectorModule(String fileName) {
    this.fileName = fileName;
  }

  @Provides
  Collector<ProxyEventPb> provideCollector(File filesDirectory, TerminalLogWriter logWriter,
      LoggerExceptionListenerRegistryImpl exceptionListeners, MonitorLogSystem monitorLogSystem) {
    return new Collector<>();
  }
}
