// Replacement for the core device info module (outside code).
package com.stripe.core.device.dagger;

import com.stripe.core.device.SerialSupplier;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import dagger.Module;
import dagger.Provides;

@Module
public final class DeviceInfoModule {
  @Provides
  static BaseSearchIndicesProvider provideBaseSearchIndices(SerialSupplier serialSupplier) {
    return new BaseSearchIndicesProvider();
  }
}
