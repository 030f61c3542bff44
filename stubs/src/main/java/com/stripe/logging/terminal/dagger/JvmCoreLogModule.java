// Stand-in for the terminal logging wiring module (outside telemetry pipeline).
package com.stripe.logging.terminal.dagger;

import com.google.gson.Gson;
import com.stripe.jvmcore.logging.DefaultMetricLogger;
import com.stripe.jvmcore.logging.DefaultTraceLogger;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.logging.terminal.contracts.LogInitializer;
import com.stripe.logging.terminal.contracts.LogOperationCollector;
import com.stripe.logging.terminal.contracts.LogOperationFactory;
import com.stripe.logging.terminal.contracts.LogRepository;
import com.stripe.logging.terminal.contracts.LoggerHelper;
import com.stripe.logging.terminal.log.DefaultLogOperation;
import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.logging.terminal.log.TraceManager;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

@Module
public final class JvmCoreLogModule {
  @Provides
  static TraceManager provideTraceManager() {
    return new TraceManager();
  }

  @Provides
  static Gson provideGson() {
    return new Gson();
  }

  @Provides
  static LogRepository<DefaultLogOperation> provideDefaultLogRepository() {
    return new LogRepository<>();
  }

  @Provides
  static LogOperationFactory<ApplicationTrace, DefaultLogOperation> provideLogOperationFactory(
      DefaultTraceLogger traceLogger, DefaultMetricLogger metricLogger, TraceManager traceManager,
      Gson gson) {
    return new LogOperationFactory<>();
  }

  @Provides
  static LogOperationCollector<ApplicationTraceResult, DefaultLogOperation> provideLogOperationCollector(
      DefaultTraceLogger traceLogger, DefaultMetricLogger metricLogger, Gson gson) {
    return new LogOperationCollector<>();
  }

  @Provides
  static LoggerHelper<ApplicationTrace, ApplicationTraceResult> provideApplicationTraceHelper() {
    return new LoggerHelper<>();
  }

  @Provides
  static SimpleLogger<ApplicationTrace, ApplicationTraceResult> provideTerminalLogger(
      TerminalLogWriter logWriter, LogRepository<DefaultLogOperation> logRepository, Clock clock,
      LogOperationFactory<ApplicationTrace, DefaultLogOperation> operationFactory,
      LogOperationCollector<ApplicationTraceResult, DefaultLogOperation> operationCollector,
      LoggerHelper<ApplicationTrace, ApplicationTraceResult> traceHelper) {
    return logWriter.logger("Terminal");
  }

  @Provides
  static DefaultLoggerFactory provideDefaultLoggerFactory$kmpcore_logging_terminal_wiring(
      TerminalLogWriter logWriter,
      SimpleLogger<ApplicationTrace, ApplicationTraceResult> terminalLogger) {
    return new DefaultLoggerFactory(logWriter);
  }

  @Provides
  static LoggerFactory provideLoggerFactory$kmpcore_logging_terminal_wiring(
      DefaultLoggerFactory defaultLoggerFactory, LoggerFactoryProvider loggerFactoryProvider) {
    return defaultLoggerFactory;
  }

  @Provides
  static LogInitializer provideLogInitializer(TraceLogger traceLogger, MetricLogger metricLogger,
      ComponentHealthLogger componentHealthLogger,
      SimpleLogger<ApplicationTrace, ApplicationTraceResult> terminalLogger,
      TerminalLogWriter logWriter, ObservabilityDataStructuredEventLogger structuredEventLogger) {
    return new LogInitializer(terminalLogger);
  }
}
