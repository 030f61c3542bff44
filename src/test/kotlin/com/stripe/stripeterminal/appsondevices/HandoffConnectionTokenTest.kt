/*
 * Checks the connection token provider the handoff client gives the SDK core and the start of
 * update delivery on connect. The token is read from the installed ReaderStandIn. Failures reach
 * the ConnectionTokenCallback as a ConnectionTokenException wrapping a TerminalException. One
 * health timer result is expected per fetch in SdkCoreFixture.timerResults.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.reader.standin.ReaderStandIn
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.test.TestScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandoffConnectionTokenTest {
    private val reader = ReaderStandIn(serialNumber = "STRM26138003393").apply { install() }
    private val appScope = TestScope()
    private val sdkCore = SdkCoreFixture(appScope)

    @After
    fun tearDown() = reader.uninstall()

    /**
     * Turns the callback into a Result, blocking up to ten seconds for whichever callback fires.
     */
    private fun fetchToken(): Result<String> {
        val done = CompletableDeferred<Result<String>>()
        sdkCore.provider.provideHandoffConnectionTokenProvider().fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                done.complete(Result.success(token))
            }

            override fun onFailure(e: ConnectionTokenException) {
                done.complete(Result.failure(e))
            }
        })
        return done.awaitResult()
    }

    /**
     * Unwraps two levels of cause; the casts throw if the fetch succeeded or a cause has another
     * type.
     */
    private fun Result<String>.terminalCause() = (exceptionOrNull() as ConnectionTokenException).cause as TerminalException

    @Test
    fun tokenComesFromTheReader() {
        assertEquals("pst_STRM26138003393_1", fetchToken().getOrThrow())
        assertEquals(listOf(ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS), sdkCore.timerResults)
        // Repeated calls are expected to give the same provider instance.
        assertSame(sdkCore.provider.provideHandoffConnectionTokenProvider(), sdkCore.provider.provideHandoffConnectionTokenProvider())
    }

    @Test
    fun blankTokenUnboundReaderAndRpcErrorFail() {
        // With the serial number cleared, the fetch is expected to fail with UNEXPECTED_SDK_ERROR
        // rather than pass a token on.
        reader.serialNumber = ""
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, fetchToken().terminalCause().errorCode)

        // answerNextWith affects only the next reader call, and an RPC-level failure maps to
        // READER_COMMUNICATION_ERROR.
        reader.answerNextWith(rpcError = RpcEC.RPC_FAILED, message = "broken pipe")
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, fetchToken().terminalCause().errorCode)

        reader.uninstall()
        assertTrue(fetchToken().terminalCause().cause is AidlRpcException)

        // Each of the three failed fetches ends its timer with the same unknown-error code.
        assertEquals(List(3) { ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR }, sdkCore.timerResults)
    }

    @Test
    fun sentinelClassIsTheAppsOnDevicesProvider() {
        assertEquals(AppsOnDevicesConnectionTokenProvider::class.java, sdkCore.provider.provideHandoffConnectionTokenProviderSentinelClass())
    }

    @Test
    fun connectListensToTheReaderUntilDisconnect() {
        val controller = sdkCore.provider.provideHandoffReaderController()
        controller.connectReader()

        reader.pushUpdate(
            OnReaderUpdate(card_status_changed = OnReaderUpdate.OnCardStatusChanged(OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_INSERTED)),
        )
        // appScope is a TestScope, so update handling launched on it runs only when its scheduler
        // is advanced.
        appScope.testScheduler.advanceUntilIdle()
        assertEquals(listOf(ReaderEvent.CARD_INSERTED), sdkCore.readerEvents)

        controller.disconnectReader()
        // A throwing pushUpdate is taken as proof that nothing listens after disconnectReader.
        assertThrows(IllegalStateException::class.java) { reader.pushUpdate(OnReaderUpdate()) }
    }
}
