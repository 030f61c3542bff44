/*
 * Provides the chain that reaches the reader's updater service: a logging connection listener, an
 * AIDL service connection, a wire client over it, the updater server's package, and the
 * UpdaterRpcClient and AppsOnDevicesUpdaterController built from them. Requests take their context
 * from RemoteReaderRequestContextProvider.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import android.content.Context
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.logging.terminal.log.Log
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesUpdaterController
import com.stripe.stripeterminal.appsondevices.controller.DefaultAppsOnDevicesUpdaterController
import com.stripe.stripeterminal.appsondevices.controller.UpdaterRpcClient
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.wirecrpc.AidlWireClient
import dagger.Module
import dagger.Provides

/**
 * Builds the client of the reader's updater service for the POS app's API.
 */
@Module
class AppsOnDevicesHandoffClientModule {
    /**
     * Binds the reader's request context provider as the generic CrpcRequestContextProvider that
     * the wire client takes.
     */
    @Provides
    fun provideCrpcRequestContextProvider(
        remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    ): CrpcRequestContextProvider = remoteReaderRequestContextProvider

    /**
     * Connection events are logged under UpdaterRpcClient's name.
     */
    @Provides
    internal fun provideAidlConnectionListener(loggerFactory: LoggerFactory): AidlConnectionListener =
        LoggingAidlConnectionListener(loggerFactory.create(UpdaterRpcClient::class))

    @Provides
    fun provideUpdaterAidlServiceConnection(
        updaterConnectionListener: AidlConnectionListener,
        loggerFactory: LoggerFactory,
    ): AidlServiceConnection = AidlServiceConnection(updaterConnectionListener, loggerFactory)

    /**
     * Builds the wire client over the service connection above, using the request context provider
     * bound here.
     */
    @Provides
    fun provideUpdaterAidlWireClient(
        context: Context,
        crpcRequestContextProvider: CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
        loggerFactory: LoggerFactory,
    ): AidlWireClient = AidlWireClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory)

    /** The updater is installed beside the reader's own applications. */
    @Provides
    internal fun provideUpdaterServer(context: Context): AidlServers.Updater = AidlServers.Updater(UPDATER_PACKAGE)

    /**
     * The client logs through Log.getLogger rather than through the injected loggerFactory.
     */
    @Provides
    internal fun provideUpdaterRpcClient(
        updaterAidlWireClient: AidlWireClient,
        updaterAidlServer: AidlServers.Updater,
    ): UpdaterRpcClient = UpdaterRpcClient(updaterAidlWireClient, Log.getLogger(UpdaterRpcClient::class.java))

    /**
     * Hands the controller both the RPC client and the updater server.
     */
    @Provides
    internal fun provideAppsOnDevicesUpdaterController(
        updaterRpcClient: UpdaterRpcClient,
        updaterAidlServer: AidlServers.Updater,
        loggerFactory: LoggerFactory,
    ): AppsOnDevicesUpdaterController =
        DefaultAppsOnDevicesUpdaterController(updaterRpcClient, loggerFactory, updaterAidlServer)

    private companion object {
        // The package that provideUpdaterServer gives to AidlServers.Updater.
        const val UPDATER_PACKAGE = "com.stripe.updater"
    }
}
