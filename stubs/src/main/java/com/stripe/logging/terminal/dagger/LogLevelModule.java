// Replacement for the terminal logging level module (outside code).
package com.stripe.logging.terminal.dagger;

import com.stripe.loggingmodels.LogLevelProvider;
import dagger.Module;
import dagger.Provides;

@Module
public final class LogLevelModule {
  private final LogLevelProvider logLevelProvider;

  public LogLevelModule(LogLevelProvider logLevelProvider) {
    this.logLevelProvider = logLevelProvider;
  }

  @Provides
  LogLevelProvider provideLogLevelProvider() {
    return logLevelProvider;
  }
}
