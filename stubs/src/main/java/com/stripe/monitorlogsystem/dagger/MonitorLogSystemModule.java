// Stand-in for the monitor log system module (outside telemetry pipeline).
package com.stripe.monitorlogsystem.dagger;

import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemDbSurface;
import com.stripe.monitorlogsystem.MonitorLogSystemFactory;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.sqldelight.SqlDelightDatabaseFileContext;
import com.stripe.time.Clock;
import com.stripe.uuid.UuidGenerator;
import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

@Module
public final class MonitorLogSystemModule {
  /** The monitor log database that the on-disk repository would open. */
  private final MonitorLogSystemDbSurface surface;

  public MonitorLogSystemModule(MonitorLogSystemDbSurface surface) {
    this.surface = surface;
  }

  @Provides
  InMemoryMonitorLogRepository provideInMemoryMonitorLogRepository() {
    return new InMemoryMonitorLogRepository();
  }

  @Provides
  OnDiskMonitorLogRepository provideOnDiskMonitorLogRepository(DriverFactory driverFactory,
      TerminalLogWriter logWriter, RunDbOperation runDbOperation,
      SqlDelightDatabaseFileContext fileContext, InMemoryMonitorLogRepository inMemory) {
    return new OnDiskMonitorLogRepository();
  }

  @Provides
  MonitorLogEventFactory provideLogSystemEventFactory(UuidGenerator uuidGenerator) {
    return new MonitorLogEventFactory();
  }

  @Provides
  MonitorLogUploadHandler<ProxySpanPb> provideLogUploadProxySpanPb(KmpClientLoggerApi api,
      TerminalLogWriter logWriter) {
    return new MonitorLogUploadHandler<>();
  }

  @Provides
  MonitorLogUploadHandler<ObservabilityData> provideLogUploadObservabilityData(
      KmpClientLoggerApi api, TerminalLogWriter logWriter) {
    return new MonitorLogUploadHandler<>();
  }

  @Provides
  MonitorLogDispatcher provideLogUploader(TerminalLogWriter logWriter,
      MonitorLogUploadHandler<ProxySpanPb> spanUploads,
      MonitorLogUploadHandler<ObservabilityData> observabilityUploads,
      OnDiskMonitorLogRepository onDisk, InMemoryMonitorLogRepository inMemory,
      IsNetworkAvailableProvider isNetworkAvailable) {
    return new MonitorLogDispatcher();
  }

  @Provides
  CoroutineScope provideMonitorLogScope(CoroutineDispatcher ioDispatcher) {
    return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(ioDispatcher));
  }

  @Provides
  MonitorLogSystem provideMonitorLogSystem(MonitorLogSystemFactory factory, Clock clock,
      OnDiskMonitorLogRepository onDisk, MonitorLogSystemFeatureFlagRepository featureFlags,
      MonitorLogEventFactory eventFactory, MonitorLogDispatcher uploader, CoroutineScope scope,
      IsNetworkAvailableProvider isNetworkAvailable, Optional<Long> uploadInterval) {
    return factory.create();
  }

  /** A monitor log system with no server-fed flags. */
  @Module
  public static final class NoOp {
    @Provides
    static MonitorLogSystemFactory provideMonitorLogSystemFactory() {
      return MonitorLogSystem::new;
    }

    @Provides
    static MonitorLogSystemFeatureFlagRepository provideMonitorLogSystemFeatureFlagRepository() {
      return new MonitorLogSystemFeatureFlagRepository();
    }
  }
}
