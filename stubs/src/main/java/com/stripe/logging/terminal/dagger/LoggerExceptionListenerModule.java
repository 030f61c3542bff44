// Stand-in for the terminal logging exception listener module (outside telemetry pipeline).
package com.stripe.logging.terminal.dagger;

import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.loggingmodels.LoggerExceptionListener;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import java.util.Set;

@Module
public final class LoggerExceptionListenerModule {
  @Provides
  static LoggerExceptionListenerRegistryImpl provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiring(
      Set<LoggerExceptionListener> listeners) {
    return new LoggerExceptionListenerRegistryImpl();
  }

  @Provides
  @IntoSet
  static LoggerExceptionListener provideTerminalLogExceptionListener$kmpcore_logging_terminal_wiring() {
    return new LoggerExceptionListener() {};
  }
}
