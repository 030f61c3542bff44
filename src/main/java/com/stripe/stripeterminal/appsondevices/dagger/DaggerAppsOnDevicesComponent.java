/*
 * Wires the object graph behind the apps-on-devices component. A builder collects module
 * instances, and a private implementation turns them into a network of lazy providers that yield
 * the controller, the loggers, the log repositories and the schedulers the component exposes.
 * Construction runs the initialize steps in a fixed order, because each step reads provider fields
 * that earlier steps assign; a DelegateFactory placeholder lets the POS info factory be referenced
 * before the chain it depends on exists. Trace, metric and observability records each get two
 * pipelines, one whose collector receives the files directory and one backed by SQLDelight, and
 * each logger receives both. No bound object is created until an accessor calls get().
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideSchedulerFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideObservabilityDataProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxyEventPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxySpanPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule_ProvideLogRepositoryFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.dagger.modules.SystemServiceModule_ProvideConnectivityManagerFactory;
import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.SdkInt;
import com.stripe.core.device.SerialSupplier;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactoryFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory;
import com.stripe.core.device.dagger.DefaultSerialSupplierModule_ProvideSerialSupplierFactory;
import com.stripe.core.device.dagger.DeviceInfoModule_ProvideBaseSearchIndicesFactory;
import com.stripe.core.device.dagger.SdkIntModule;
import com.stripe.core.device.dagger.SdkIntModule_ProvideSdkInt$core_modules_deviceFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideRunDbOperationFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideSqlDelightDatabaseFileContextFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory;
import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.client.RequestCompressionObserver;
import com.stripe.jvmcore.client.dagger.DisabledRequestCompressionDeciderModule_ProvideClientLoggerRequestCompressionDecider$jvmcore_modules_clientFactory;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule_ProvideOkHttpClientProviderFactory;
import com.stripe.jvmcore.clientlogger.dagger.EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory;
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.RootCertificatesFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideHandshakeCertificatesFactory$jvmcore_modules_httptlsFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import com.stripe.jvmcore.logging.DefaultMetricLogger;
import com.stripe.jvmcore.logging.DefaultMetricLogger_Factory;
import com.stripe.jvmcore.logging.DefaultTraceLogger;
import com.stripe.jvmcore.logging.DefaultTraceLogger_Factory;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.jvmcore.logging.dagger.ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule_ProvideComponentHealthLoggerFactory;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingFactory;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter;
import com.stripe.jvmcore.logginginterceptors.dagger.RequestCompressionObserverModule_ProvideRequestCompressionObserverFactory;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideAppScopeFactory;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideIoDispatcherFactory;
import com.stripe.logging.terminal.contracts.LogInitializer;
import com.stripe.logging.terminal.contracts.LogOperationCollector;
import com.stripe.logging.terminal.contracts.LogOperationFactory;
import com.stripe.logging.terminal.contracts.LogRepository;
import com.stripe.logging.terminal.contracts.LoggerHelper;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideApplicationTraceHelperFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLogRepositoryFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideGsonFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogInitializerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationCollectorFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationFactoryFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideTerminalLoggerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideTraceManagerFactory;
import com.stripe.logging.terminal.dagger.LogLevelModule;
import com.stripe.logging.terminal.dagger.LogLevelModule_ProvideLogLevelProviderFactory;
import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory;
import com.stripe.logging.terminal.log.DefaultLogOperation;
import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.logging.terminal.log.TraceManager;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.loggingmodels.LoggerExceptionListener;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.logwriter.dagger.LogWriterModule_ProvidePlatformLogWriterFactory;
import com.stripe.logwriter.dagger.LogWriterModule_ProvideTerminalLogWriterFactory;
import com.stripe.monitorlogsystem.InMemoryMonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFeatureFlagRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploaderFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogScopeFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogSystemFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory;
import com.stripe.network.IsNetworkAvailableProvider;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.sqldelight.SqlDelightDatabaseFileContext;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient;
import com.stripe.stripeterminal.internal.common.appinfo.AppInfoParser;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository_Factory;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityManager;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor_Factory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideAppInfoParser$terminalsdk_internal_common_modules_commonFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidProvider$terminalsdk_internal_common_modules_commonFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideSdkApplicationInformationFactory$terminalsdk_internal_common_modules_commonFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvidePosInfoFactoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideUserAgentProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideContextFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideFilesDirectoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideCrpcClientFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideKmpClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideLoggerFactoryProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideObservabilityClientFailuresInterceptorFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideServiceUrlProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.RequestCompressionObservabilityModule_ProvideRequestCompressionFailureReporterFactory;
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.api.RemotePosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import com.stripe.terminal.appinfo.DeviceUuidProvider;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.time.dagger.TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory;
import com.stripe.uuid.UuidGenerator;
import com.stripe.uuid.dagger.UuidModule;
import com.stripe.uuid.dagger.UuidModule_ProvideUuidGeneratorFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Optional;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.EventListener;

/**
 * Holds only static helpers and the Builder; its private constructor means the component is
 * obtained through builder().build(), never by instantiating this class.
 */
public final class DaggerAppsOnDevicesComponent {
  /**
   * A single shared provider of Optional.empty() serves every optional binding that has nothing
   * bound. The raw type lets this one instance stand in for any element type, so no per-binding
   * empty provider is needed.
   */
  private static final Provider ABSENT_JDK_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.empty());

  private DaggerAppsOnDevicesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands out the shared empty-Optional provider under the caller's element type. The unchecked
   * conversion cannot fail at get(), because an empty Optional holds no element that could be read
   * as the wrong type. It backs the OkHttp event listener factory and the monitor upload interval,
   * so consumers of those bindings always receive an absent value.
   */
  private static <T> Provider<Optional<T>> absentJdkOptionalProvider() {
    return ABSENT_JDK_OPTIONAL_PROVIDER;
  }

  /**
   * Collects module instances before build(). Each setter rejects null with a NullPointerException
   * from Preconditions.checkNotNull and returns the same builder for chaining. Calling a setter
   * twice keeps the module passed last.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs. build() fills most of the remaining
     * nulls with default-constructed modules, but four of them (context, log level, monitor log
     * system and log repository) have no default and must be supplied by the caller.
     */
    private AndroidSqlDelightModule androidSqlDelightModule;

    private AppInfoModule appInfoModule;

    private ApplicationInfoModule applicationInfoModule;

    /**
     * Supplies the debug-flavor and TTP flags, the device info, account id and SDK logger factory
     * bindings, the logging cRPC context factory and the controller itself, so most app-specific
     * behaviour is decided by the instance set here.
     */
    private AppsOnDevicesModule appsOnDevicesModule;

    /**
     * Feeds the updater hand-off chain: the AIDL connection listener, service connection, wire
     * client, updater server, RPC client, updater controller and the cRPC request context that
     * chain uses.
     */
    private AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule;

    private BuildValuesModule buildValuesModule;

    private SdkIntModule sdkIntModule;

    private ObservabilityDataModule observabilityDataModule;

    /**
     * Required. The Context, the files directory and, through the Context, the error reporter,
     * connectivity manager, SQLDelight driver factory and AIDL bindings all come from this module,
     * so build() refuses to proceed without it.
     */
    private ContextModule contextModule;

    private ComponentHealthModule componentHealthModule;

    private MetricLoggerCollectorModule metricLoggerCollectorModule;

    private TraceLoggerCollectorModule traceLoggerCollectorModule;

    private CoroutineSchedulerModule coroutineSchedulerModule;

    /**
     * Defaulted when unset. Its error reporter is shared by the request-compression failure
     * reporter and the controller, so a replacement module changes error reporting on both paths
     * at once.
     */
    private ErrorReporterModule errorReporterModule;

    private HttpClientBaseModule httpClientBaseModule;

    /**
     * Required. It is the only source of the log level provider that the terminal log writer is
     * built from.
     */
    private LogLevelModule logLevelModule;

    /**
     * Required. Both monitor log repositories, the upload handlers, the uploader, the monitor log
     * scope and the monitor log system are created through this instance.
     */
    private MonitorLogSystemModule monitorLogSystemModule;

    private NetworkConnectivityModule networkConnectivityModule;

    private SessionTokenRepositoryModule sessionTokenRepositoryModule;

    private ClientLoggerDispatchersModule clientLoggerDispatchersModule;

    private LogProcessorModule logProcessorModule;

    /**
     * Required. It supplies the SQLDelight-backed log repository that all three SQLDelight
     * collectors write through and that getLogRepository returns.
     */
    private LogRepositoryModule logRepositoryModule;

    private SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule;

    private SqlDelightCollectorModule sqlDelightCollectorModule;

    private SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule;

    private StructuredEventLoggerModule structuredEventLoggerModule;

    private UuidModule uuidModule;

    private Builder() {
    }

    /**
     * Every setter follows this pattern: store after a null check, return this. A module passed in
     * replaces the default that build() would otherwise construct, and for the four required
     * modules it is the only way to satisfy build().
     */
    public Builder androidSqlDelightModule(AndroidSqlDelightModule androidSqlDelightModule) {
      this.androidSqlDelightModule = Preconditions.checkNotNull(androidSqlDelightModule);
      return this;
    }

    public Builder appInfoModule(AppInfoModule appInfoModule) {
      this.appInfoModule = Preconditions.checkNotNull(appInfoModule);
      return this;
    }

    public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
      this.applicationInfoModule = Preconditions.checkNotNull(applicationInfoModule);
      return this;
    }

    /**
     * Supplying a custom instance here changes the debug-flavor flag, which in turn changes the
     * RunDbOperation and the request-compression observer built from it.
     */
    public Builder appsOnDevicesModule(AppsOnDevicesModule appsOnDevicesModule) {
      this.appsOnDevicesModule = Preconditions.checkNotNull(appsOnDevicesModule);
      return this;
    }

    public Builder appsOnDevicesHandoffClientModule(
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule) {
      this.appsOnDevicesHandoffClientModule = Preconditions.checkNotNull(appsOnDevicesHandoffClientModule);
      return this;
    }

    public Builder buildValuesModule(BuildValuesModule buildValuesModule) {
      this.buildValuesModule = Preconditions.checkNotNull(buildValuesModule);
      return this;
    }

    public Builder sdkIntModule(SdkIntModule sdkIntModule) {
      this.sdkIntModule = Preconditions.checkNotNull(sdkIntModule);
      return this;
    }

    public Builder observabilityDataModule(ObservabilityDataModule observabilityDataModule) {
      this.observabilityDataModule = Preconditions.checkNotNull(observabilityDataModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder componentHealthModule(ComponentHealthModule componentHealthModule) {
      this.componentHealthModule = Preconditions.checkNotNull(componentHealthModule);
      return this;
    }

    public Builder metricLoggerCollectorModule(
        MetricLoggerCollectorModule metricLoggerCollectorModule) {
      this.metricLoggerCollectorModule = Preconditions.checkNotNull(metricLoggerCollectorModule);
      return this;
    }

    public Builder traceLoggerCollectorModule(
        TraceLoggerCollectorModule traceLoggerCollectorModule) {
      this.traceLoggerCollectorModule = Preconditions.checkNotNull(traceLoggerCollectorModule);
      return this;
    }

    public Builder coroutineSchedulerModule(CoroutineSchedulerModule coroutineSchedulerModule) {
      this.coroutineSchedulerModule = Preconditions.checkNotNull(coroutineSchedulerModule);
      return this;
    }

    /**
     * The error reporter this module creates is cached per component, so the instance given here
     * determines the one reporter the whole graph shares.
     */
    public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
      this.errorReporterModule = Preconditions.checkNotNull(errorReporterModule);
      return this;
    }

    public Builder httpClientBaseModule(HttpClientBaseModule httpClientBaseModule) {
      this.httpClientBaseModule = Preconditions.checkNotNull(httpClientBaseModule);
      return this;
    }

    /**
     * Must be called before build(); there is no default LogLevelModule.
     */
    public Builder logLevelModule(LogLevelModule logLevelModule) {
      this.logLevelModule = Preconditions.checkNotNull(logLevelModule);
      return this;
    }

    /**
     * Must be called before build(); there is no default MonitorLogSystemModule.
     */
    public Builder monitorLogSystemModule(MonitorLogSystemModule monitorLogSystemModule) {
      this.monitorLogSystemModule = Preconditions.checkNotNull(monitorLogSystemModule);
      return this;
    }

    public Builder networkConnectivityModule(NetworkConnectivityModule networkConnectivityModule) {
      this.networkConnectivityModule = Preconditions.checkNotNull(networkConnectivityModule);
      return this;
    }

    public Builder sessionTokenRepositoryModule(
        SessionTokenRepositoryModule sessionTokenRepositoryModule) {
      this.sessionTokenRepositoryModule = Preconditions.checkNotNull(sessionTokenRepositoryModule);
      return this;
    }

    public Builder clientLoggerDispatchersModule(
        ClientLoggerDispatchersModule clientLoggerDispatchersModule) {
      this.clientLoggerDispatchersModule = Preconditions.checkNotNull(clientLoggerDispatchersModule);
      return this;
    }

    public Builder logProcessorModule(LogProcessorModule logProcessorModule) {
      this.logProcessorModule = Preconditions.checkNotNull(logProcessorModule);
      return this;
    }

    /**
     * Must be called before build(); there is no default LogRepositoryModule.
     */
    public Builder logRepositoryModule(LogRepositoryModule logRepositoryModule) {
      this.logRepositoryModule = Preconditions.checkNotNull(logRepositoryModule);
      return this;
    }

    public Builder sqlDelightBatchDispatcherModule(
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule) {
      this.sqlDelightBatchDispatcherModule = Preconditions.checkNotNull(sqlDelightBatchDispatcherModule);
      return this;
    }

    public Builder sqlDelightCollectorModule(
        SqlDelightCollectorModule sqlDelightCollectorModule) {
      this.sqlDelightCollectorModule = Preconditions.checkNotNull(sqlDelightCollectorModule);
      return this;
    }

    public Builder sqlDelightCoroutineScopeModule(
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule) {
      this.sqlDelightCoroutineScopeModule = Preconditions.checkNotNull(sqlDelightCoroutineScopeModule);
      return this;
    }

    public Builder structuredEventLoggerModule(
        StructuredEventLoggerModule structuredEventLoggerModule) {
      this.structuredEventLoggerModule = Preconditions.checkNotNull(structuredEventLoggerModule);
      return this;
    }

    public Builder uuidModule(UuidModule uuidModule) {
      this.uuidModule = Preconditions.checkNotNull(uuidModule);
      return this;
    }

    /**
     * Checks the four required modules, default-constructs each optional one that is still null,
     * then passes all 27 modules to the implementation. Because the defaults are stored back into
     * the builder's fields, a second build() on the same builder yields a new component with its
     * own providers and singletons but the same module objects.
     */
    public AppsOnDevicesComponent build() {
      if (androidSqlDelightModule == null) {
        this.androidSqlDelightModule = new AndroidSqlDelightModule();
      }
      if (appInfoModule == null) {
        this.appInfoModule = new AppInfoModule();
      }
      if (applicationInfoModule == null) {
        this.applicationInfoModule = new ApplicationInfoModule();
      }
      if (appsOnDevicesModule == null) {
        this.appsOnDevicesModule = new AppsOnDevicesModule();
      }
      if (appsOnDevicesHandoffClientModule == null) {
        this.appsOnDevicesHandoffClientModule = new AppsOnDevicesHandoffClientModule();
      }
      if (buildValuesModule == null) {
        this.buildValuesModule = new BuildValuesModule();
      }
      if (sdkIntModule == null) {
        this.sdkIntModule = new SdkIntModule();
      }
      if (observabilityDataModule == null) {
        this.observabilityDataModule = new ObservabilityDataModule();
      }
      // Preconditions.checkBuilderRequirement throws IllegalStateException when the ContextModule
      // was never set. The checks are interleaved with the defaulting, so by the time this throws,
      // the optional modules listed above it have already been filled in on the builder.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (componentHealthModule == null) {
        this.componentHealthModule = new ComponentHealthModule();
      }
      if (metricLoggerCollectorModule == null) {
        this.metricLoggerCollectorModule = new MetricLoggerCollectorModule();
      }
      if (traceLoggerCollectorModule == null) {
        this.traceLoggerCollectorModule = new TraceLoggerCollectorModule();
      }
      if (coroutineSchedulerModule == null) {
        this.coroutineSchedulerModule = new CoroutineSchedulerModule();
      }
      if (errorReporterModule == null) {
        this.errorReporterModule = new ErrorReporterModule();
      }
      if (httpClientBaseModule == null) {
        this.httpClientBaseModule = new HttpClientBaseModule();
      }
      // Log level and monitor log system have no defaults; a missing one stops build() here with
      // IllegalStateException before the implementation is created.
      Preconditions.checkBuilderRequirement(logLevelModule, LogLevelModule.class);
      Preconditions.checkBuilderRequirement(monitorLogSystemModule, MonitorLogSystemModule.class);
      if (networkConnectivityModule == null) {
        this.networkConnectivityModule = new NetworkConnectivityModule();
      }
      if (sessionTokenRepositoryModule == null) {
        this.sessionTokenRepositoryModule = new SessionTokenRepositoryModule();
      }
      if (clientLoggerDispatchersModule == null) {
        this.clientLoggerDispatchersModule = new ClientLoggerDispatchersModule();
      }
      if (logProcessorModule == null) {
        this.logProcessorModule = new LogProcessorModule();
      }
      // The last requirement check. Past this point every module field is non-null, which the
      // implementation relies on, since none of its factories guard against a null module.
      Preconditions.checkBuilderRequirement(logRepositoryModule, LogRepositoryModule.class);
      if (sqlDelightBatchDispatcherModule == null) {
        this.sqlDelightBatchDispatcherModule = new SqlDelightBatchDispatcherModule();
      }
      if (sqlDelightCollectorModule == null) {
        this.sqlDelightCollectorModule = new SqlDelightCollectorModule();
      }
      if (sqlDelightCoroutineScopeModule == null) {
        this.sqlDelightCoroutineScopeModule = new SqlDelightCoroutineScopeModule();
      }
      if (structuredEventLoggerModule == null) {
        this.structuredEventLoggerModule = new StructuredEventLoggerModule();
      }
      if (uuidModule == null) {
        this.uuidModule = new UuidModule();
      }
      // The argument order must match the implementation constructor's parameter order exactly;
      // the types alone are distinct, so a mismatch fails to compile rather than silently swapping
      // modules.
      return new AppsOnDevicesComponentImpl(androidSqlDelightModule, appInfoModule, applicationInfoModule, appsOnDevicesModule, appsOnDevicesHandoffClientModule, buildValuesModule, sdkIntModule, observabilityDataModule, contextModule, componentHealthModule, metricLoggerCollectorModule, traceLoggerCollectorModule, coroutineSchedulerModule, errorReporterModule, httpClientBaseModule, logLevelModule, monitorLogSystemModule, networkConnectivityModule, sessionTokenRepositoryModule, clientLoggerDispatchersModule, logProcessorModule, logRepositoryModule, sqlDelightBatchDispatcherModule, sqlDelightCollectorModule, sqlDelightCoroutineScopeModule, structuredEventLoggerModule, uuidModule);
    }
  }

  /**
   * Holds one provider field per binding. DoubleCheck-wrapped providers create one instance per
   * component, with locking, on the first get(). SingleCheck-wrapped ones cache their first result
   * without locking, so concurrent first calls may each run the factory. Bare factories call their
   * module method again on every get().
   */
  private static final class AppsOnDevicesComponentImpl implements AppsOnDevicesComponent {
    private final AppsOnDevicesComponentImpl appsOnDevicesComponentImpl = this;

    /**
     * Cached per component; every Context-derived binding below reads this one provider, so all of
     * them see the same Context.
     */
    Provider<Context> provideContextProvider;

    /**
     * Built from the Context and cached; the device UUID provider reads and stores its identifier
     * through it.
     */
    Provider<DeviceUuidSharedPrefsProvider> provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonProvider;

    Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$core_modules_deviceProvider;

    Provider<HardwareManufacturer> provideHardwareManufacturer$core_modules_deviceProvider;

    Provider<SdkInt> provideSdkInt$core_modules_deviceProvider;

    /**
     * Left uncached: each get() asks the module for a supplier over the cached BuildValues. Its
     * consumers here, the device UUID provider and the base search indices, are themselves cached,
     * so each draws a supplier once.
     */
    Provider<SerialSupplier> provideSerialSupplierProvider;

    Provider<BuildValuesFactory> provideBuildValuesFactoryProvider;

    Provider<BuildValues> provideBuildValuesProvider;

    Provider<DeviceUuidProvider> provideDeviceUuidProvider$terminalsdk_internal_common_modules_commonProvider;

    Provider<AppInfoParser> provideAppInfoParser$terminalsdk_internal_common_modules_commonProvider;

    Provider<SdkApplicationInformationFactory> provideSdkApplicationInformationFactory$terminalsdk_internal_common_modules_commonProvider;

    Provider<ApplicationInformationProvider> provideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerProvider;

    /**
     * Uncached, but its only consumer is the cached terminal log writer, so the module method runs
     * once per component on this path.
     */
    Provider<LogLevelProvider> provideLogLevelProvider;

    /**
     * One writer per component. It is passed into nearly every logging, database and networking
     * binding below, often through a raw Provider cast so that it fits each factory's declared
     * parameter type.
     */
    Provider<TerminalLogWriter> provideTerminalLogWriterProvider;

    Provider<LogRepository<DefaultLogOperation>> provideDefaultLogRepositoryProvider;

    Provider<File> provideFilesDirectoryProvider;

    /**
     * Filled by setOfLoggerExceptionListenerBuilder with exactly one listener; the registry built
     * from it is handed to the three collectors that receive the files directory.
     */
    Provider<Set<LoggerExceptionListener>> setOfLoggerExceptionListenerProvider;

    Provider<LoggerExceptionListenerRegistryImpl> provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider;

    Provider<DriverFactory> provideSqlDelightDriverFactoryProvider;

    /**
     * A cached Boolean from the apps-on-devices module; the RunDbOperation and the
     * request-compression observer both read it, so one value governs both.
     */
    Provider<Boolean> providesDebugFlavorProvider;

    Provider<RunDbOperation> provideRunDbOperationProvider;

    Provider<SqlDelightDatabaseFileContext> provideSqlDelightDatabaseFileContextProvider;

    /**
     * The in-memory monitor repository is shared: the on-disk repository wraps it, and the
     * uploader receives it as well, so both see the same entries.
     */
    Provider<InMemoryMonitorLogRepository> provideInMemoryMonitorLogRepositoryProvider;

    Provider<OnDiskMonitorLogRepository> provideOnDiskMonitorLogRepositoryProvider;

    /**
     * Bound to a no-op implementation and cached; the monitor log system is its only consumer.
     */
    Provider<MonitorLogSystemFeatureFlagRepository> provideMonitorLogSystemFeatureFlagRepositoryProvider;

    Provider<UuidGenerator> provideUuidGeneratorProvider;

    Provider<MonitorLogEventFactory> provideLogSystemEventFactoryProvider;

    /**
     * Uncached, so the module method runs again whenever a consumer is built. Root certificates,
     * handshake certificates and the OkHttp client provider each read it.
     */
    Provider<Boolean> provideIsTtpIncludedFlagProvider;

    /**
     * Always the shared empty-Optional provider, so the OkHttp client provider is built with no
     * event listener factory.
     */
    Provider<Optional<EventListener.Factory>> okHttpEventListenerFactoryOptionalOfEventListenerFactoryProvider;

    Provider<RootCertificatesFactory> provideRootCertificatesFactory$jvmcore_modules_httptlsProvider;

    Provider<HandshakeCertificatesFactory> provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider;

    Provider<OkHttpClientProvider> provideOkHttpClientProvider;

    Provider<EnvironmentProvider> provideProdEnvironmentProvider;

    Provider<BaseUrlProvider> provideServiceUrlProvider;

    Provider<LoggingCrpcRequestContextProviderFactory> provideLoggingCrpcRequestContextProviderFactoryProvider;

    /**
     * Starts as an unfilled DelegateFactory and receives its real provider in initialize2.
     * Bindings created before then hold this placeholder, not the final provider.
     */
    Provider<PosInfoFactory> providePosInfoFactoryProvider;

    Provider<RpcSessionTokenProvider> provideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerProvider;

    Provider<SessionTokenRepository> provideSessionTokenRepositoryProvider;

    Provider<DeviceInfoProvider> provideDeviceInfoProvider;

    Provider<PlymouthRequestContextProvider> providePlymouthCrpcRequestContextProvider;

    Provider<LoggingRequestContextProvider> provideLoggingRequestContextProvider;

    /**
     * The context provider handed to the cRPC client; its POS info comes through the placeholder
     * above, which is why the placeholder is needed.
     */
    Provider<CrpcRequestContextProvider> provideLoggingCrpcRequestContextProvider;

    Provider<AccountIdRepository> provideAccountIdProvider;

    Provider<UserAgentProvider> provideUserAgentProvider;

    Provider<IdentifierHeadersInterceptor> identifierHeadersInterceptorProvider;

    Provider<ErrorReporter> provideErrorReporterProvider;

    Provider<RequestCompressionFailureReporter> provideRequestCompressionFailureReporterProvider;

    Provider<RequestCompressionObserver> provideRequestCompressionObserverProvider;

    Provider<CrpcClient> provideCrpcClientProvider;

    /**
     * Built on the same cRPC client as the ClientLoggerApi below; it serves the monitor upload
     * handlers and the SQLDelight and tape observability dispatchers.
     */
    Provider<KmpClientLoggerApi> provideKmpClientLoggerApiProvider;

    Provider<LogOperationFactory<ApplicationTrace, DefaultLogOperation>> provideLogOperationFactoryProvider;

    /**
     * Wraps the uncached Boolean provider below. The SQLDelight dispatchers, the uploader, the
     * monitor log system and the tape observability dispatcher take this wrapper, while the tape
     * trace and event dispatchers take the Boolean provider itself.
     */
    Provider<IsNetworkAvailableProvider> provideIsNetworkAvailableProvider;

    Provider<MonitorLogUploadHandler<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideLogUploadProxySpanPbProvider;

    Provider<MonitorLogUploadHandler<ObservabilityData>> provideLogUploadObservabilityDataProvider;

    Provider<MonitorLogDispatcher> provideLogUploaderProvider;

    Provider<CoroutineScope> provideMonitorLogScopeProvider;

    /**
     * Always the shared empty-Optional provider, so the monitor log system is built without an
     * upload interval value.
     */
    Provider<Optional<Long>> fwsimMonitorLogSystemUploadIntervalOptionalOfLongProvider;

    Provider<MonitorLogSystem> provideMonitorLogSystemProvider;

    /**
     * Uses the gator ProxySpanPb imported at the top. The fields that spell out
     * com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb hold a different type with the
     * same simple name, which is why the SQLDelight path is written with full names.
     */
    Provider<Collector<ProxySpanPb>> provideCollectorProvider;

    Provider<Dispatcher<ProxySpanPb>> providesClientLoggerTraceDispatcherProvider;

    Provider<ClientLoggerApi> provideClientLoggerApiProvider;

    Provider<NetworkConnectivityManager> providesNetworkConnectivityManagerProvider;

    Provider<ConnectivityManager> provideConnectivityManagerProvider;

    Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider;

    Provider<NetworkConnectivityRepository> providesNetworkConnectivityRepositoryProvider;

    Provider<Boolean> providesIsNetworkAvailableProvider;

    /**
     * Uncached: each of the five batch dispatchers that take it (tape trace, tape metric, and
     * SQLDelight span, event and observability) calls get() once while being built, so each holds
     * whatever scheduler the module returned for it.
     */
    Provider<CoroutineScheduler> provideSchedulerProvider;

    /**
     * Uncached as well; the scheduler provider, the client logger scheduler and the component
     * health logger each run the module method with the IO dispatcher when they are built.
     */
    Provider<CoroutineScope> provideAppScopeProvider;

    Provider<BatchDispatcher<ProxySpanPb>> provideBatchDispatcherProvider;

    Provider<com.stripe.batchdispatcher.repository.LogRepository> provideLogRepositoryProvider;

    Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbProcessorProvider;

    Provider<CoroutineScope> provideLogCollectorScopeProvider;

    /**
     * Uncached no-op feature flag repository. The three SQLDelight collectors, both default
     * loggers, the component health logger and the structured event logger each obtain one when
     * they are built.
     */
    Provider<SqliteFeatureFlagRepository> provideSqliteFeatureFlagRepositoryProvider;

    Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbCollectorProvider;

    Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbDispatcherProvider;

    Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbBatchDispatcherProvider;

    /**
     * One trace logger per component. getTraceLogger, getLogInitializer and the log operation
     * factory and collector all receive this same instance.
     */
    Provider<DefaultTraceLogger> defaultTraceLoggerProvider;

    /**
     * The metric counterpart of the trace collector, again typed with the gator ProxyEventPb; the
     * SQLDelight event path further down uses the clientlogger ProxyEventPb.
     */
    Provider<Collector<ProxyEventPb>> provideCollectorProvider2;

    Provider<Dispatcher<ProxyEventPb>> providesClientLoggerEventDispatcherProvider;

    Provider<BatchDispatcher<ProxyEventPb>> provideBatchDispatcherProvider2;

    Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbProcessorProvider;

    Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbCollectorProvider;

    Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbDispatcherProvider;

    Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbBatchDispatcherProvider;

    /**
     * One metric logger per component, shared by getMetricLogger, getLogInitializer and the log
     * operation factory and collector.
     */
    Provider<DefaultMetricLogger> defaultMetricLoggerProvider;

    Provider<TraceManager> provideTraceManagerProvider;

    Provider<Gson> provideGsonProvider;

    Provider<LogOperationCollector<ApplicationTraceResult, DefaultLogOperation>> provideLogOperationCollectorProvider;

    Provider<LoggerHelper<ApplicationTrace, ApplicationTraceResult>> provideApplicationTraceHelperProvider;

    Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> provideTerminalLoggerProvider;

    Provider<DefaultLoggerFactory> provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider;

    Provider<SdkLoggerFactoryProvider> providesTerminalSdkLoggerFactoryProvider;

    Provider<LoggerFactoryProvider> provideLoggerFactoryProvider;

    /**
     * The remote POS info factory is what fills the POS info placeholder; it needs the logger
     * factory, which sits downstream of the cRPC client.
     */
    Provider<RemotePosInfoFactory> provideRemotePosInfoFactoryProvider;

    Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;

    Provider<RemoteReaderRequestContextProvider> provideRemoteReaderCrpcRequestContextProvider;

    Provider<AidlConnectionListener> provideAidlConnectionListener$terminalsdk_handoffclientProvider;

    Provider<AidlServiceConnection> provideUpdaterAidlServiceConnectionProvider;

    Provider<LoggerFactory> provideLoggerFactory$kmpcore_logging_terminal_wiringProvider;

    Provider<AidlWireClient> provideUpdaterAidlWireClientProvider;

    Provider<AidlServers.Updater> provideUpdaterServer$terminalsdk_handoffclientProvider;

    Provider<UpdaterRpcClient> provideUpdaterRpcClient$terminalsdk_handoffclientProvider;

    /**
     * Uncached, but its only consumer is the cached controller, so one updater controller is built
     * per component.
     */
    Provider<AppsOnDevicesUpdaterController> provideAppsOnDevicesUpdaterController$terminalsdk_handoffclientProvider;

    Provider<AppsOnDevicesController> provideAppsOnDevicesControllerProvider;

    Provider<ComponentHealthLogger> provideComponentHealthLoggerProvider;

    Provider<Collector<ObservabilityData>> provideClientLoggerObservabilityDataCollectorProvider;

    /**
     * Tape observability dispatcher; it and the SQLDelight observability dispatcher both go to the
     * structured event logger.
     */
    Provider<Dispatcher<ObservabilityData>> providesTapeObservabilityDataDispatcherProvider;

    /**
     * Unlike the shared scheduler provider, this one is cached, so the tape observability batch
     * dispatcher holds its own single scheduler.
     */
    Provider<CoroutineScheduler> provideClientLoggerSchedulerProvider;

    Provider<BatchDispatcher<ObservabilityData>> provideBatchDispatcherProvider3;

    Provider<LogProcessor<ObservabilityData>> provideObservabilityDataProcessorProvider;

    Provider<Collector<ObservabilityData>> provideObservabilityDataCollectorProvider;

    Provider<Dispatcher<ObservabilityData>> providesSqliteObservabilityDataDispatcherProvider;

    Provider<BatchDispatcher<ObservabilityData>> provideObservabilityDataBatchDispatcherProvider;

    /**
     * Derived from the serial supplier and cached; the structured event logger is its only
     * consumer.
     */
    Provider<BaseSearchIndicesProvider> provideBaseSearchIndicesProvider;

    Provider<ObservabilityDataStructuredEventLogger> provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider;

    /**
     * Runs the initialize steps in order. Each step reads provider fields written by earlier
     * steps, so reordering them would pass null providers into the factories. The constructor
     * itself only wires providers and creates no bound objects.
     */
    AppsOnDevicesComponentImpl(AndroidSqlDelightModule androidSqlDelightModuleParam,
        AppInfoModule appInfoModuleParam, ApplicationInfoModule applicationInfoModuleParam,
        AppsOnDevicesModule appsOnDevicesModuleParam,
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        BuildValuesModule buildValuesModuleParam, SdkIntModule sdkIntModuleParam,
        ObservabilityDataModule observabilityDataModuleParam, ContextModule contextModuleParam,
        ComponentHealthModule componentHealthModuleParam,
        MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        CoroutineSchedulerModule coroutineSchedulerModuleParam,
        ErrorReporterModule errorReporterModuleParam, HttpClientBaseModule httpClientBaseModuleParam,
        LogLevelModule logLevelModuleParam, MonitorLogSystemModule monitorLogSystemModuleParam,
        NetworkConnectivityModule networkConnectivityModuleParam,
        SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        LogProcessorModule logProcessorModuleParam, LogRepositoryModule logRepositoryModuleParam,
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        StructuredEventLoggerModule structuredEventLoggerModuleParam, UuidModule uuidModuleParam) {

      // Sets up device information, the logging database pieces, the monitor log repositories, the
      // HTTP stack and the cRPC client. It also creates the POS info placeholder that later steps
      // fill.
      initialize(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, componentHealthModuleParam, metricLoggerCollectorModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      // Reads the cRPC client and repositories from the first step; builds the monitor log system,
      // all trace and metric pipelines, the logger factory, and fills the POS info placeholder.
      initialize2(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, componentHealthModuleParam, metricLoggerCollectorModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      // Builds the updater hand-off chain, the controller, the component health logger and both
      // observability pipelines; after this step every provider field has been assigned.
      initialize3(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, componentHealthModuleParam, metricLoggerCollectorModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize4(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, componentHealthModuleParam, metricLoggerCollectorModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      initialize5(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, componentHealthModuleParam, metricLoggerCollectorModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
    }

    private void initialize(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final MonitorLogSystemModule monitorLogSystemModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // DoubleCheck makes the Context a component singleton, so the many bindings built from this
      // provider share it.
      this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
      // SingleCheck caches the shared-preferences wrapper after the first get(). Under concurrent
      // first calls the factory may run more than once, but only one result is kept afterwards.
      this.provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonFactory.create(appInfoModuleParam, provideContextProvider));
      this.provideHardwareManufacturerFactory$core_modules_deviceProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory.create(buildValuesModuleParam));
      // The hardware manufacturer is derived from its own cached factory. Both are needed by the
      // build values factory and by the device UUID provider.
      this.provideHardwareManufacturer$core_modules_deviceProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory.create(buildValuesModuleParam, provideHardwareManufacturerFactory$core_modules_deviceProvider));
      this.provideSdkInt$core_modules_deviceProvider = SingleCheck.provider(SdkIntModule_ProvideSdkInt$core_modules_deviceFactory.create(sdkIntModuleParam));
      // Combines the hardware manufacturer with the SDK int; the BuildValues on the next line is
      // derived from this factory.
      this.provideBuildValuesFactoryProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactoryFactory.create(buildValuesModuleParam, provideHardwareManufacturer$core_modules_deviceProvider, provideSdkInt$core_modules_deviceProvider));
      this.provideBuildValuesProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactory.create(buildValuesModuleParam, provideBuildValuesFactoryProvider));
      // Left unwrapped, so every get() produces a supplier over the cached BuildValues instead of
      // reusing one.
      this.provideSerialSupplierProvider = DefaultSerialSupplierModule_ProvideSerialSupplierFactory.create(provideBuildValuesProvider);
      // The device UUID provider receives the shared-preferences wrapper, an IO dispatcher, the
      // manufacturer and the serial supplier. SingleCheck keeps one provider once it has been
      // built.
      this.provideDeviceUuidProvider$terminalsdk_internal_common_modules_commonProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidProvider$terminalsdk_internal_common_modules_commonFactory.create(appInfoModuleParam, provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_commonProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideHardwareManufacturer$core_modules_deviceProvider, provideSerialSupplierProvider));
      this.provideAppInfoParser$terminalsdk_internal_common_modules_commonProvider = SingleCheck.provider(AppInfoModule_ProvideAppInfoParser$terminalsdk_internal_common_modules_commonFactory.create(appInfoModuleParam, provideContextProvider));
      // Pulls the Context, device UUID, app info parser and build values together. Everything
      // identifying the running app and device flows through this factory into the application
      // information provider.
      this.provideSdkApplicationInformationFactory$terminalsdk_internal_common_modules_commonProvider = SingleCheck.provider(AppInfoModule_ProvideSdkApplicationInformationFactory$terminalsdk_internal_common_modules_commonFactory.create(appInfoModuleParam, provideContextProvider, provideDeviceUuidProvider$terminalsdk_internal_common_modules_commonProvider, provideAppInfoParser$terminalsdk_internal_common_modules_commonProvider, provideBuildValuesProvider));
      // Cached per component; the user agent, the Plymouth cRPC context and the POS info factory
      // all read this one application information provider.
      this.provideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerFactory.create(applicationInfoModuleParam, provideSdkApplicationInformationFactory$terminalsdk_internal_common_modules_commonProvider));
      this.provideLogLevelProvider = LogLevelModule_ProvideLogLevelProviderFactory.create(logLevelModuleParam);
      // The terminal log writer pairs the configured log level with a platform log writer. Because
      // it is cached, the level provider is consulted through one writer for the whole component.
      this.provideTerminalLogWriterProvider = DoubleCheck.provider(LogWriterModule_ProvideTerminalLogWriterFactory.create(provideLogLevelProvider, LogWriterModule_ProvidePlatformLogWriterFactory.create()));
      // Built from no inputs. Its only consumer is the terminal logger.
      this.provideDefaultLogRepositoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLogRepositoryFactory.create());
      // Uncached. The trace, metric and observability collectors that take it are each cached, so
      // each resolves the directory once.
      this.provideFilesDirectoryProvider = ContextModule_ProvideFilesDirectoryFactory.create(contextModuleParam);
      // The set is built by a helper method so that its single contributing provider can be
      // declared in one place.
      this.setOfLoggerExceptionListenerProvider = setOfLoggerExceptionListenerBuilder(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, componentHealthModuleParam, metricLoggerCollectorModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, structuredEventLoggerModuleParam, uuidModuleParam);
      // The registry is cached, so the one listener set is shared by the three collectors that
      // receive it.
      this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringFactory.create(setOfLoggerExceptionListenerProvider));
      // The driver factory is cached; the on-disk monitor repository and the SQLDelight log
      // repository are both built from this same instance.
      this.provideSqlDelightDriverFactoryProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory.create(androidSqlDelightModuleParam, provideContextProvider));
      this.providesDebugFlavorProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesDebugFlavorFactory.create(appsOnDevicesModuleParam));
      // The database operation runner depends on the debug-flavor flag, so a debug build and a
      // release build can run database work differently through this one binding.
      this.provideRunDbOperationProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideRunDbOperationFactory.create(androidSqlDelightModuleParam, providesDebugFlavorProvider));
      this.provideSqlDelightDatabaseFileContextProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideSqlDelightDatabaseFileContextFactory.create(androidSqlDelightModuleParam, provideContextProvider));
      this.provideInMemoryMonitorLogRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideInMemoryMonitorLogRepositoryFactory.create(monitorLogSystemModuleParam));
      // The on-disk monitor repository takes the same driver factory, RunDbOperation and database
      // file context as the log repository, plus the in-memory repository. Both repositories
      // therefore sit on one set of database objects.
      this.provideOnDiskMonitorLogRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideOnDiskMonitorLogRepositoryFactory.create(monitorLogSystemModuleParam, provideSqlDelightDriverFactoryProvider, (Provider) provideTerminalLogWriterProvider, provideRunDbOperationProvider, provideSqlDelightDatabaseFileContextProvider, provideInMemoryMonitorLogRepositoryProvider));
      this.provideMonitorLogSystemFeatureFlagRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFeatureFlagRepositoryFactory.create());
      // One UUID generator per component, shared by the monitor event factory, the three
      // SQLDelight collectors and the remote POS info factory.
      this.provideUuidGeneratorProvider = DoubleCheck.provider(UuidModule_ProvideUuidGeneratorFactory.create(uuidModuleParam));
      this.provideLogSystemEventFactoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory.create(monitorLogSystemModuleParam, provideUuidGeneratorProvider));
      this.provideIsTtpIncludedFlagProvider = AppsOnDevicesModule_ProvideIsTtpIncludedFlagFactory.create(appsOnDevicesModuleParam);
      this.okHttpEventListenerFactoryOptionalOfEventListenerFactoryProvider = DaggerAppsOnDevicesComponent.absentJdkOptionalProvider();
      // Root certificates are cached per component and depend on the TTP flag, so the flag value
      // at the time of the first get() decides them.
      this.provideRootCertificatesFactory$jvmcore_modules_httptlsProvider = DoubleCheck.provider(HttpTlsModule_ProvideRootCertificatesFactory$jvmcore_modules_httptlsFactory.create(provideIsTtpIncludedFlagProvider));
      // Left uncached, but its only consumer here is the cached OkHttp client provider, so one
      // handshake certificates factory is built per component.
      this.provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider = HttpTlsModule_ProvideHandshakeCertificatesFactory$jvmcore_modules_httptlsFactory.create(provideRootCertificatesFactory$jvmcore_modules_httptlsProvider, provideIsTtpIncludedFlagProvider);
      // The OkHttp client provider gets an empty interceptor set, the TTP flag, the absent event
      // listener factory and the handshake certificates; it is cached, so one HTTP client provider
      // backs the cRPC client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(HttpClientBaseModule_ProvideOkHttpClientProviderFactory.create(httpClientBaseModuleParam, SetFactory.empty(), provideIsTtpIncludedFlagProvider, okHttpEventListenerFactoryOptionalOfEventListenerFactoryProvider, provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider));
      this.provideProdEnvironmentProvider = DoubleCheck.provider(ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory.create());
      // The service URL provider is uncached and derived from the cached production environment
      // provider; the cRPC client is its only consumer.
      this.provideServiceUrlProvider = LogModule_ProvideServiceUrlProviderFactory.create(provideProdEnvironmentProvider);
      this.provideLoggingCrpcRequestContextProviderFactoryProvider = AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory.create(appsOnDevicesModuleParam);
      // The POS info factory chain loops back on itself. It needs the remote POS info factory,
      // which needs the logger factory, which through the terminal logger, the log operation
      // factory, the trace logger, its batch and event dispatchers, the ClientLoggerApi, the cRPC
      // client and the logging request contexts needs the POS info factory again. This
      // DelegateFactory lets that chain be wired now; a get() on it before initialize2 sets its
      // delegate throws IllegalStateException.
      this.providePosInfoFactoryProvider = new DelegateFactory<>();
      this.provideSessionTokenRepositoryProvider = DoubleCheck.provider(SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory.create(sessionTokenRepositoryModuleParam));
      // Uncached view over the cached session token repository; the Plymouth context, the logging
      // context and the identifier headers interceptor each take it.
      this.provideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerProvider = LogModule_ProvideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerFactory.create(provideSessionTokenRepositoryProvider);
      this.provideDeviceInfoProvider = AppsOnDevicesModule_ProvideDeviceInfoProviderFactory.create(appsOnDevicesModuleParam);
      // The Plymouth context reads session tokens, application info, device info, the POS info
      // placeholder and a local IP address provider. The raw cast lets that IP provider fit the
      // factory's parameter type.
      this.providePlymouthCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory.create(provideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerProvider, provideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerProvider, provideDeviceInfoProvider, providePosInfoFactoryProvider, (Provider) ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create());
      // The logging request context layers POS info and session tokens over the Plymouth context.
      this.provideLoggingRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory.create(providePosInfoFactoryProvider, provideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerProvider, providePlymouthCrpcRequestContextProvider);
      // Joins the module-supplied context factory with the logging request context; this is the
      // context the cRPC client attaches to its calls.
      this.provideLoggingCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory.create(provideLoggingCrpcRequestContextProviderFactoryProvider, provideLoggingRequestContextProvider);
      this.provideAccountIdProvider = AppsOnDevicesModule_ProvideAccountIdProviderFactory.create(appsOnDevicesModuleParam);
      this.provideUserAgentProvider = ApplicationInfoModule_ProvideUserAgentProviderFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerProvider);
      // The identifier headers interceptor combines the session token, account id and user agent.
      // SingleCheck caches it after the first build.
      this.identifierHeadersInterceptorProvider = SingleCheck.provider(IdentifierHeadersInterceptor_Factory.create(provideRpcSessionTokenProvider$terminalsdk_internal_common_modules_daggerProvider, provideAccountIdProvider, provideUserAgentProvider));
      // The error reporter is built from the Context and cached; the compression failure reporter
      // and the controller share it.
      this.provideErrorReporterProvider = DoubleCheck.provider(ErrorReporterModule_ProvideErrorReporterFactory.create(errorReporterModuleParam, provideContextProvider));
      this.provideRequestCompressionFailureReporterProvider = DoubleCheck.provider(RequestCompressionObservabilityModule_ProvideRequestCompressionFailureReporterFactory.create(provideErrorReporterProvider));
      // The compression observer depends on the debug-flavor flag and reports failures through the
      // reporter above.
      this.provideRequestCompressionObserverProvider = DoubleCheck.provider(RequestCompressionObserverModule_ProvideRequestCompressionObserverFactory.create(providesDebugFlavorProvider, provideRequestCompressionFailureReporterProvider));
      // The single cRPC client carries the OkHttp provider, service URL, logging context, an empty
      // interceptor set, the observability failures interceptor, the identifier headers
      // interceptor, the client-logger compression decider, the compression observer and the log
      // writer. Both logger APIs are built on it.
      this.provideCrpcClientProvider = DoubleCheck.provider(LogModule_ProvideCrpcClientFactory.create(provideOkHttpClientProvider, provideServiceUrlProvider, provideLoggingCrpcRequestContextProvider, SetFactory.empty(), LogModule_ProvideObservabilityClientFailuresInterceptorFactory.create(), identifierHeadersInterceptorProvider, DisabledRequestCompressionDeciderModule_ProvideClientLoggerRequestCompressionDecider$jvmcore_modules_clientFactory.create(), provideRequestCompressionObserverProvider, (Provider) provideTerminalLogWriterProvider));
      // Cached API over the shared cRPC client; upload handlers and the SQLDelight-backed
      // dispatchers go through this one instance.
      this.provideKmpClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideKmpClientLoggerApiFactory.create(provideCrpcClientProvider));
    }

    private void initialize2(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final MonitorLogSystemModule monitorLogSystemModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // The span upload handler turns the KMP client logger API into the uploader's path for
      // clientlogger ProxySpanPb records.
      this.provideLogUploadProxySpanPbProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory.create(monitorLogSystemModuleParam, provideKmpClientLoggerApiProvider, (Provider) provideTerminalLogWriterProvider));
      // Same as the line above, for ObservabilityData records; the uploader receives both
      // handlers.
      this.provideLogUploadObservabilityDataProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory.create(monitorLogSystemModuleParam, provideKmpClientLoggerApiProvider, (Provider) provideTerminalLogWriterProvider));
      // ConnectivityManager is obtained from the Context and cached with SingleCheck.
      this.provideConnectivityManagerProvider = SingleCheck.provider(SystemServiceModule_ProvideConnectivityManagerFactory.create(provideContextProvider));
      this.providesNetworkConnectivityManagerProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory.create(networkConnectivityModuleParam, provideConnectivityManagerProvider);
      // The connectivity repository is cached and runs on the IO dispatcher, so every availability
      // check below reads one shared repository.
      this.defaultNetworkConnectivityRepositoryProvider = DoubleCheck.provider(DefaultNetworkConnectivityRepository_Factory.create(providesNetworkConnectivityManagerProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      this.providesNetworkConnectivityRepositoryProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory.create(networkConnectivityModuleParam, defaultNetworkConnectivityRepositoryProvider);
      // Uncached Boolean: each get() asks the cached repository again instead of storing one
      // answer.
      this.providesIsNetworkAvailableProvider = NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory.create(networkConnectivityModuleParam, providesNetworkConnectivityRepositoryProvider);
      // Wraps that Boolean provider in the IsNetworkAvailableProvider type that the uploader, the
      // monitor log system and the SQLDelight dispatchers take.
      this.provideIsNetworkAvailableProvider = NetworkConnectivityModule_ProvideIsNetworkAvailableProviderFactory.create(networkConnectivityModuleParam, providesIsNetworkAvailableProvider);
      // The uploader combines both upload handlers, both monitor repositories and network
      // availability, with the terminal log writer for its own logging.
      this.provideLogUploaderProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploaderFactory.create(monitorLogSystemModuleParam, (Provider) provideTerminalLogWriterProvider, provideLogUploadProxySpanPbProvider, provideLogUploadObservabilityDataProvider, provideOnDiskMonitorLogRepositoryProvider, provideInMemoryMonitorLogRepositoryProvider, provideIsNetworkAvailableProvider));
      // A cached coroutine scope on the IO dispatcher, used only by the monitor log system.
      this.provideMonitorLogScopeProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogScopeFactory.create(monitorLogSystemModuleParam, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      this.fwsimMonitorLogSystemUploadIntervalOptionalOfLongProvider = DaggerAppsOnDevicesComponent.absentJdkOptionalProvider();
      // The monitor log system receives a no-op factory, the default clock, the on-disk
      // repository, the no-op feature flag repository, the event factory, the uploader, its scope,
      // network availability and the absent upload interval. It is cached and handed to every
      // collector and dispatcher below and to the log repository.
      this.provideMonitorLogSystemProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogSystemFactory.create(monitorLogSystemModuleParam, MonitorLogSystemModule_NoOp_ProvideMonitorLogSystemFactoryFactory.create(), (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideOnDiskMonitorLogRepositoryProvider, provideMonitorLogSystemFeatureFlagRepositoryProvider, provideLogSystemEventFactoryProvider, provideLogUploaderProvider, provideMonitorLogScopeProvider, provideIsNetworkAvailableProvider, fwsimMonitorLogSystemUploadIntervalOptionalOfLongProvider));
      // The trace collector receives the files directory, the log writer, the exception listener
      // registry and the monitor log system, and is cached.
      this.provideCollectorProvider = DoubleCheck.provider(TraceLoggerCollectorModule_ProvideCollectorFactory.create(traceLoggerCollectorModuleParam, (Provider) provideTerminalLogWriterProvider, provideFilesDirectoryProvider, (Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      // A second API built on the same cRPC client; the tape trace and event dispatchers use it,
      // while the KMP API serves the other dispatchers.
      this.provideClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideClientLoggerApiFactory.create(provideCrpcClientProvider));
      // The tape trace dispatcher uses the ClientLoggerApi, an IO dispatcher, the raw Boolean
      // availability provider, the log writer and the monitor log system.
      this.providesClientLoggerTraceDispatcherProvider = DoubleCheck.provider(TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory.create(provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), providesIsNetworkAvailableProvider, (Provider) provideTerminalLogWriterProvider, provideMonitorLogSystemProvider));
      this.provideAppScopeProvider = JvmSchedulersModule_ProvideAppScopeFactory.create(JvmSchedulersModule_ProvideIoDispatcherFactory.create());
      // Uncached. Each cached batch dispatcher that takes it calls get() once when built, so up to
      // five dispatchers each hold a scheduler produced for them.
      this.provideSchedulerProvider = CoroutineSchedulerModule_ProvideSchedulerFactory.create(coroutineSchedulerModuleParam, provideAppScopeProvider, (Provider) provideTerminalLogWriterProvider);
      // Pairs the tape trace collector with its dispatcher under a scheduler; the trace logger is
      // the consumer.
      this.provideBatchDispatcherProvider = DoubleCheck.provider(ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(provideCollectorProvider, providesClientLoggerTraceDispatcherProvider, (Provider) provideSchedulerProvider, (Provider) provideTerminalLogWriterProvider));
      // The SQLDelight log repository shares the driver factory, RunDbOperation and database file
      // context with the on-disk monitor repository, and reports into the monitor log system.
      this.provideLogRepositoryProvider = DoubleCheck.provider(LogRepositoryModule_ProvideLogRepositoryFactory.create(logRepositoryModuleParam, provideSqlDelightDriverFactoryProvider, provideMonitorLogSystemProvider, (Provider) provideTerminalLogWriterProvider, provideRunDbOperationProvider, provideSqlDelightDatabaseFileContextProvider));
      this.provideProxySpanPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxySpanPbProcessorFactory.create(logProcessorModuleParam, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // One collector scope on the IO dispatcher, shared by the span, event and observability
      // SQLDelight collectors.
      this.provideLogCollectorScopeProvider = DoubleCheck.provider(SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory.create(sqlDelightCoroutineScopeModuleParam, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
      // Uncached; every consumer built from it calls get() for its own no-op repository.
      this.provideSqliteFeatureFlagRepositoryProvider = SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactory.create(SqliteFeatureFlagRepositoryModule_NoOp_ProvideSqliteFeatureFlagRepositoryFactoryFactory.create());
      // The SQLDelight span collector writes through the shared log repository, stamps records
      // using the processor, UUID generator and clock, and runs in the shared collector scope.
      this.provideProxySpanPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideProxySpanPbProcessorProvider, provideUuidGeneratorProvider, (Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      // The SQLDelight span dispatcher sends through the KMP API and checks availability through
      // the IsNetworkAvailableProvider wrapper rather than the raw Boolean.
      this.provideProxySpanPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideProxySpanPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideProxySpanPbCollectorProvider, provideProxySpanPbDispatcherProvider, (Provider) provideSchedulerProvider, (Provider) provideTerminalLogWriterProvider));
      // The trace logger receives the tape batch dispatcher and the SQLDelight span batch
      // dispatcher, along with the clock and the feature flag repository, so each span has both
      // pipelines available to it.
      this.defaultTraceLoggerProvider = DoubleCheck.provider(DefaultTraceLogger_Factory.create(provideBatchDispatcherProvider, provideProxySpanPbBatchDispatcherProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      // Metric counterpart of the trace collector, with the same inputs in a different order:
      // files directory first, then the log writer.
      this.provideCollectorProvider2 = DoubleCheck.provider(MetricLoggerCollectorModule_ProvideCollectorFactory.create(metricLoggerCollectorModuleParam, provideFilesDirectoryProvider, (Provider) provideTerminalLogWriterProvider, (Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      // The tape event dispatcher mirrors the trace one: ClientLoggerApi, IO dispatcher, raw
      // Boolean availability, log writer and monitor log system.
      this.providesClientLoggerEventDispatcherProvider = DoubleCheck.provider(EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory.create(provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), providesIsNetworkAvailableProvider, (Provider) provideTerminalLogWriterProvider, provideMonitorLogSystemProvider));
      this.provideBatchDispatcherProvider2 = DoubleCheck.provider(ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(provideCollectorProvider2, providesClientLoggerEventDispatcherProvider, (Provider) provideSchedulerProvider, (Provider) provideTerminalLogWriterProvider));
      this.provideProxyEventPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxyEventPbProcessorFactory.create(logProcessorModuleParam, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      this.provideProxyEventPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideProxyEventPbProcessorProvider, provideUuidGeneratorProvider, (Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      this.provideProxyEventPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      this.provideProxyEventPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideProxyEventPbCollectorProvider, provideProxyEventPbDispatcherProvider, (Provider) provideSchedulerProvider, (Provider) provideTerminalLogWriterProvider));
      // The metric logger mirrors the trace logger: tape and SQLDelight event batch dispatchers,
      // clock and feature flag repository.
      this.defaultMetricLoggerProvider = DoubleCheck.provider(DefaultMetricLogger_Factory.create(provideBatchDispatcherProvider2, provideProxyEventPbBatchDispatcherProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      this.provideTraceManagerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTraceManagerFactory.create());
      // Gson is cached with SingleCheck and shared by the log operation factory and collector.
      this.provideGsonProvider = SingleCheck.provider(JvmCoreLogModule_ProvideGsonFactory.create());
      // The log operation factory takes both default loggers through raw casts to fit its declared
      // parameter types, plus the trace manager and Gson.
      this.provideLogOperationFactoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationFactoryFactory.create((Provider) defaultTraceLoggerProvider, (Provider) defaultMetricLoggerProvider, provideTraceManagerProvider, provideGsonProvider));
      // The operation collector takes the same two loggers and Gson but no trace manager.
      this.provideLogOperationCollectorProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationCollectorFactory.create((Provider) defaultTraceLoggerProvider, (Provider) defaultMetricLoggerProvider, provideGsonProvider));
      this.provideApplicationTraceHelperProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideApplicationTraceHelperFactory.create());
      // The terminal logger joins the log writer, the default log repository, the clock, the
      // operation factory and collector, and the application trace helper.
      this.provideTerminalLoggerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTerminalLoggerFactory.create((Provider) provideTerminalLogWriterProvider, provideDefaultLogRepositoryProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideLogOperationFactoryProvider, provideLogOperationCollectorProvider, provideApplicationTraceHelperProvider));
      this.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLoggerFactory$kmpcore_logging_terminal_wiringFactory.create((Provider) provideTerminalLogWriterProvider, provideTerminalLoggerProvider));
      this.providesTerminalSdkLoggerFactoryProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory.create(appsOnDevicesModuleParam));
      this.provideLoggerFactoryProvider = DoubleCheck.provider(LogModule_ProvideLoggerFactoryProviderFactory.create(providesTerminalSdkLoggerFactoryProvider));
      // The final logger factory combines the default logger factory with the one the
      // apps-on-devices module supplies. The POS info, AIDL and controller bindings all log
      // through it.
      this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLoggerFactory$kmpcore_logging_terminal_wiringFactory.create(provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideLoggerFactoryProvider));
      // The remote POS info factory needs the logger factory and the UUID generator; it has to
      // exist before the placeholder can be filled on the next line.
      this.provideRemotePosInfoFactoryProvider = DoubleCheck.provider(RemotePosInfoFactoryModule_ProvideRemotePosInfoFactoryFactory.create(provideLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideUuidGeneratorProvider));
      // Fills the POS info placeholder created in initialize. This must run after the line above
      // and before any get() reaches the placeholder; setDelegate on a DelegateFactory that
      // already has a delegate throws IllegalStateException.
      DelegateFactory.setDelegate(providePosInfoFactoryProvider, DoubleCheck.provider(ApplicationInfoModule_ProvidePosInfoFactoryFactory.create(applicationInfoModuleParam, provideApplicationInformationProvider$terminalsdk_internal_common_modules_daggerProvider, provideRemotePosInfoFactoryProvider)));
      // The remote reader context reads POS info through the now-filled placeholder plus a local
      // IP address provider, and is cached.
      this.provideRemoteReaderCrpcRequestContextProvider = DoubleCheck.provider(CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory.create(providePosInfoFactoryProvider, (Provider) ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create()));
      // Uncached view that the hand-off module derives from the remote reader context; the wire
      // client is its only consumer.
      this.provideCrpcRequestContextProvider = AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(appsOnDevicesHandoffClientModuleParam, provideRemoteReaderCrpcRequestContextProvider);
      // The AIDL connection listener is cached and logs through the shared logger factory.
      this.provideAidlConnectionListener$terminalsdk_handoffclientProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory.create(appsOnDevicesHandoffClientModuleParam, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      // The updater service connection pairs that listener with the logger factory; the wire
      // client uses it.
      this.provideUpdaterAidlServiceConnectionProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory.create(appsOnDevicesHandoffClientModuleParam, provideAidlConnectionListener$terminalsdk_handoffclientProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
    }

    private void initialize3(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final MonitorLogSystemModule monitorLogSystemModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
      // The updater wire client needs the Context, the hand-off cRPC context, the service
      // connection and the logger factory, all assigned in earlier steps.
      this.provideUpdaterAidlWireClientProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory.create(appsOnDevicesHandoffClientModuleParam, provideContextProvider, provideCrpcRequestContextProvider, provideUpdaterAidlServiceConnectionProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
      // The updater server is derived from the Context and cached with SingleCheck.
      this.provideUpdaterServer$terminalsdk_handoffclientProvider = SingleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$terminalsdk_handoffclientFactory.create(appsOnDevicesHandoffClientModuleParam, provideContextProvider));
      // The updater RPC client pairs the wire client with the updater server.
      this.provideUpdaterRpcClient$terminalsdk_handoffclientProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$terminalsdk_handoffclientFactory.create(appsOnDevicesHandoffClientModuleParam, provideUpdaterAidlWireClientProvider, provideUpdaterServer$terminalsdk_handoffclientProvider));
      // Uncached, but only the cached controller on the next line consumes it, so one updater
      // controller exists per component.
      this.provideAppsOnDevicesUpdaterController$terminalsdk_handoffclientProvider = AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$terminalsdk_handoffclientFactory.create(appsOnDevicesHandoffClientModuleParam, provideUpdaterRpcClient$terminalsdk_handoffclientProvider, provideUpdaterServer$terminalsdk_handoffclientProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider);
      // The controller combines the updater controller, the logger factory and the shared error
      // reporter; it is the object getAppsOnDevicesController returns.
      this.provideAppsOnDevicesControllerProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory.create(appsOnDevicesModuleParam, provideAppsOnDevicesUpdaterController$terminalsdk_handoffclientProvider, provideLoggerFactory$kmpcore_logging_terminal_wiringProvider, provideErrorReporterProvider));
      // The component health logger reuses the tape metric and SQLDelight event batch dispatchers,
      // the same instances the metric logger holds, plus the app scope, an IO dispatcher, the
      // clock and the feature flag repository.
      this.provideComponentHealthLoggerProvider = DoubleCheck.provider(ComponentHealthModule_ProvideComponentHealthLoggerFactory.create(componentHealthModuleParam, provideAppScopeProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideBatchDispatcherProvider2, provideProxyEventPbBatchDispatcherProvider, provideSqliteFeatureFlagRepositoryProvider));
      // The tape observability collector mirrors the trace and metric collectors: log writer,
      // files directory, exception listener registry and monitor log system.
      this.provideClientLoggerObservabilityDataCollectorProvider = DoubleCheck.provider(ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory.create(observabilityDataModuleParam, (Provider) provideTerminalLogWriterProvider, provideFilesDirectoryProvider, (Provider) provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, provideMonitorLogSystemProvider));
      // This dispatcher uses the KMP API and the availability wrapper, unlike the tape trace and
      // event dispatchers, which use the ClientLoggerApi and the raw Boolean.
      this.providesTapeObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      // A cached scheduler built from the log writer and the app scope; only the tape
      // observability batch dispatcher uses it.
      this.provideClientLoggerSchedulerProvider = DoubleCheck.provider(CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory.create(coroutineSchedulerModuleParam, (Provider) provideTerminalLogWriterProvider, provideAppScopeProvider));
      // The tape observability batch dispatcher takes the log writer first and its cached
      // scheduler last, unlike the other batch dispatchers, which take the shared uncached
      // scheduler.
      this.provideBatchDispatcherProvider3 = DoubleCheck.provider(ObservabilityDataModule_ProvideBatchDispatcherFactory.create(observabilityDataModuleParam, (Provider) provideTerminalLogWriterProvider, provideClientLoggerObservabilityDataCollectorProvider, providesTapeObservabilityDataDispatcherProvider, provideClientLoggerSchedulerProvider));
      this.provideObservabilityDataProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideObservabilityDataProcessorFactory.create(logProcessorModuleParam, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
      // The SQLDelight observability collector follows the span and event collectors exactly, with
      // its own processor.
      this.provideObservabilityDataCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory.create(sqlDelightCollectorModuleParam, provideMonitorLogSystemProvider, provideLogRepositoryProvider, provideObservabilityDataProcessorProvider, provideUuidGeneratorProvider, (Provider) provideTerminalLogWriterProvider, provideLogCollectorScopeProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideSqliteFeatureFlagRepositoryProvider));
      this.providesSqliteObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), provideIsNetworkAvailableProvider, provideMonitorLogSystemProvider));
      // Pairs the SQLDelight observability collector and dispatcher under the shared uncached
      // scheduler; this is the fifth consumer of that scheduler provider.
      this.provideObservabilityDataBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, provideObservabilityDataCollectorProvider, providesSqliteObservabilityDataDispatcherProvider, (Provider) provideSchedulerProvider, (Provider) provideTerminalLogWriterProvider));
      this.provideBaseSearchIndicesProvider = SingleCheck.provider(DeviceInfoModule_ProvideBaseSearchIndicesFactory.create(provideSerialSupplierProvider));
      // The structured event logger receives both observability batch dispatchers, the clock, the
      // base search indices and the feature flag repository.
      this.provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider = DoubleCheck.provider(StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingFactory.create(structuredEventLoggerModuleParam, provideBatchDispatcherProvider3, provideObservabilityDataBatchDispatcherProvider, (Provider) TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), provideBaseSearchIndicesProvider, provideSqliteFeatureFlagRepositoryProvider));
    }

    private void initialize4(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final MonitorLogSystemModule monitorLogSystemModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
    }

    private void initialize5(final AndroidSqlDelightModule androidSqlDelightModuleParam,
        final AppInfoModule appInfoModuleParam,
        final ApplicationInfoModule applicationInfoModuleParam,
        final AppsOnDevicesModule appsOnDevicesModuleParam,
        final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam, final SdkIntModule sdkIntModuleParam,
        final ObservabilityDataModule observabilityDataModuleParam,
        final ContextModule contextModuleParam,
        final ComponentHealthModule componentHealthModuleParam,
        final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        final CoroutineSchedulerModule coroutineSchedulerModuleParam,
        final ErrorReporterModule errorReporterModuleParam,
        final HttpClientBaseModule httpClientBaseModuleParam,
        final LogLevelModule logLevelModuleParam,
        final MonitorLogSystemModule monitorLogSystemModuleParam,
        final NetworkConnectivityModule networkConnectivityModuleParam,
        final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        final LogProcessorModule logProcessorModuleParam,
        final LogRepositoryModule logRepositoryModuleParam,
        final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        final StructuredEventLoggerModule structuredEventLoggerModuleParam,
        final UuidModule uuidModuleParam) {
    }

    /**
     * Builds the multibound listener set. Every module is passed so the signature matches the
     * initialize steps, but only the terminal log exception listener contributes.
     */
    SetFactory<LoggerExceptionListener> setOfLoggerExceptionListenerBuilder(
        AndroidSqlDelightModule androidSqlDelightModuleParam,
        AppInfoModule appInfoModuleParam, ApplicationInfoModule applicationInfoModuleParam,
        AppsOnDevicesModule appsOnDevicesModuleParam,
        AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
        BuildValuesModule buildValuesModuleParam, SdkIntModule sdkIntModuleParam,
        ObservabilityDataModule observabilityDataModuleParam, ContextModule contextModuleParam,
        ComponentHealthModule componentHealthModuleParam,
        MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
        TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
        CoroutineSchedulerModule coroutineSchedulerModuleParam,
        ErrorReporterModule errorReporterModuleParam,
        HttpClientBaseModule httpClientBaseModuleParam, LogLevelModule logLevelModuleParam,
        MonitorLogSystemModule monitorLogSystemModuleParam,
        NetworkConnectivityModule networkConnectivityModuleParam,
        SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
        ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
        LogProcessorModule logProcessorModuleParam, LogRepositoryModule logRepositoryModuleParam,
        SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
        SqlDelightCollectorModule sqlDelightCollectorModuleParam,
        SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
        StructuredEventLoggerModule structuredEventLoggerModuleParam, UuidModule uuidModuleParam) {
      // builder(1, 0) sizes the set for one individual provider and no collection providers, so
      // the set always holds just the terminal log exception listener. SetFactory assembles a new
      // set on each get(), but its only consumer is the cached registry, so one set is built per
      // component.
      return SetFactory.<LoggerExceptionListener>builder(1, 0).addProvider(LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener$kmpcore_logging_terminal_wiringFactory.create()).build();
    }

    /**
     * The first call builds the updater hand-off chain and the whole logger factory chain behind
     * it; later calls return the same cached controller.
     */
    @Override
    public AppsOnDevicesController getAppsOnDevicesController() {
      return provideAppsOnDevicesControllerProvider.get();
    }

    /**
     * Returns the cached metric logger, the same one the log initializer, the operation factory
     * and collector receive.
     */
    @Override
    public MetricLogger getMetricLogger() {
      return defaultMetricLoggerProvider.get();
    }

    /**
     * Returns the cached trace logger; the first call also builds both span pipelines and the
     * monitor log system they report to.
     */
    @Override
    public TraceLogger getTraceLogger() {
      return defaultTraceLoggerProvider.get();
    }

    /**
     * Not cached: each call builds a fresh LogInitializer, but all six arguments are component
     * singletons, so every initializer wraps the same loggers and writer. The first call forces
     * the trace, metric, component health, terminal and structured event loggers to be built.
     */
    @Override
    public LogInitializer getLogInitializer() {
      return JvmCoreLogModule_ProvideLogInitializerFactory.provideLogInitializer(defaultTraceLoggerProvider.get(), defaultMetricLoggerProvider.get(), provideComponentHealthLoggerProvider.get(), provideTerminalLoggerProvider.get(), provideTerminalLogWriterProvider.get(), provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider.get());
    }

    @Override
    public com.stripe.batchdispatcher.repository.LogRepository getLogRepository() {
      // The batch dispatcher log repository is a component singleton, the one the SQLDelight
      // collectors write through.
      return provideLogRepositoryProvider.get();
    }

    @Override
    public OnDiskMonitorLogRepository getMonitorLogRepository() {
      // The on-disk monitor log repository is a component singleton, the one the uploader and the
      // monitor log system see.
      return provideOnDiskMonitorLogRepositoryProvider.get();
    }

    /**
     * The tape trace and metric batch dispatchers and the three SQLDelight batch dispatchers each
     * drew their own scheduler from this provider when built, so the scheduler returned here is
     * not one they hold.
     */
    @Override
    public CoroutineScheduler getLogSync() {
      // The shared scheduler is uncached, so each call returns a new one.
      return provideSchedulerProvider.get();
    }

    @Override
    public MonitorLogSystem getMonitorLogSync() {
      // The monitor log system is a component singleton.
      return provideMonitorLogSystemProvider.get();
    }
  }
}
