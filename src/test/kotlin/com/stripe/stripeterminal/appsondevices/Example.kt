/*
 * Drives both sides of the handoff integration in one Robolectric run: first the AppsOnDevices
 * calls a POS app makes, then the controller the SDK core gets from SdkCoreFixture. Each step
 * waits for its answer before printing it. Callback-style calls become blocking values through
 * pos, posDone or a CompletableDeferred read with awaitResult, while suspend calls are awaited
 * directly inside runBlocking. Every reader interaction goes to the ReaderStandIn installed at the
 * start, so steps that wait for a customer are followed by customerActs.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.reader.standin.ReaderStandIn
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's example: plays a POS app on the reader and the payment SDK core, against the reader
 * stand-in, and prints what each job gives back. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * Blocks until a callback fires and gives the result on success or only the
     * TerminalException's errorCode on failure, so each printed line shows one or the other;
     * awaitResult gives up after ten seconds.
     */
    private fun <T> pos(call: (AppsOnDevicesResultCallback<T>) -> Unit): Any? {
        val done = CompletableDeferred<Any?>()
        call(object : AppsOnDevicesResultCallback<T> {
            override fun onSuccess(result: T) { done.complete(result) }
            override fun onFailure(e: TerminalException) { done.complete(e.errorCode) }
        })
        return done.awaitResult()
    }

    /**
     * Adapts calls whose Callback carries no value: success reaches pos as the string "done", and
     * failure passes the exception through unchanged.
     */
    private fun posDone(call: (Callback) -> Unit): Any? = pos<String> { callback ->
        call(object : Callback {
            override fun onSuccess() = callback.onSuccess("done")
            override fun onFailure(e: TerminalException) = callback.onFailure(e)
        })
    }

    @Test
    fun run() = runBlocking {
        val reader = ReaderStandIn(serialNumber = "STRM26138003393").apply { install() }

        // The POS app's API.
        AppsOnDevices.initAppsOnDevices(RuntimeEnvironment.getApplication())
        val aod = AppsOnDevices.getInstance()
        println("device details: " + pos<DeviceDetails>(aod::getDeviceDetails))
        println("set night mode: " + posDone { aod.setNightModeEnabled(true, it) })
        println("night mode: " + pos<Boolean>(aod::getNightModeEnabled))
        // lockCount is read after posDone has returned, so it already counts this lockScreen call.
        println("lock screen: " + posDone(aod::lockScreen) + ", reader locked ${reader.lockCount} time(s)")

        // The payment SDK core's part.
        val sdkCore = SdkCoreFixture(CoroutineScope(Dispatchers.Unconfined))
        val tokenResult = CompletableDeferred<Any>()
        // Unlike pos, a failure here completes with the ConnectionTokenException itself, so the
        // printed line shows the exception rather than an error code.
        sdkCore.provider.provideHandoffConnectionTokenProvider().fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) { tokenResult.complete(token) }
            override fun onFailure(e: ConnectionTokenException) { tokenResult.complete(e) }
        })
        println("connection token: " + tokenResult.awaitResult())
        println("sentinel class: " + sdkCore.provider.provideHandoffConnectionTokenProviderSentinelClass().simpleName)

        val controller = sdkCore.provider.provideHandoffReaderController()
        controller.connectReader()
        val collected = CompletableDeferred<Any>()
        // Both callbacks complete the same deferred, so the printed value is either the collected
        // PaymentMethodData or the TerminalException.
        controller.startPaymentCollection("pi_1", false, null, OfflineBehavior.PREFER_ONLINE, { collected.complete(it) }, { collected.complete(it) })
        reader.customerActs(ReaderStandIn.CARD_REQUIRES_ACTION)
        println("collected: " + collected.awaitResult())
        // HandoffReaderControllerTest expects a card that requires action to still confirm to
        // REQUIRES_CAPTURE.
        println("confirmed: " + controller.confirmPayment(PaymentIntent("pi_1", 1500, "usd", PaymentIntentStatus.REQUIRES_CONFIRMATION)))

        val canceled = CompletableDeferred<Any>()
        controller.startSetupIntentPaymentCollection("seti_1", { canceled.complete(it) }, { canceled.complete(it.errorCode) })
        controller.cancelPaymentCollection()
        println("setup intent collect canceled by the SDK: " + canceled.awaitResult())
        controller.startSetupIntentPaymentCollection("seti_1", { }, { })
        reader.customerActs("4242")
        println("setup intent: " + controller.confirmSetupIntent("seti_1"))

        controller.startInteracRefund("ch_1", 700, "cad", { }, { })
        reader.customerActs("9995")
        println("refund: " + controller.confirmInteracRefund("ch_1"))

        val data = CompletableDeferred<Any>()
        // Passing true asks for the NFC UID, which the tests expect back as an NfcUidResult
        // holding the customer's input.
        controller.collectData(true, { data.complete(it) }, { data.complete(it.errorCode) })
        reader.customerActs("04a1b2")
        println("collected data: " + data.awaitResult())

        val scanning = async { controller.scanBarcode() }
        // Lets the async scan run until it waits on the reader, so the barcode from customerActs
        // reaches a pending scan.
        yield()
        reader.customerActs("4006381333931")
        println("barcode: " + scanning.await().barcode)
        // The tests expect printed_bytes to equal the number of bytes sent, nine for this UTF-8
        // text.
        println("printed bytes: " + controller.printToEmbeddedPrinter("Thank you".toByteArray()).printed_bytes)
        println("email receipt to: " + controller.sendEmailReceipt("pi_1", "jenny@example.com").email)
        println("reader settings: " + controller.setReaderSettings(ReaderSettings(textToSpeechEnabled = true)))
        controller.setSimulatedOfflineMode(false)
        println("simulated offline mode: " + reader.simulatedOfflineMode)
        reader.featureFlags = ReaderFeatureFlags(enable_offline_mode = true)
        controller.updateReaderFeatureFlags()
        println("feature flags stored: " + sdkCore.featureFlags)

        // The reader pushes an update.
        sdkCore.activeReader = Reader("STRM26138003393")
        // The fixture's scope uses Dispatchers.Unconfined, so work launched for this update starts
        // at once in this thread instead of waiting for a scheduler to be advanced, as the
        // TestScope-based tests must do.
        reader.pushUpdate(
            OnReaderUpdate(
                card_status_changed = OnReaderUpdate.OnCardStatusChanged(OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_INSERTED),
            ),
        )
        println("reader events: " + sdkCore.readerEvents)
        controller.disconnectReader()

        AppsOnDevices.destroy()
        reader.uninstall()
    }
}
