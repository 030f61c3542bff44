// Replacement for the core AIDL RPC module (outside code): where the reader's handoff service lives.
package com.stripe.core.aidlrpc.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.AppPackageName;
import com.stripe.core.device.HardwareManufacturer;
import dagger.Module;
import dagger.Provides;

@Module
public final class AidlRpcModule {
  private AidlRpcModule() {
  }

  /** The reader application ships under one package, whoever made the hardware. */
  @Provides
  static AppPackageName.Reader provideReaderAppPackageName$core_modules_aidlrpc(
      HardwareManufacturer hardwareManufacturer) {
    return new AppPackageName.Reader(READER_PACKAGE);
  }

  @Provides
  static AidlServers.Reader provideReaderAidlServer$core_modules_aidlrpc(
      AppPackageName.Reader appPackageName) {
    return new AidlServers.Reader(appPackageName);
  }

  private static final String READER_PACKAGE = "com.stripe.reader";
}
