// Replacement for the core device build values module (outside code).
package com.stripe.core.device.dagger;

import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.SdkInt;
import dagger.Module;
import dagger.Provides;

@Module
public final class BuildValuesModule {
  @Provides
  HardwareManufacturerFactory provideHardwareManufacturerFactory$core_modules_device() {
    return new HardwareManufacturerFactory();
  }

  @Provides
  HardwareManufacturer provideHardwareManufacturer$core_modules_device(
      HardwareManufacturerFactory factory) {
    return factory.create();
  }

  @Provides
  BuildValuesFactory provideBuildValuesFactory(HardwareManufacturer manufacturer, SdkInt sdkInt) {
    return new BuildValuesFactory();
  }

  @Provides
  BuildValues provideBuildValues(BuildValuesFactory factory) {
    return factory.create();
  }
}
