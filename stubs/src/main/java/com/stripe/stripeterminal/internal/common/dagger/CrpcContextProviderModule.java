// Stand-in for the SDK's cRPC request context module (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.stripeterminal.internal.common.connectivity.LocalIpAddressProvider;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import dagger.Module;
import dagger.Provides;

public final class CrpcContextProviderModule {
  @Module
  public static final class Companion {
    @Provides
    static CrpcRequestContextProvider provideLoggingCrpcRequestContextProvider(
        LoggingCrpcRequestContextProviderFactory factory,
        LoggingRequestContextProvider loggingRequestContextProvider) {
      return loggingRequestContextProvider;
    }

    @Provides
    static LoggingRequestContextProvider provideLoggingRequestContextProvider(
        PosInfoFactory posInfoFactory, RpcSessionTokenProvider sessionTokenProvider,
        PlymouthRequestContextProvider plymouthRequestContextProvider) {
      return new LoggingRequestContextProvider();
    }

    @Provides
    static PlymouthRequestContextProvider providePlymouthCrpcRequestContextProvider(
        RpcSessionTokenProvider sessionTokenProvider,
        ApplicationInformationProvider applicationInformation, DeviceInfoProvider deviceInfo,
        PosInfoFactory posInfoFactory, LocalIpAddressProvider localIpAddressProvider) {
      return new PlymouthRequestContextProvider();
    }

    @Provides
    static RemoteReaderRequestContextProvider provideRemoteReaderCrpcRequestContextProvider(
        PosInfoFactory posInfoFactory, LocalIpAddressProvider localIpAddressProvider) {
      return new RemoteReaderRequestContextProvider() {};
    }
  }
}
