/*
 * Sends each reader operation of the payment SDK core to the reader's handoff service through
 * HandoffRpcClient, and pairs every request with a listener that decodes the reply and completes
 * the operation. Callback-style operations hand the listener the caller's lambdas. Suspend
 * operations give it a CompletableDeferred and await it, so they return or throw only after the
 * reply has been handled. Collects and confirms go through makeTrackedRequest, which records a
 * fresh HandoffCancellationOrigin in one of four shared holders. The matching cancel method reads
 * that holder, and finishOperation clears it only if it still holds the same origin. connectReader
 * binds the service and installs the update listener, and disconnectReader undoes both.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelBarcodeScanningRequest
import com.stripe.proto.api.sdk.CancelBarcodeScanningResponse
import com.stripe.proto.api.sdk.CancelCollectDataRequest
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.proto.api.sdk.CancelConfirmRequest
import com.stripe.proto.api.sdk.CancelConfirmResponse
import com.stripe.proto.api.sdk.CollectDataRequest
import com.stripe.proto.api.sdk.CollectInteracRefundRequest
import com.stripe.proto.api.sdk.CollectPaymentMethodRequest
import com.stripe.proto.api.sdk.CollectSetupIntentPaymentMethodRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentRequest
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentRequest
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.FetchReaderConfigRequest
import com.stripe.proto.api.sdk.FetchReaderConfigResponse
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.ReaderSettingsResponse
import com.stripe.proto.api.sdk.ResumeCollectPaymentMethodRequest
import com.stripe.proto.api.sdk.ScanBarcodeRequest
import com.stripe.proto.api.sdk.ScanBarcodeResponse
import com.stripe.proto.api.sdk.SendEmailReceiptRequest
import com.stripe.proto.api.sdk.SendEmailReceiptResponse
import com.stripe.proto.api.sdk.SetReaderSettingsRequest
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest
import com.stripe.proto.api.sdk.SetSimulatedOfflineModeResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred

/**
 * Drives the handoff reader for the SDK core: each operation sends one request to the reader's
 * handoff service with the listener that completes it. Collects and confirms are tracked in the
 * four origin holders, so that a cancel from the SDK can be told from one done on the reader.
 */
class HandoffReaderController internal constructor(
    private val handoffRpcClient: HandoffRpcClient,
    internal val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val handoffRpcCallbackListenerProvider: Provider<HandoffRpcCallbackListener>,
    private val terminalStatusManager: TerminalStatusManager,
    private val readerAidlServer: AidlServers.Reader,
    private val featureFlagsRepository: FeatureFlagsRepository,
    internal val loggerFactory: LoggerFactory,
    internal val isStandalonePosPackage: Boolean,
) {
    internal val logger = loggerFactory.create(HandoffReaderController::class)

    /**
     * Holds the running collect's origin, or null when no tracked collect runs.
     * startPaymentCollection, resumeCollectPaymentMethod, startSetupIntentPaymentCollection and
     * startInteracRefund all share it, so cancelPaymentCollection reaches whichever of them
     * started last.
     */
    internal val paymentCollectionCancellationOrigin = AtomicReference<HandoffCancellationOrigin?>()
    /**
     * Each confirm kind has its own holder. A cancel of one confirm therefore never touches
     * another, even though all three confirm cancels send the same CANCEL_CONFIRM request.
     */
    internal val confirmPaymentCancellationOrigin = AtomicReference<HandoffCancellationOrigin?>()
    internal val confirmSetupCancellationOrigin = AtomicReference<HandoffCancellationOrigin?>()
    internal val confirmRefundCancellationOrigin = AtomicReference<HandoffCancellationOrigin?>()

    /** Binds to the reader's handoff service and listens to its updates. */
    fun connectReader() {
        logger.i("connectReader", "activeReader" to terminalStatusManager.activeReader)
        handoffRpcClient.bindToService(readerAidlServer)
        // The listener is taken from the Provider on each connect rather than kept, and it is set
        // only after binding. disconnectReader clears it before unbinding, which is the reverse
        // order.
        handoffRpcClient.setUpdateListener(AidlServices.ReaderService.HandoffService, handoffRpcCallbackListenerProvider.get())
    }

    fun disconnectReader() {
        logger.i("disconnectReader")
        handoffRpcClient.clearUpdateListener(AidlServices.ReaderService.HandoffService)
        handoffRpcClient.unbindFromService()
    }

    /**
     * Returns at once, and the listener later calls onPaymentCollected or onFailure. The offline
     * details and behavior go only to the listener: the request carries just the intent id and the
     * update flag.
     */
    fun startPaymentCollection(
        intentId: String,
        updatePaymentIntent: Boolean,
        offlineDetails: OfflineDetails?,
        offlineBehavior: OfflineBehavior,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        // A new origin is made per call. A late reply for an earlier collect carries a different
        // origin, so its compareAndSet in finishOperation fails and this one stays tracked.
        val origin = HandoffCancellationOrigin()
        makeTrackedRequest(
            paymentCollectionCancellationOrigin, origin, "COLLECT_PAYMENT_METHOD",
            CollectPaymentMethodRequest(payment_intent_id = intentId, update_payment_intent = updatePaymentIntent),
            StartPaymentCollectionListener(
                origin, this, intentId, updatePaymentIntent, offlineDetails, offlineBehavior,
                onPaymentCollected, onFailure, QueryPaymentMethodResponse.ADAPTER, loggerFactory, isStandalonePosPackage,
            ),
        )
    }

    /**
     * Shares paymentCollectionCancellationOrigin with the start methods, so resuming replaces
     * whatever origin an earlier collect left there.
     */
    fun resumeCollectPaymentMethod(
        offlineDetails: OfflineDetails?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        val origin = HandoffCancellationOrigin()
        makeTrackedRequest(
            paymentCollectionCancellationOrigin, origin, "RESUME_COLLECT_PAYMENT_METHOD", ResumeCollectPaymentMethodRequest(),
            ResumeCollectPaymentMethodListener(
                origin, this, onPaymentCollected, offlineDetails, onFailure,
                QueryPaymentMethodResponse.ADAPTER, loggerFactory, isStandalonePosPackage,
            ),
        )
    }

    /**
     * Suspends until ConfirmPaymentListener completes the deferred, and a failure it records is
     * rethrown by await. A null intent id is sent as an empty string. The paymentIntent passed in
     * also goes to the listener along with the reply.
     */
    suspend fun confirmPayment(paymentIntent: PaymentIntent): PaymentIntent {
        val origin = HandoffCancellationOrigin()
        val deferred = CompletableDeferred<PaymentIntent>()
        makeTrackedRequest(
            confirmPaymentCancellationOrigin, origin, "CONFIRM_PAYMENT",
            ConfirmPaymentRequest(
                payment_intent_id = paymentIntent.id.orEmpty(),
                amount = paymentIntent.amount,
                currency = paymentIntent.currency,
            ),
            ConfirmPaymentListener(
                origin, this, paymentIntent, deferred, ConfirmPaymentResponse.ADAPTER, loggerFactory, isStandalonePosPackage,
            ),
        )
        return deferred.await()
    }

    /**
     * Tracked in the same holder as payment collection, so cancelPaymentCollection also cancels a
     * setup intent collect.
     */
    fun startSetupIntentPaymentCollection(
        setupIntentId: String,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        val origin = HandoffCancellationOrigin()
        makeTrackedRequest(
            paymentCollectionCancellationOrigin, origin, "COLLECT_SETUP_INTENT_PAYMENT_METHOD",
            CollectSetupIntentPaymentMethodRequest(setup_intent_id = setupIntentId),
            StartSetupIntentPaymentCollectionListener(
                origin, this, onPaymentCollected, onFailure, QueryPaymentMethodResponse.ADAPTER, loggerFactory, isStandalonePosPackage,
            ),
        )
    }

    /**
     * Follows the same flow as confirmPayment, using confirmSetupCancellationOrigin; only the
     * setup intent id is sent.
     */
    suspend fun confirmSetupIntent(setupIntentId: String): SetupIntent {
        val origin = HandoffCancellationOrigin()
        val deferred = CompletableDeferred<SetupIntent>()
        makeTrackedRequest(
            confirmSetupCancellationOrigin, origin, "CONFIRM_SETUP_INTENT", ConfirmSetupIntentRequest(setup_intent_id = setupIntentId),
            ConfirmSetupIntentListener(origin, this, deferred, ConfirmSetupIntentResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        return deferred.await()
    }

    /**
     * Collects the card for an Interac refund. It shares the payment collection holder, so
     * cancelPaymentCollection cancels it too.
     */
    fun startInteracRefund(
        chargeId: String,
        amount: Long,
        currency: String,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        val origin = HandoffCancellationOrigin()
        makeTrackedRequest(
            paymentCollectionCancellationOrigin, origin, "COLLECT_INTERAC_REFUND",
            CollectInteracRefundRequest(charge_id = chargeId, amount = amount, currency = currency),
            StartInteracRefundListener(
                origin, this, onPaymentCollected, onFailure, QueryPaymentMethodResponse.ADAPTER, loggerFactory, isStandalonePosPackage,
            ),
        )
    }

    /**
     * Confirms through confirmRefundCancellationOrigin; only the charge id is sent, and the amount
     * and currency stay with the collect.
     */
    suspend fun confirmInteracRefund(chargeId: String): Refund {
        val origin = HandoffCancellationOrigin()
        val deferred = CompletableDeferred<Refund>()
        makeTrackedRequest(
            confirmRefundCancellationOrigin, origin, "CONFIRM_INTERAC_REFUND", ConfirmInteracRefundRequest(charge_id = chargeId),
            ConfirmInteracRefundListener(origin, this, deferred, ConfirmInteracRefundResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        return deferred.await()
    }

    /** Cancels the running collect of a payment method, setup intent or refund. */
    suspend fun cancelPaymentCollection() = runCancellationRequest(
        paymentCollectionCancellationOrigin, "CANCEL_COLLECT_PAYMENT_METHOD",
        CancelCollectPaymentMethodRequest(), CancelCollectPaymentMethodResponse.ADAPTER,
    )

    /**
     * The three confirm cancels send an identical request. They differ only in which holder's
     * origin runCancellationRequest asks for an SDK cancellation.
     */
    suspend fun cancelConfirmPayment() = runCancellationRequest(
        confirmPaymentCancellationOrigin, "CANCEL_CONFIRM", CancelConfirmRequest(), CancelConfirmResponse.ADAPTER,
    )

    suspend fun cancelConfirmSetupIntent() = runCancellationRequest(
        confirmSetupCancellationOrigin, "CANCEL_CONFIRM", CancelConfirmRequest(), CancelConfirmResponse.ADAPTER,
    )

    suspend fun cancelConfirmInteracRefund() = runCancellationRequest(
        confirmRefundCancellationOrigin, "CANCEL_CONFIRM", CancelConfirmRequest(), CancelConfirmResponse.ADAPTER,
    )

    /**
     * Untracked: makeRequest records no origin, so cancelCollectData sends its request whether or
     * not a collect is running.
     */
    fun collectData(
        nfcUid: Boolean,
        onDataCollected: (RemoteReaderController.CollectedDataResult) -> Unit,
        onFailure: (TerminalException) -> Unit,
    ) {
        makeRequest(
            "COLLECT_DATA", CollectDataRequest(nfc_uid = nfcUid),
            CollectDataListener(onDataCollected, onFailure, this, QueryCollectDataResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
    }

    /**
     * Like cancelScanBarcode, this sends the cancel untracked and leaves the reply to
     * awaitCancellationRequest instead of a plain await.
     */
    suspend fun cancelCollectData() {
        val deferred = CompletableDeferred<Unit>()
        makeRequest(
            "CANCEL_COLLECT_DATA", CancelCollectDataRequest(),
            CancelCollectDataListener(deferred, this, CancelCollectDataResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        awaitCancellationRequest(deferred)
    }

    /**
     * Returns the decoded ScanBarcodeResponse that the listener completes the deferred with.
     */
    suspend fun scanBarcode(): ScanBarcodeResponse {
        val deferred = CompletableDeferred<ScanBarcodeResponse>()
        makeRequest(
            "SCAN_BARCODE", ScanBarcodeRequest(),
            ScanBarcodeListener(deferred, this, ScanBarcodeResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        return deferred.await()
    }

    suspend fun cancelScanBarcode() {
        val deferred = CompletableDeferred<Unit>()
        makeRequest(
            "CANCEL_BARCODE_SCANNING", CancelBarcodeScanningRequest(),
            CancelScanBarcodeListener(deferred, this, CancelBarcodeScanningResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        awaitCancellationRequest(deferred)
    }

    /**
     * The bytes are wrapped in an okio ByteString for the request, and the proto response is
     * returned without being mapped to an SDK model.
     */
    suspend fun printToEmbeddedPrinter(content: ByteArray): PrintToEmbeddedPrinterResponse {
        val deferred = CompletableDeferred<PrintToEmbeddedPrinterResponse>()
        makeRequest(
            "PRINT_TO_EMBEDDED_PRINTER", PrintToEmbeddedPrinterRequest(content = okio.ByteString.of(*content)),
            PrintToEmbeddedPrinterListener(deferred, this, PrintToEmbeddedPrinterResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        return deferred.await()
    }

    suspend fun sendEmailReceipt(paymentIntentId: String, email: String): SendEmailReceiptResponse {
        val deferred = CompletableDeferred<SendEmailReceiptResponse>()
        makeRequest(
            "SEND_EMAIL_RECEIPT", SendEmailReceiptRequest(payment_intent_id = paymentIntentId, email = email),
            SendEmailReceiptListener(deferred, this, SendEmailReceiptResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        return deferred.await()
    }

    /**
     * Only textToSpeechEnabled is sent. The returned value comes from the listener's handling of
     * the reply, not from readerSettings.
     */
    suspend fun setReaderSettings(readerSettings: ReaderSettings): ReaderSettings {
        val deferred = CompletableDeferred<ReaderSettings>()
        makeRequest(
            "SET_READER_SETTINGS", SetReaderSettingsRequest(text_to_speech_enabled = readerSettings.textToSpeechEnabled),
            SetReaderSettingsListener(deferred, this, SetReaderSettingsResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        return deferred.await()
    }

    /**
     * Completes with Unit once the listener completes the deferred; any failure it records is
     * thrown by await.
     */
    suspend fun setSimulatedOfflineMode(enabled: Boolean) {
        val deferred = CompletableDeferred<Unit>()
        makeRequest(
            "SET_SIMULATED_OFFLINE_MODE", SetSimulatedOfflineModeRequest(enabled = enabled),
            SetSimulatedOfflineModeListener(deferred, this, SetSimulatedOfflineModeResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        deferred.await()
    }

    /** Fetches the reader's feature flags and stores them; a reply without flags stores nothing. */
    suspend fun updateReaderFeatureFlags() {
        val deferred = CompletableDeferred<ReaderFeatureFlags?>()
        makeRequest(
            "FETCH_READER_CONFIG", FetchReaderConfigRequest(),
            UpdateReaderFeatureFlagsListener(deferred, this, FetchReaderConfigResponse.ADAPTER, loggerFactory, isStandalonePosPackage),
        )
        // putFeatureFlags runs after await, on the caller's coroutine rather than inside the
        // listener.
        deferred.await()?.let { featureFlagsRepository.putFeatureFlags(it) }
    }

    /**
     * Every request, tracked or not, reaches the handoff service through this one call, with
     * requestName naming it for the client.
     */
    internal fun makeRequest(requestName: String, request: Message<*, *>, listener: HandoffAidlRpcListener<*>) {
        handoffRpcClient.makeRequest(AidlServices.ReaderService.HandoffService, requestName, request, listener)
    }

    /** Tracks [requestOrigin] as the running operation of [cancellationOrigin], then sends the request. */
    internal fun makeTrackedRequest(
        cancellationOrigin: AtomicReference<HandoffCancellationOrigin?>,
        requestOrigin: HandoffCancellationOrigin,
        requestName: String,
        request: Message<*, *>,
        listener: HandoffAidlRpcListener<*>,
    ) {
        // The origin is recorded before sending, so a cancel issued while the request is in flight
        // can find it. If the send throws at once, no reply will ever finish the origin.
        // finishOperation therefore clears the holder and ends it before the error is rethrown to
        // the caller.
        cancellationOrigin.set(requestOrigin)
        runCatching { makeRequest(requestName, request, listener) }.onFailure {
            finishOperation(cancellationOrigin, requestOrigin)
            throw it
        }
    }

    /** Ends [responseOrigin]'s operation and stops tracking it, if it is still the running one. */
    internal fun finishOperation(
        cancellationOrigin: AtomicReference<HandoffCancellationOrigin?>,
        responseOrigin: HandoffCancellationOrigin?,
    ) {
        // A null origin has nothing to end. compareAndSet clears the holder only if it still holds
        // this origin: if collect A was replaced by collect B, A's late reply leaves B tracked.
        // finish() runs either way, so A's own origin is ended.
        responseOrigin ?: return
        cancellationOrigin.compareAndSet(responseOrigin, null)
        responseOrigin.finish()
    }

    /** Fails [deferred] with [exception], told as an SDK or reader cancellation, and ends the operation. */
    internal fun <T> completeOperationException(
        cancellationOrigin: AtomicReference<HandoffCancellationOrigin?>,
        responseOrigin: HandoffCancellationOrigin,
        deferred: CompletableDeferred<T>,
        exception: TerminalException,
    ) {
        // The operation is ended before the deferred fails. A caller that resumes from await and
        // starts the next operation therefore finds this one already finished.
        exception.withCancellationOrigin(responseOrigin) {
            finishOperation(cancellationOrigin, responseOrigin)
            deferred.completeExceptionally(it)
        }
    }

    /**
     * Asks the reader to cancel [cancellationOrigin]'s operation. Only a request made while the
     * operation runs is tracked, so that its failure reads as CANCELED.
     */
    private suspend fun <T : Message<*, *>> runCancellationRequest(
        cancellationOrigin: AtomicReference<HandoffCancellationOrigin?>,
        requestName: String,
        request: Message<*, *>,
        adapter: ProtoAdapter<T>,
    ) {
        // With nothing running, a new origin is made so that the cancel request is still sent to
        // the reader.
        val origin = cancellationOrigin.get() ?: HandoffCancellationOrigin()
        // The result of requestSdkCancellation is handed to RunCancellationRequestListener and
        // decides the rollback below.
        val isTracked = origin.requestSdkCancellation()
        val deferred = CompletableDeferred<Unit>()
        runCatching {
            makeRequest(
                requestName, request,
                RunCancellationRequestListener(adapter, isTracked, origin, deferred, this, loggerFactory, isStandalonePosPackage),
            )
        }.onFailure {
            // If the send throws at once, the reader never hears of the cancel. A tracked origin
            // is therefore told its SDK cancellation failed before the error is rethrown.
            if (isTracked) origin.markSdkCancellationFailed()
            throw it
        }
        awaitCancellationRequest(deferred)
    }

    /** A reader that can no longer be reached is disconnected. */
    internal fun disconnectOnReaderCommunicationError(e: TerminalException) {
        // Any other error code leaves the connection as it is.
        if (e.errorCode == TerminalErrorCode.READER_COMMUNICATION_ERROR) {
            logger.w("disconnectOnReaderCommunicationError", "error" to e.errorMessage)
            disconnectReader()
        }
    }

    /**
     * The offline flag comes from the caller, not from the reply.
     */
    internal fun newPaymentMethodData(result: QueryPaymentMethodResponse, isOffline: Boolean): PaymentMethodData =
        PaymentMethodData(result.payment_method_id, result.card_last4, isOffline)

    internal fun getReaderSettings(response: ReaderSettingsResponse): ReaderSettings =
        ReaderSettings(textToSpeechEnabled = response.text_to_speech_enabled)

    /**
     * A null settings object becomes ReaderSettings() with its defaults.
     */
    internal fun getOrDefault(readerSettings: ReaderSettings?): ReaderSettings = readerSettings ?: ReaderSettings()
}
