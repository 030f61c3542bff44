/*
 * Supplies bindings that the SDK's shared modules expect, plus the POS app controller. Each one is
 * a fixed value or a new default instance.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.crpcclient.interfaces.AccountIdRepository
import com.stripe.hardware.DeviceInfoProvider
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController
import com.stripe.stripeterminal.appsondevices.controller.DefaultAppsOnDevicesController
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import dagger.Module
import dagger.Provides

/**
 * What the POS app API's graph needs beside the SDK's own modules. This library has no account of
 * its own, no Tap to Pay and a single release flavor.
 */
@Module
class AppsOnDevicesModule {
    /**
     * The anonymous object overrides nothing, so every member keeps the interface's default.
     */
    @Provides
    fun provideAccountIdProvider(): AccountIdRepository = object : AccountIdRepository {}

    @Provides
    fun provideDeviceInfoProvider(): DeviceInfoProvider = DeviceInfoProvider()

    /**
     * Both this flag and the debug flavor flag below are false.
     */
    @Provides
    fun provideIsTtpIncludedFlag(): Boolean = false

    @Provides
    fun provideLoggingCrpcRequestContextProviderFactory(): LoggingCrpcRequestContextProviderFactory =
        LoggingCrpcRequestContextProviderFactory()

    @Provides
    fun providesDebugFlavor(): Boolean = false

    @Provides
    fun providesTerminalSdkLoggerFactoryProvider(): SdkLoggerFactoryProvider = SdkLoggerFactoryProvider()

    /**
     * Wires the updater controller and the error reporter into DefaultAppsOnDevicesController.
     */
    @Provides
    fun provideAppsOnDevicesController(
        appsOnDevicesUpdaterController: AppsOnDevicesUpdaterController,
        loggerFactory: LoggerFactory,
        errorReporter: ErrorReporter,
    ): AppsOnDevicesController =
        DefaultAppsOnDevicesController(appsOnDevicesUpdaterController, loggerFactory, errorReporter)
}
