// Stand-in for the log writer module (outside telemetry pipeline): the platform log, filtered by level.
package com.stripe.logwriter.dagger;

import com.stripe.logging.terminal.log.PlatformLogger;
import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.logwriter.PlatformLogWriter;
import com.stripe.logwriter.TerminalLogWriter;
import dagger.Module;
import dagger.Provides;

@Module
public final class LogWriterModule {
  @Provides
  static PlatformLogWriter providePlatformLogWriter() {
    return PlatformLogger::new;
  }

  @Provides
  static TerminalLogWriter provideTerminalLogWriter(LogLevelProvider logLevelProvider,
      PlatformLogWriter platformLogWriter) {
    return new TerminalLogWriter(logLevelProvider, platformLogWriter);
  }
}
