// Stand-in for the SDK's app info module (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;
import com.stripe.core.device.BuildValues;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.SerialSupplier;
import com.stripe.stripeterminal.internal.common.appinfo.AppInfoParser;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;
import com.stripe.terminal.appinfo.DeviceUuidProvider;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;

@Module
public final class AppInfoModule {
  @Provides
  DeviceUuidSharedPrefsProvider provideDeviceUuidSharedPrefsProvider$terminalsdk_internal_common_modules_common(
      Context context) {
    return new DeviceUuidSharedPrefsProvider();
  }

  @Provides
  DeviceUuidProvider provideDeviceUuidProvider$terminalsdk_internal_common_modules_common(
      DeviceUuidSharedPrefsProvider sharedPrefs, CoroutineDispatcher ioDispatcher,
      HardwareManufacturer manufacturer, SerialSupplier serialSupplier) {
    return new DeviceUuidProvider();
  }

  @Provides
  AppInfoParser provideAppInfoParser$terminalsdk_internal_common_modules_common(Context context) {
    return new AppInfoParser();
  }

  @Provides
  SdkApplicationInformationFactory provideSdkApplicationInformationFactory$terminalsdk_internal_common_modules_common(
      Context context, DeviceUuidProvider deviceUuidProvider, AppInfoParser appInfoParser,
      BuildValues buildValues) {
    return new SdkApplicationInformationFactory();
  }
}
