/*
 * Builds the object graph behind HandoffClientComponent from a caller-supplied HandoffClientModule
 * and a BuildValuesModule. The Builder collects the modules, build() creates the private
 * implementation, and its constructor wires every Provider once in initialize(). The Context, AIDL
 * service connection, wire client, HandoffRpcClient and TerminalStatusManager are memoized per
 * component, so objects obtained from one component share them. The reader AIDL server comes from
 * a chain rooted in BuildValuesModule: manufacturer factory, hardware manufacturer, reader package
 * name, then server.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.AppPackageName;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory;
import com.stripe.core.device.dagger.SdkIntModule;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider;
import com.stripe.stripeterminal.appsondevices.HandoffReaderController;
import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class DaggerHandoffClientComponent {
  private DaggerHandoffClientComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances; each setter rejects null at once through Preconditions.checkNotNull
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private HandoffClientModule handoffClientModule;

    private BuildValuesModule buildValuesModule;

    private Builder() {
    }

    public Builder handoffClientModule(HandoffClientModule handoffClientModule) {
      this.handoffClientModule = Preconditions.checkNotNull(handoffClientModule);
      return this;
    }

    public Builder buildValuesModule(BuildValuesModule buildValuesModule) {
      this.buildValuesModule = Preconditions.checkNotNull(buildValuesModule);
      return this;
    }

    /**
     * This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    public Builder sdkIntModule(SdkIntModule sdkIntModule) {
      Preconditions.checkNotNull(sdkIntModule);
      return this;
    }

    public HandoffClientComponent build() {
      // Throws IllegalStateException when handoffClientModule was never supplied, since the
      // Context, RPC client and token provider bindings all come from it.
      Preconditions.checkBuilderRequirement(handoffClientModule, HandoffClientModule.class);
      // BuildValuesModule is optional: if the caller gave none, a default built with its
      // no-argument constructor is used.
      if (buildValuesModule == null) {
        this.buildValuesModule = new BuildValuesModule();
      }
      return new HandoffClientComponentImpl(handoffClientModule, buildValuesModule);
    }
  }

  /**
   * Holds one Provider per binding, and each built component owns its own memoized instances, so
   * two components do not share state.
   */
  private static final class HandoffClientComponentImpl implements HandoffClientComponent {
    private final HandoffClientComponentImpl handoffClientComponentImpl = this;

    /**
     * Assigned once in initialize() during construction; providers wrapped in DoubleCheck return
     * one instance on every get(), while unwrapped ones call the module method again each time.
     */
    Provider<Context> provideContextProvider;

    /**
     * Unwrapped, so each get() calls the module's provideCrpcRequestContextProvider again.
     */
    Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;

    Provider<AidlConnectionListener> provideAidlConnectionListener$terminalsdk_handoffclientProvider;

    Provider<LoggerFactory> provideLoggerFactoryProvider;

    Provider<AidlServiceConnection> provideReaderAidlServiceConnectionProvider;

    Provider<AidlWireClient> provideReaderAidlRpcClientProvider;

    Provider<HandoffRpcClient> provideHandoffRpcClient$terminalsdk_handoffclientProvider;

    Provider<TerminalStatusManager> provideTerminalStatusManagerProvider;

    /**
     * Unwrapped and handed to the reader controller as a Provider rather than an instance, so the
     * controller can obtain listeners when needed, each built with the shared
     * TerminalStatusManager.
     */
    Provider<HandoffRpcCallbackListener> provideHandoffRpcCallbackListener$terminalsdk_handoffclientProvider;

    Provider<AppPackageName.Reader> provideReaderAppPackageName$core_modules_aidlrpcProvider;

    /**
     * SingleCheck memoizes without locking: concurrent first calls may run the module method more
     * than once, but one value is kept afterwards.
     */
    Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$core_modules_deviceProvider;

    Provider<HardwareManufacturer> provideHardwareManufacturer$core_modules_deviceProvider;

    Provider<AidlServers.Reader> provideReaderAidlServer$core_modules_aidlrpcProvider;

    Provider<ComponentHealthLogger> provideComponentHealthLoggerProvider;

    Provider<DefaultHandoffConnectionTokenProvider> provideHandoffConnectionTokenProvider$terminalsdk_handoffclientProvider;

    private final HandoffClientModule handoffClientModule;

    HandoffClientComponentImpl(HandoffClientModule handoffClientModuleParam,
        BuildValuesModule buildValuesModuleParam) {
      this.handoffClientModule = handoffClientModuleParam;
      initialize(handoffClientModuleParam, buildValuesModuleParam);

    }

    /**
     * Assigns providers in dependency order, because each create() call captures the current value
     * of the fields it is given; moving a line above a field it uses would capture null and fail
     * on the first get().
     */
    private void initialize(final HandoffClientModule handoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam) {
      // Memoized with DoubleCheck so the wire client, token provider and reader controller all see
      // one Context.
      this.provideContextProvider = DoubleCheck.provider(HandoffClientModule_ProvideContextFactory.create(handoffClientModuleParam));
      this.provideCrpcRequestContextProvider = HandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(handoffClientModuleParam);
      this.provideAidlConnectionListener$terminalsdk_handoffclientProvider = DoubleCheck.provider(HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory.create(handoffClientModuleParam));
      this.provideLoggerFactoryProvider = HandoffClientModule_ProvideLoggerFactoryFactory.create(handoffClientModuleParam);
      this.provideReaderAidlServiceConnectionProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlServiceConnectionFactory.create(handoffClientModuleParam, provideAidlConnectionListener$terminalsdk_handoffclientProvider, provideLoggerFactoryProvider));
      // On first get() this creates the Context, a CrpcRequestContextProvider, the service
      // connection with its listener, and a LoggerFactory, then keeps the resulting
      // AidlWireClient.
      this.provideReaderAidlRpcClientProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlRpcClientFactory.create(handoffClientModuleParam, provideContextProvider, provideCrpcRequestContextProvider, provideReaderAidlServiceConnectionProvider, provideLoggerFactoryProvider));
      this.provideHandoffRpcClient$terminalsdk_handoffclientProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory.create(handoffClientModuleParam, provideReaderAidlRpcClientProvider));
      // One TerminalStatusManager per component, shared by the reader controller and every
      // callback listener built from the provider below.
      this.provideTerminalStatusManagerProvider = DoubleCheck.provider(HandoffClientModule_ProvideTerminalStatusManagerFactory.create(handoffClientModuleParam));
      this.provideHandoffRpcCallbackListener$terminalsdk_handoffclientProvider = HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory.create(handoffClientModuleParam, provideTerminalStatusManagerProvider);
      // Start of the chain that resolves the reader's AIDL server, with each step feeding the next
      // provider.
      this.provideHardwareManufacturerFactory$core_modules_deviceProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory.create(buildValuesModuleParam));
      this.provideHardwareManufacturer$core_modules_deviceProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory.create(buildValuesModuleParam, provideHardwareManufacturerFactory$core_modules_deviceProvider));
      this.provideReaderAppPackageName$core_modules_aidlrpcProvider = DoubleCheck.provider(AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory.create(provideHardwareManufacturer$core_modules_deviceProvider));
      this.provideReaderAidlServer$core_modules_aidlrpcProvider = DoubleCheck.provider(AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory.create(provideReaderAppPackageName$core_modules_aidlrpcProvider));
      this.provideComponentHealthLoggerProvider = HandoffClientModule_ProvideComponentHealthLoggerFactory.create(handoffClientModuleParam);
      // Assigned last because it needs the RPC client, reader AIDL server, logger factory, health
      // logger and Context; DoubleCheck makes it one instance per component.
      this.provideHandoffConnectionTokenProvider$terminalsdk_handoffclientProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory.create(handoffClientModuleParam, provideHandoffRpcClient$terminalsdk_handoffclientProvider, provideReaderAidlServer$core_modules_aidlrpcProvider, provideLoggerFactoryProvider, provideComponentHealthLoggerProvider, provideContextProvider));
    }

    @Override
    public HandoffReaderController getHandoffReaderController() {
      // Calls the module's reader controller method on every call, passing the component's
      // memoized Context, HandoffRpcClient, TerminalStatusManager and reader AIDL server; the
      // request factory, CRPC context provider, feature flags and logger factory are fetched from
      // the module anew each time.
      return HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory.provideHandoffReaderController$terminalsdk_handoffclient(handoffClientModule, provideContextProvider.get(), provideHandoffRpcClient$terminalsdk_handoffclientProvider.get(), HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory.provideJackrabbitApiRequestFactory(handoffClientModule), HandoffClientModule_ProvideCrpcRequestContextProviderFactory.provideCrpcRequestContextProvider(handoffClientModule), provideHandoffRpcCallbackListener$terminalsdk_handoffclientProvider, provideTerminalStatusManagerProvider.get(), provideReaderAidlServer$core_modules_aidlrpcProvider.get(), HandoffClientModule_ProvideFeatureFlagsRepositoryFactory.provideFeatureFlagsRepository(handoffClientModule), HandoffClientModule_ProvideLoggerFactoryFactory.provideLoggerFactory(handoffClientModule));
    }

    @Override
    public DefaultHandoffConnectionTokenProvider getHandoffConnectionTokenProvider() {
      // Repeated calls return the same DefaultHandoffConnectionTokenProvider for this component.
      return provideHandoffConnectionTokenProvider$terminalsdk_handoffclientProvider.get();
    }

    @Override
    public LoggerFactory getLoggerFactory() {
      // Not cached: each call asks the module again, and a null result throws a
      // NullPointerException.
      return HandoffClientModule_ProvideLoggerFactoryFactory.provideLoggerFactory(handoffClientModule);
    }
  }
}
