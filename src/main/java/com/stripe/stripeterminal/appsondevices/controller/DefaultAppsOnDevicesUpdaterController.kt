/*
 * Carries out device-settings operations (serial number, night mode, screen lock) as RPCs to the
 * updater's DeviceSettingsService. Each public suspend method creates a CompletableDeferred and
 * passes it to makeAsynchronousRequest. That method binds, sends the named method with an
 * UpdaterAidlRpcListener, and unbinds again. The listener completes or fails the deferred when the
 * reply arrives, and the public method suspends on await until then. Binding and sending errors
 * surface as exceptions from makeAsynchronousRequest, while reply errors surface as exceptions
 * from await.
 */
package com.stripe.stripeterminal.appsondevices.controller

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.ipc.GetDeviceSerialRequest
import com.stripe.proto.api.ipc.GetDeviceSerialResponse
import com.stripe.proto.api.ipc.GetNightModeEnabledRequest
import com.stripe.proto.api.ipc.GetNightModeEnabledResponse
import com.stripe.proto.api.ipc.LockScreenNowRequest
import com.stripe.proto.api.ipc.LockScreenNowResponse
import com.stripe.proto.api.ipc.SetNightModeEnabledRequest
import com.stripe.proto.api.ipc.SetNightModeEnabledResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class DefaultAppsOnDevicesUpdaterController(
    private val updaterRpcClient: UpdaterRpcClient,
    private val loggerFactory: LoggerFactory,
    private val updaterAidlServer: AidlServers.Updater
) : AppsOnDevicesUpdaterController {

    /**
     * await rethrows the TerminalException passed to onFailure. A reply that arrives with success
     * false is turned into a TerminalException here; otherwise value_ is returned.
     */
    override suspend fun getSerialNumber(): String {
        val response = CompletableDeferred<GetDeviceSerialResponse>()
        makeAsynchronousRequest(
            request = GetDeviceSerialRequest(),
            responseAdapter = GetDeviceSerialResponse.ADAPTER,
            "GET_DEVICE_SERIAL",
            response
        )

        val result = response.await()
        if (!result.success) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Failed to retrieve hardware identifiers from reader."
            )
        }
        return result.value_
    }

    override suspend fun getNightModeEnabled(): Boolean {
        val response = CompletableDeferred<GetNightModeEnabledResponse>()
        makeAsynchronousRequest(
            request = GetNightModeEnabledRequest(),
            responseAdapter = GetNightModeEnabledResponse.ADAPTER,
            "GET_NIGHT_MODE_ENABLED",
            response
        )

        // Same pattern as getSerialNumber: a failed reply throws, and a successful one yields the
        // reported night-mode flag.
        val result = response.await()
        if (!result.success) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Failed to retrieve hardware identifiers from reader."
            )
        }
        return result.value_
    }

    override suspend fun setNightModeEnabled(enabled: Boolean) {
        val response = CompletableDeferred<SetNightModeEnabledResponse>()
        makeAsynchronousRequest(
            request = SetNightModeEnabledRequest(enabled),
            responseAdapter = SetNightModeEnabledResponse.ADAPTER,
            "SET_NIGHT_MODE_ENABLED",
            response
        )

        // The reply content, including its success flag, is not examined. Only a failure delivered
        // through onFailure makes this throw.
        response.await()
    }

    override suspend fun lockScreen() {
        val response = CompletableDeferred<LockScreenNowResponse>()
        makeAsynchronousRequest(
            request = LockScreenNowRequest(),
            responseAdapter = LockScreenNowResponse.ADAPTER,
            "LOCK_DEVICE_NOW",
            response
        )

        // As with setNightModeEnabled, completing without an exception is the only result, and the
        // reply's fields are not examined.
        response.await()
    }

    /**
     * Performs [methodName] RPC request.
     */
    private fun <T : Message<T, *>> makeAsynchronousRequest(
        request: Message<*, *>,
        responseAdapter: ProtoAdapter<T>,
        methodName: String,
        deferred: CompletableDeferred<T>
    ) {
        // `use` closes the Closeable from bindToService as soon as makeRequest returns or throws,
        // not when the reply arrives. Bind or send failures reach the caller as TerminalException
        // before any await.
        updaterRpcClient.bindToService(updaterAidlServer).use {
            updaterRpcClient.makeRequest(
                service = AidlServices.UpdaterService.DeviceSettingsService,
                method = methodName,
                message = request,
                listener = object : UpdaterAidlRpcListener<T>(responseAdapter, loggerFactory) {
                    override fun onSuccess(response: T) {
                        deferred.complete(response)
                    }

                    override fun onFailure(e: TerminalException) {
                        deferred.completeExceptionally(e)
                    }
                }
            )
        }
    }
}
