// Stand-in for the batch dispatcher's log repository module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcherDbSurface;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.sqldelight.SqlDelightDatabaseFileContext;
import dagger.Module;
import dagger.Provides;

@Module
public final class LogRepositoryModule {
  private final BatchDispatcherDbSurface surface;

  public LogRepositoryModule(BatchDispatcherDbSurface surface) {
    this.surface = surface;
  }

  @Provides
  LogRepository provideLogRepository(DriverFactory driverFactory,
      MonitorLogSystem monitorLogSystem, TerminalLogWriter logWriter,
      RunDbOperation runDbOperation, SqlDelightDatabaseFileContext fileContext) {
    return new LogRepository(surface);
  }
}
