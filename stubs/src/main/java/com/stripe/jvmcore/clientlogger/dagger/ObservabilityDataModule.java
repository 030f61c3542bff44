// Stand-in for the client logger's observability data module (outside telemetry pipeline).
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import dagger.Module;
import dagger.Provides;
import java.io.File;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class ObservabilityDataModule {
  /** The tape file the collector would write under the files directory. */
  private final String fileName;

  public ObservabilityDataModule() {
    this("observability_data");
  }

  public ObservabilityDataModule(String fileName) {
    this.fileName = fileName;
  }

  @Provides
  Collector<ObservabilityData> provideClientLoggerObservabilityDataCollector(
      TerminalLogWriter logWriter, File filesDirectory,
      LoggerExceptionListenerRegistryImpl exceptionListeners, MonitorLogSystem monitorLogSystem) {
    return new Collector<>();
  }

  @Provides
  Dispatcher<ObservabilityData> providesTapeObservabilityDataDispatcher(KmpClientLoggerApi api,
      CoroutineDispatcher ioDispatcher, IsNetworkAvailableProvider isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    return new Dispatcher<>();
  }

  @Provides
  BatchDispatcher<ObservabilityData> provideBatchDispatcher(TerminalLogWriter logWriter,
      Collector<ObservabilityData> collector, Dispatcher<ObservabilityData> dispatcher,
      CoroutineScheduler scheduler) {
    return new BatchDispatcher<>();
  }

  @Provides
  Dispatcher<ObservabilityData> providesSqliteObservabilityDataDispatcher(KmpClientLoggerApi api,
      CoroutineDispatcher ioDispatcher, IsNetworkAvailableProvider isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    return new Dispatcher<>();
  }
}
