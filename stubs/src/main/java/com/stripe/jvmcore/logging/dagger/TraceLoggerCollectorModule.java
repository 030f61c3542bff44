// Stand-in for the JVM core trace collector module (outside telemetry pipeline).
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxySpanPb;
import dagger.Module;
import dagger.Provides;
import java.io.File;

@Module
public final class TraceLoggerCollectorModule {
  /** The tape file the collector would write under the files directory. */
  private final String fileName;

  public TraceLoggerCollectorModule() {
    this("traces");
  }

  public TraceLoggerCollectorModule(String fileName) {
    this.fileName = fileName;
  }

  @Provides
  Collector<ProxySpanPb> provideCollector(TerminalLogWriter logWriter, File filesDirectory,
      LoggerExceptionListenerRegistryImpl exceptionListeners, MonitorLogSystem monitorLogSystem) {
    return new Collector<>();
  }
}
