package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.reader.standin.ReaderStandIn
import com.stripe.stripeterminal.external.models.CollectedData
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController.CollectedDataResult
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandoffReaderControllerTest {
    private val reader = ReaderStandIn(serialNumber = "STRM26138003393").apply { install() }
    private val sdkCore = SdkCoreFixture(TestScope())
    /**
     * Connected here so every test starts with the client listening to the reader.
     */
    private val controller = sdkCore.provider.provideHandoffReaderController().apply { connectReader() }

    @After
    fun tearDown() = reader.uninstall()

    /**
     * start receives the success and failure lambdas; whichever runs first completes the returned
     * deferred, and CompletableDeferred ignores any later completion.
     */
    private fun <T> callbacks(start: ((T) -> Unit, (TerminalException) -> Unit) -> Unit): CompletableDeferred<Result<T>> =
        CompletableDeferred<Result<T>>().also { done ->
            start({ done.complete(Result.success(it)) }, { done.complete(Result.failure(it)) })
        }

    private fun collectPayment(offlineDetails: OfflineDetails? = null) = callbacks<PaymentMethodData> { onCollected, onFailure ->
        controller.startPaymentCollection("pi_1", false, offlineDetails, OfflineBehavior.PREFER_ONLINE, onCollected, onFailure)
    }

    /**
     * Starts a collection, has the customer present the given card and rethrows if collection
     * failed, leaving a collected card for a following confirm.
     */
    private fun collectCard(card: String) = collectPayment().also { reader.customerActs(card) }.awaitResult().getOrThrow()

    /**
     * The cast throws when the result succeeded or failed with something other than a
     * TerminalException.
     */
    private fun Result<*>.errorCode() = (exceptionOrNull() as TerminalException).errorCode

    private suspend fun errorCodeOf(block: suspend () -> Unit) =
        runCatching { block() }.errorCode()

    private val intent = PaymentIntent("pi_1", 1500, "usd", PaymentIntentStatus.REQUIRES_CONFIRMATION)

    @Test
    fun collectPaymentMethodWaitsForTheCustomer() {
        val collected = collectPayment()
        assertEquals("COLLECT_PAYMENT_METHOD", reader.pendingMethod)
        reader.customerActs("4242")
        assertEquals(PaymentMethodData("pm_1", "4242", isOffline = false), collected.awaitResult().getOrThrow())

        val resumed = callbacks<PaymentMethodData> { onCollected, onFailure ->
            controller.resumeCollectPaymentMethod(OfflineDetails(storedAtMillis = 1), onCollected, onFailure)
        }
        reader.customerActs("1881")
        // The resumed collection is given OfflineDetails and is expected back with isOffline true
        // and a new payment method id.
        assertEquals(PaymentMethodData("pm_2", "1881", isOffline = true), resumed.awaitResult().getOrThrow())
    }

    @Test
    fun confirmPaymentReturnsTheReadersIntent() = runTest {
        collectCard("4242")

        val confirmed = controller.confirmPayment(intent)

        assertEquals(intent.copy(status = PaymentIntentStatus.REQUIRES_CAPTURE), confirmed)
    }

    @Test
    fun confirmPaymentHandlesNextActionsAndDeclines() = runTest {
        // Case by case: a card needing action still confirms, a failed action and a plain decline
        // map to DECLINED_BY_STRIPE_API, and a card needing action under simulated offline mode
        // maps to STRIPE_API_ERROR.
        collectCard(ReaderStandIn.CARD_REQUIRES_ACTION)
        assertEquals(PaymentIntentStatus.REQUIRES_CAPTURE, controller.confirmPayment(intent).status)

        collectCard(ReaderStandIn.CARD_ACTION_FAILS)
        assertEquals(TerminalErrorCode.DECLINED_BY_STRIPE_API, errorCodeOf { controller.confirmPayment(intent) })

        collectCard(ReaderStandIn.CARD_REQUIRES_ACTION)
        controller.setSimulatedOfflineMode(true)
        assertEquals(TerminalErrorCode.STRIPE_API_ERROR, errorCodeOf { controller.confirmPayment(intent) })

        // An intent without an id fails with NullPointerException rather than a TerminalException,
        // so the exception type is checked instead of an error code.
        assertTrue(runCatching { controller.confirmPayment(intent.copy(id = null)) }.exceptionOrNull() is NullPointerException)

        collectCard(ReaderStandIn.CARD_DECLINED)
        assertEquals(TerminalErrorCode.DECLINED_BY_STRIPE_API, errorCodeOf { controller.confirmPayment(intent) })
    }

    @Test
    fun setupIntentIsCollectedAndConfirmed() = runTest {
        val collected = callbacks<PaymentMethodData> { onCollected, onFailure ->
            controller.startSetupIntentPaymentCollection("seti_1", onCollected, onFailure)
        }
        reader.customerActs("4242")
        assertEquals("4242", collected.awaitResult().getOrThrow().cardLast4)

        assertEquals("succeeded", controller.confirmSetupIntent("seti_1").status)
    }

    @Test
    fun interacRefundIsCollectedAndConfirmed() = runTest {
        val collected = callbacks<PaymentMethodData> { onCollected, onFailure ->
            controller.startInteracRefund("ch_1", 700, "cad", onCollected, onFailure)
        }
        reader.customerActs("9995")
        assertEquals("9995", collected.awaitResult().getOrThrow().cardLast4)

        val refund = controller.confirmInteracRefund("ch_1")
        assertEquals(Triple("ch_1", 700L, "cad"), Triple(refund.chargeId, refund.amount, refund.currency))
        // A second confirmation of the same refund is expected to fail with STRIPE_API_ERROR.
        assertEquals(TerminalErrorCode.STRIPE_API_ERROR, errorCodeOf { controller.confirmInteracRefund("ch_1") })
    }

    @Test
    fun cancellationTellsTheSdkFromTheReader() = runTest {
        val canceledBySdk = collectPayment()
        controller.cancelPaymentCollection()
        // A cancel from the SDK gives CANCELED, while one made on the reader gives
        // CANCELED_BY_READER, so the two can be told apart.
        assertEquals(TerminalErrorCode.CANCELED, canceledBySdk.awaitResult().errorCode())

        val canceledOnReader = collectPayment()
        reader.cancelOnReader()
        assertEquals(TerminalErrorCode.CANCELED_BY_READER, canceledOnReader.awaitResult().errorCode())

        collectCard("4242")
        reader.waitingMethods += "CONFIRM_PAYMENT"
        val confirming = async { runCatching { controller.confirmPayment(intent) } }
        // Runs the async confirmation until it suspends on the reader; without this,
        // cancelConfirmPayment would run before the call had started.
        runCurrent()
        controller.cancelConfirmPayment()
        assertEquals(TerminalErrorCode.CANCELED, confirming.await().errorCode())
    }

    @Test
    fun collectDataAndCancelIt() = runTest {
        // With false the customer's input comes back as reader-collected data, and with true as a
        // bare NFC UID.
        val data = callbacks<CollectedDataResult> { onData, onFailure -> controller.collectData(false, onData, onFailure) }
        reader.customerActs("loyalty")
        assertEquals(CollectedDataResult.ReaderCollectedDataResult(CollectedData("cd_loyalty")), data.awaitResult().getOrThrow())

        val uid = callbacks<CollectedDataResult> { onData, onFailure -> controller.collectData(true, onData, onFailure) }
        reader.customerActs("04a1b2")
        assertEquals(CollectedDataResult.NfcUidResult("04a1b2"), uid.awaitResult().getOrThrow())

        val canceled = callbacks<CollectedDataResult> { onData, onFailure -> controller.collectData(false, onData, onFailure) }
        // Cancelling before the customer acts ends the pending collection with CANCELED.
        controller.cancelCollectData()
        assertEquals(TerminalErrorCode.CANCELED, canceled.awaitResult().errorCode())
    }

    @Test
    fun scanBarcodeAndCancelIt() = runTest {
        val scanning = async { controller.scanBarcode() }
        // As with confirmation, runCurrent lets the scan reach the reader before the customer acts
        // or the scan is cancelled.
        runCurrent()
        reader.customerActs("4006381333931")
        assertEquals("4006381333931", scanning.await().barcode)

        val canceled = async { runCatching { controller.scanBarcode() } }
        runCurrent()
        controller.cancelScanBarcode()
        assertEquals(TerminalErrorCode.CANCELED, canceled.await().errorCode())
    }

    @Test
    fun printsToTheEmbeddedPrinter() = runTest {
        assertEquals(7, controller.printToEmbeddedPrinter("receipt".toByteArray()).printed_bytes)
        assertEquals(listOf("receipt".encodeUtf8()), reader.printed)
    }

    @Test
    fun sendsAnEmailReceipt() = runTest {
        controller.sendEmailReceipt("pi_1", "jenny@example.com")
        assertEquals(listOf("pi_1" to "jenny@example.com"), reader.emailedReceipts)
    }

    @Test
    fun setsReaderSettings() = runTest {
        // The single positional argument is textToSpeechEnabled, and the controller is expected to
        // return settings equal to those requested.
        assertEquals(ReaderSettings(textToSpeechEnabled = true), controller.setReaderSettings(ReaderSettings(true)))
        assertTrue(reader.readerSettings.text_to_speech_enabled)
    }

    @Test
    fun setsSimulatedOfflineMode() = runTest {
        controller.setSimulatedOfflineMode(true)
        assertTrue(reader.simulatedOfflineMode)
    }

    @Test
    fun storesTheReadersFeatureFlags() = runTest {
        reader.featureFlags = ReaderFeatureFlags(enable_offline_mode = true)
        controller.updateReaderFeatureFlags()
        assertEquals(listOf(reader.featureFlags), sdkCore.featureFlags)
    }

    @Test
    fun onlyACommunicationErrorDisconnects() = runTest {
        // An application-level error fails only this call, with UNEXPECTED_SDK_ERROR; the
        // following pushUpdate still succeeds, so listening continues.
        reader.answerNextWith(appError = ApplicationEC.SERVER_ERROR, message = "busy")
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, errorCodeOf { controller.setSimulatedOfflineMode(true) })
        reader.pushUpdate(OnReaderUpdate())

        // An RPC failure maps to READER_COMMUNICATION_ERROR and also ends listening, so the next
        // pushUpdate throws.
        reader.answerNextWith(rpcError = RpcEC.RPC_FAILED, message = "broken pipe")
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, errorCodeOf { controller.setSimulatedOfflineMode(true) })
        assertThrows(IllegalStateException::class.java) { reader.pushUpdate(OnReaderUpdate()) }
    }
}
