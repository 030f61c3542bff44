// Stand-in for the SDK's log upload module (outside telemetry pipeline); no request is sent.
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.client.RequestCompressionDecider;
import com.stripe.jvmcore.client.RequestCompressionObserver;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import dagger.Module;
import dagger.Provides;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.Interceptor;

@Module
public final class LogModule {
  @Provides
  static BaseUrlProvider provideServiceUrlProvider(EnvironmentProvider environment) {
    return new BaseUrlProvider();
  }

  @Provides
  static RpcSessionTokenProvider provideRpcSessionTokenProvider$terminalsdk_internal_common_modules_dagger(
      SessionTokenRepository sessionTokenRepository) {
    return sessionTokenRepository;
  }

  @Provides
  static Interceptor provideObservabilityClientFailuresInterceptor() {
    return chain -> chain.proceed(chain.request());
  }

  /**
   * The request context is taken per request: it needs the POS info, whose logger factory reaches
   * this client through the loggers.
   */
  @Provides
  static CrpcClient provideCrpcClient(OkHttpClientProvider okHttpClientProvider,
      BaseUrlProvider baseUrlProvider, Provider<CrpcRequestContextProvider> requestContextProvider,
      Set<Interceptor> interceptors, Interceptor failuresInterceptor,
      IdentifierHeadersInterceptor identifierHeadersInterceptor,
      RequestCompressionDecider compressionDecider, RequestCompressionObserver compressionObserver,
      TerminalLogWriter logWriter) {
    return new CrpcClient();
  }

  @Provides
  static ClientLoggerApi provideClientLoggerApi(CrpcClient crpcClient) {
    return new ClientLoggerApi();
  }

  @Provides
  static KmpClientLoggerApi provideKmpClientLoggerApi(CrpcClient crpcClient) {
    return new KmpClientLoggerApi();
  }

  @Provides
  static LoggerFactoryProvider provideLoggerFactoryProvider(
      SdkLoggerFactoryProvider sdkLoggerFactoryProvider) {
    return new LoggerFactoryProvider();
  }
}
