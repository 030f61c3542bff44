/*
 * Feeds the payment SDK core's objects into the handoff graph and builds the handoff client from
 * them. The chain is a logging connection listener, an AIDL service connection, a wire client, and
 * HandoffRpcClient on top, followed by the update listener, HandoffReaderController and
 * DefaultHandoffConnectionTokenProvider. Core objects arrive as constructor parameters and are
 * returned as given. No binding here is scoped, so the controller and the token provider each get
 * their own HandoffRpcClient and wire client. Both receive the same standalone POS package flag.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import android.content.Context
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.core.device.SerialSupplier
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider
import com.stripe.stripeterminal.appsondevices.HandoffReaderController
import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.wirecrpc.AidlWireClient
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the payment SDK core's own objects to the handoff graph and builds the client around them.
 */
@Module
class HandoffClientModule(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    @AppScope private val appScope: CoroutineScope,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val loggerFactory: LoggerFactory,
    private val serialSupplier: SerialSupplier,
    private val componentHealthLogger: ComponentHealthLogger,
) {
    /** The standalone POS app on the reader is told apart from POS apps of others in the logs. */
    private fun isStandalonePosPackage(context: Context) = context.packageName == STANDALONE_POS_PACKAGE

    /**
     * These pass-through bindings return the constructor's own instances, so the graph uses the
     * core's objects instead of building its own.
     */
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideApiRequestFactory(): ApiRequestFactory = apiRequestFactory

    @Provides
    fun provideCrpcRequestContextProvider(): CrpcRequestContextProvider = remoteReaderRequestContextProvider

    @Provides
    fun provideLoggerFactory(): LoggerFactory = loggerFactory

    @Provides
    fun provideTerminalStatusManager(): TerminalStatusManager = terminalStatusManager

    @Provides
    fun provideJackrabbitApiRequestFactory(): JackRabbitApiRequestFactory = jackRabbitApiRequestFactory

    @Provides
    fun provideFeatureFlagsRepository(): FeatureFlagsRepository = featureFlagsRepository

    @Provides
    fun provideComponentHealthLogger(): ComponentHealthLogger = componentHealthLogger

    /**
     * Connection events are logged under HandoffReaderController's name, using the constructor's
     * loggerFactory directly.
     */
    @Provides
    internal fun provideAidlConnectionListener(): AidlConnectionListener =
        LoggingAidlConnectionListener(loggerFactory.create(HandoffReaderController::class))

    @Provides
    fun provideReaderAidlServiceConnection(
        aidlConnectionListener: AidlConnectionListener,
        loggerFactory: LoggerFactory,
    ): AidlServiceConnection = AidlServiceConnection(aidlConnectionListener, loggerFactory)

    /**
     * Builds the wire client over the service connection above, with the core's request context
     * provider.
     */
    @Provides
    fun provideReaderAidlRpcClient(
        context: Context,
        crpcRequestContextProvider: CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
        loggerFactory: LoggerFactory,
    ): AidlWireClient = AidlWireClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory)

    /**
     * Builds a new HandoffRpcClient for each injection, each over its own AidlWireClient.
     */
    @Provides
    internal fun provideHandoffRpcClient(readerAidlRpcClient: AidlWireClient): HandoffRpcClient =
        HandoffRpcClient(readerAidlRpcClient, loggerFactory.create(HandoffRpcClient::class))

    /**
     * Unscoped, so each get() in connectReader on the Provider held by HandoffReaderController
     * builds a new listener with activateJob null. Updates are processed on the app-scoped
     * CoroutineScope passed to this module.
     */
    @Provides
    internal fun provideHandoffRpcCallbackListener(terminalStatusManager: TerminalStatusManager): HandoffRpcCallbackListener =
        HandoffRpcCallbackListener(
            terminalStatusManager = terminalStatusManager,
            readerActivator = readerActivator,
            logger = loggerFactory.create(HandoffRpcCallbackListener::class),
            offlineStatusDetailsListener = offlineStatusDetailsListener,
            readerEventListener = readerEventsListener,
            featureFlagsRepository = featureFlagsRepository,
            coroutineScope = appScope,
        )

    /**
     * isStandalonePosPackage reads the injected Context, which provideContext supplies as the
     * constructor's context. For example, packageName com.stripe.standalonepos gives true, and any
     * other package gives false.
     */
    @Provides
    internal fun provideHandoffReaderController(
        context: Context,
        handoffRpcClient: HandoffRpcClient,
        jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
        crpcRequestContextProvider: CrpcRequestContextProvider,
        handoffRpcCallbackListenerProvider: Provider<HandoffRpcCallbackListener>,
        terminalStatusManager: TerminalStatusManager,
        readerAidlServer: AidlServers.Reader,
        featureFlagsRepository: FeatureFlagsRepository,
        loggerFactory: LoggerFactory,
    ): HandoffReaderController = HandoffReaderController(
        handoffRpcClient = handoffRpcClient,
        jackRabbitApiRequestFactory = jackRabbitApiRequestFactory,
        handoffRpcCallbackListenerProvider = handoffRpcCallbackListenerProvider,
        terminalStatusManager = terminalStatusManager,
        readerAidlServer = readerAidlServer,
        featureFlagsRepository = featureFlagsRepository,
        loggerFactory = loggerFactory,
        isStandalonePosPackage = isStandalonePosPackage(context),
    )

    /**
     * Receives the same standalone flag as the controller, but its own HandoffRpcClient.
     */
    @Provides
    internal fun provideHandoffConnectionTokenProvider(
        handoffRpcClient: HandoffRpcClient,
        readerAidlServer: AidlServers.Reader,
        loggerFactory: LoggerFactory,
        componentHealthLogger: ComponentHealthLogger,
        context: Context,
    ): DefaultHandoffConnectionTokenProvider = DefaultHandoffConnectionTokenProvider(
        handoffRpcClient,
        readerAidlServer,
        loggerFactory,
        componentHealthLogger,
        isStandalonePosPackage(context),
    )

    private companion object {
        // Compared for exact equality with Context.packageName; no prefix or pattern match is
        // applied.
        const val STANDALONE_POS_PACKAGE = "com.stripe.standalonepos"
    }
}
