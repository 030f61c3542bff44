/*
 * Gathers the SDK's shared services, such as the status manager, API factories, listeners, logging
 * and the app coroutine scope, and passes them into a HandoffClientModule. From that module a
 * generated Dagger component is built. The first two provide methods read from that single
 * component instance, so the reader controller and the token provider come from the same object
 * graph. Constructing this class does no work beyond capturing the arguments; the component is
 * created on the first call that reads it.
 */
package com.stripe.stripeterminal.appsondevices

import android.content.Context

import com.stripe.core.device.SerialSupplier
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.stripeterminal.appsondevices.dagger.DaggerHandoffClientComponent
import com.stripe.stripeterminal.appsondevices.dagger.HandoffClientComponent
import com.stripe.stripeterminal.appsondevices.dagger.HandoffClientModule
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator

import kotlinx.coroutines.CoroutineScope

// Lazily builds the handoff Dagger component and hands out its reader controller
// and connection token provider
class HandoffReaderControllerProvider(
  context: Context,
  apiRequestFactory: ApiRequestFactory,
  remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
  terminalStatusManager: TerminalStatusManager,
  jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
  offlineStatusDetailsListener: OfflineStatusDetailsListener,
  readerEventsListener: ReaderEventContracts.Listener,
  readerActivator: ReaderActivator,
  @AppScope private val appScope: CoroutineScope,
  loggerFactory: LoggerFactory,
  featureFlagsRepository: FeatureFlagsRepository,
  serialSupplier: SerialSupplier,
  componentHealthLogger: ComponentHealthLogger
) {

  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build the component
   * once; the constructor parameters other than appScope are kept alive only through this closure.
   */
  private val handoffClientComponent: HandoffClientComponent by lazy {
    DaggerHandoffClientComponent.builder()
      .handoffClientModule(
        HandoffClientModule(
          context = context,
          apiRequestFactory = apiRequestFactory,
          remoteReaderRequestContextProvider = remoteReaderRequestContextProvider,
          terminalStatusManager = terminalStatusManager,
          jackRabbitApiRequestFactory = jackRabbitApiRequestFactory,
          offlineStatusDetailsListener = offlineStatusDetailsListener,
          readerEventsListener = readerEventsListener,
          readerActivator = readerActivator,
          appScope = appScope,
          featureFlagsRepository = featureFlagsRepository,
          loggerFactory = loggerFactory,
          serialSupplier = serialSupplier,
          componentHealthLogger = componentHealthLogger
        )
      ).build()
  }

  /**
   * The first call to this or provideHandoffConnectionTokenProvider triggers the component build.
   */
  fun provideHandoffReaderController(): HandoffReaderController =
    handoffClientComponent.handoffReaderController

  /**
   * The return type is the concrete DefaultHandoffConnectionTokenProvider rather than an
   * interface.
   */
  fun provideHandoffConnectionTokenProvider(): DefaultHandoffConnectionTokenProvider =
    handoffClientComponent.handoffConnectionTokenProvider

  /**
   * Returns only the class object and never touches handoffClientComponent, so it does not force
   * the component to be built.
   */
  fun provideHandoffConnectionTokenProviderSentinelClass(): Class<AppsOnDevicesConnectionTokenProvider> =
    AppsOnDevicesConnectionTokenProvider::class.java
}
