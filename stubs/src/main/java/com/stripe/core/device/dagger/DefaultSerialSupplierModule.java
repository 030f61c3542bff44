// Replacement for the core device serial supplier module (outside code).
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.SerialSupplier;
import dagger.Module;
import dagger.Provides;

@Module
public final class DefaultSerialSupplierModule {
  @Provides
  static SerialSupplier provideSerialSupplier(BuildValues buildValues) {
    return buildValues::getSerial;
  }
}
