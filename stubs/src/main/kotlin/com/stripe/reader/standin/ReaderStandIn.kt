// Stand-in for the reader device: serves the updater's DeviceSettingsService and the handoff
// service from its own state, as the reader's installed services would be found by binding.
package com.stripe.reader.standin

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.core.aidlrpc.AppPackageName
import com.stripe.proto.api.ipc.GetDeviceSerialResponse
import com.stripe.proto.api.ipc.GetNightModeEnabledResponse
import com.stripe.proto.api.ipc.LockScreenNowResponse
import com.stripe.proto.api.ipc.SetNightModeEnabledRequest
import com.stripe.proto.api.ipc.SetNightModeEnabledResponse
import com.stripe.proto.api.sdk.ApiError
import com.stripe.proto.api.sdk.CancelBarcodeScanningResponse
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.proto.api.sdk.CancelConfirmResponse
import com.stripe.proto.api.sdk.CollectDataRequest
import com.stripe.proto.api.sdk.CollectInteracRefundRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentRequest
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentRequest
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CreateConnectionTokenResponse
import com.stripe.proto.api.sdk.FetchReaderConfigResponse
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.PaymentIntent
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterRequest
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsRequest
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.ReaderSettingsResponse
import com.stripe.proto.api.sdk.Refund
import com.stripe.proto.api.sdk.ScanBarcodeResponse
import com.stripe.proto.api.sdk.SendEmailReceiptRequest
import com.stripe.proto.api.sdk.SendEmailReceiptResponse
import com.stripe.proto.api.sdk.SetReaderSettingsRequest
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.proto.api.sdk.SetSimulatedOfflineModeRequest
import com.stripe.proto.api.sdk.SetSimulatedOfflineModeResponse
import com.stripe.proto.api.sdk.SetupIntent
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.wirecrpc.AidlService
import com.stripe.wirecrpc.AidlServiceRegistry
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * A reader with a serial number (blank: not yet known, so it can neither report it nor issue
 * connection tokens). Requests that wait for a customer (collects, collect data, scan barcode, and
 * any method added to [waitingMethods]) stay pending until [customerActs], a cancel request, or
 * [cancelOnReader]. Cards follow the test-card rules: last4 [CARD_DECLINED] is declined,
 * [CARD_REQUIRES_ACTION] needs next actions that succeed, [CARD_ACTION_FAILS] needs next actions
 * that are declined (and fail while [simulatedOfflineMode] is on); any other card is approved.
 */
class ReaderStandIn(
    @Volatile var serialNumber: String,
    val readerPackageName: String = "com.stripe.reader",
    val updaterPackageName: String = "com.stripe.updater",
) {
    val waitingMethods: MutableSet<String> = mutableSetOf(
        "COLLECT_PAYMENT_METHOD", "RESUME_COLLECT_PAYMENT_METHOD", "COLLECT_SETUP_INTENT_PAYMENT_METHOD",
        "COLLECT_INTERAC_REFUND", "COLLECT_DATA", "SCAN_BARCODE",
    )

    /**
     * Night mode is only this flag, which the GET and SET requests read and write; nothing on any
     * screen changes.
     */
    @Volatile var nightModeEnabled = false
    /**
     * A LOCK_DEVICE_NOW request only raises this count; no screen is locked.
     */
    @Volatile var lockCount = 0
    @Volatile var readerSettings = ReaderSettingsResponse()
    @Volatile var simulatedOfflineMode = false
    @Volatile var featureFlags = ReaderFeatureFlags()
    /**
     * Printouts are only appended here as the request's bytes; no printer is driven.
     */
    val printed = mutableListOf<ByteString>()
    /**
     * Receipts are only recorded here as intent id and email address; nothing is sent.
     */
    val emailedReceipts = mutableListOf<Pair<String, String>>()

    private class Pending(val request: RpcRequest, val reply: (ByteArray) -> Unit)

    private val lock = Any()
    private var pending: Pending? = null
    private var nextError: RpcResponse? = null
    private var issued = 0
    private var lastCard: String? = null
    private var refundRequest: CollectInteracRefundRequest? = null
    private val intentsAwaitingAction = mutableMapOf<String, Pair<String, PaymentIntent>>()
    private var pushUpdate: ((String, ByteArray) -> Unit)? = null

    private val handoffService = object : AidlService {
        override fun onBind(pushUpdate: (String, ByteArray) -> Unit) {
            synchronized(lock) { this@ReaderStandIn.pushUpdate = pushUpdate }
        }

        override fun onUnbind() {
            synchronized(lock) { pushUpdate = null }
        }

        override fun onRequest(requestBytes: ByteArray, reply: (ByteArray) -> Unit) = serve(requestBytes, reply)
    }

    private val updaterService = object : AidlService {
        override fun onBind(pushUpdate: (String, ByteArray) -> Unit) = Unit

        override fun onUnbind() = Unit

        override fun onRequest(requestBytes: ByteArray, reply: (ByteArray) -> Unit) = serve(requestBytes, reply)
    }

    private val readerServer = AidlServers.Reader(AppPackageName.Reader(readerPackageName))
    private val updaterServer = AidlServers.Updater(updaterPackageName)

    /** Installs both services, so that binding finds them. */
    fun install() {
        AidlServiceRegistry.register(readerServer.getPackageName(), readerServer.getClassName(), handoffService)
        AidlServiceRegistry.register(updaterServer.getPackageName(), updaterServer.getClassName(), updaterService)
    }

    fun uninstall() {
        AidlServiceRegistry.unregister(readerServer.getPackageName(), readerServer.getClassName())
        AidlServiceRegistry.unregister(updaterServer.getPackageName(), updaterServer.getClassName())
    }

    /** The next request, whatever it is, is answered with this application or RPC error. */
    fun answerNextWith(appError: ApplicationEC = ApplicationEC.APPLICATION_OK, rpcError: RpcEC = RpcEC.RPC_OK, message: String) {
        synchronized(lock) { nextError = RpcResponse(app_error_code = appError, rpc_error_code = rpcError, error_message = message) }
    }

    /** The method of the request waiting for the customer, if any. */
    val pendingMethod: String? get() = synchronized(lock) { pending?.request?.method }

    /**
     * The customer does what the pending request waits for: [input] is the card's last4 for a
     * collect, the data or NFC UID for collect data, the barcode for a scan.
     */
    fun customerActs(input: String) {
        // No card is read. This call stands for the customer's action, and for a collect the last4
        // given here decides how later confirms end.
        val waiting = synchronized(lock) { pending.also { pending = null } } ?: error("No request waits for the customer")
        val request = waiting.request
        val answer = when (request.method) {
            "COLLECT_DATA" -> if (CollectDataRequest.ADAPTER.decode(request.content).nfc_uid) {
                QueryCollectDataResponse(nfc_uid = input)
            } else {
                QueryCollectDataResponse(collected_data_id = "cd_$input")
            }
            "SCAN_BARCODE" -> ScanBarcodeResponse(barcode = input, symbology = "qr")
            else -> if (request.method.startsWith("COLLECT") || request.method.startsWith("RESUME")) {
                synchronized(lock) {
                    lastCard = input
                    if (request.method == "COLLECT_INTERAC_REFUND") {
                        refundRequest = CollectInteracRefundRequest.ADAPTER.decode(request.content)
                    }
                    QueryPaymentMethodResponse(payment_method_id = "pm_${++issued}", card_last4 = input)
                }
            } else {
                answer(request)
            }
        }
        waiting.reply(success(answer))
    }

    /** The reader itself cancels the pending request. */
    fun cancelOnReader() {
        endPending(null)?.invoke()
    }

    /** Pushes an update to the SDK bound to the handoff service. */
    fun pushUpdate(update: OnReaderUpdate) {
        val push = synchronized(lock) { pushUpdate } ?: error("No client is bound to the handoff service")
        push(AidlServices.ReaderService.HandoffService.descriptor, update.encode())
    }

    private fun serve(requestBytes: ByteArray, reply: (ByteArray) -> Unit) {
        val request = RpcRequest.ADAPTER.decode(requestBytes)
        val error = synchronized(lock) { nextError.also { nextError = null } }
        if (error != null) return reply(error.encode())
        val cancelPending = when (request.method) {
            "CANCEL_COLLECT_PAYMENT_METHOD" -> endPending { it.startsWith("COLLECT") || it.startsWith("RESUME") }
            "CANCEL_CONFIRM" -> endPending { it.startsWith("CONFIRM") }
            "CANCEL_COLLECT_DATA" -> endPending { it == "COLLECT_DATA" }
            "CANCEL_BARCODE_SCANNING" -> endPending { it == "SCAN_BARCODE" }
            else -> null
        }
        cancelPending?.invoke()
        if (request.method in waitingMethods) {
            synchronized(lock) {
                check(pending == null) { "The reader is busy with ${pending?.request?.method}" }
                pending = Pending(request, reply)
            }
            return
        }
        val answer = try {
            answer(request)
        } catch (e: UnknownMethodException) {
            return reply(RpcResponse(rpc_error_code = RpcEC.UNKNOWN_METHOD, error_message = e.message.orEmpty()).encode())
        }
        reply(success(answer))
    }

    /** Takes the pending request if [matches] its method (any when null); the returned call ends it CANCELED. */
    private fun endPending(matches: ((String) -> Boolean)?): (() -> Unit)? {
        val ended = synchronized(lock) {
            pending?.takeIf { matches == null || matches(it.request.method) }?.also { pending = null }
        } ?: return null
        return {
            ended.reply(RpcResponse(app_error_code = ApplicationEC.CANCELED, error_message = "${ended.request.method} canceled").encode())
        }
    }

    private fun answer(request: RpcRequest): Message<*, *> = synchronized(lock) {
        val content = request.content
        when (request.method) {
            "GET_DEVICE_SERIAL" -> GetDeviceSerialResponse(success = serialNumber.isNotBlank(), value_ = serialNumber)
            "GET_NIGHT_MODE_ENABLED" -> GetNightModeEnabledResponse(success = true, value_ = nightModeEnabled)
            "SET_NIGHT_MODE_ENABLED" -> {
                nightModeEnabled = SetNightModeEnabledRequest.ADAPTER.decode(content).enabled
                SetNightModeEnabledResponse(success = true)
            }
            "LOCK_DEVICE_NOW" -> LockScreenNowResponse(success = true).also { lockCount++ }
            "CREATE_CONNECTION_TOKEN" -> CreateConnectionTokenResponse(
                connection_token = if (serialNumber.isBlank()) "" else "pst_${serialNumber}_${++issued}",
            )
            "CONFIRM_PAYMENT" -> confirmPayment(ConfirmPaymentRequest.ADAPTER.decode(content))
            "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS" ->
                nextActions(QueryPaymentIntentNextActionsRequest.ADAPTER.decode(content).payment_intent_id)
            "CONFIRM_SETUP_INTENT" -> {
                val id = ConfirmSetupIntentRequest.ADAPTER.decode(content).setup_intent_id
                if (lastCard == CARD_DECLINED) {
                    ConfirmSetupIntentResponse(error = declined())
                } else {
                    ConfirmSetupIntentResponse(setup_intent = SetupIntent(id = id, status = "succeeded"))
                }
            }
            "CONFIRM_INTERAC_REFUND" -> {
                val chargeId = ConfirmInteracRefundRequest.ADAPTER.decode(content).charge_id
                val collected = refundRequest?.takeIf { it.charge_id == chargeId }
                if (collected == null) {
                    ConfirmInteracRefundResponse(error = ApiError(code = "resource_missing", message = "No refund collected for $chargeId"))
                } else {
                    refundRequest = null
                    ConfirmInteracRefundResponse(
                        refund = Refund(
                            id = "re_${++issued}", charge_id = chargeId, amount = collected.amount,
                            currency = collected.currency, status = "succeeded",
                        ),
                    )
                }
            }
            "CANCEL_COLLECT_PAYMENT_METHOD" -> CancelCollectPaymentMethodResponse()
            "CANCEL_CONFIRM" -> CancelConfirmResponse()
            "CANCEL_COLLECT_DATA" -> CancelCollectDataResponse()
            "CANCEL_BARCODE_SCANNING" -> CancelBarcodeScanningResponse()
            "PRINT_TO_EMBEDDED_PRINTER" -> {
                val printout = PrintToEmbeddedPrinterRequest.ADAPTER.decode(content).content
                printed += printout
                PrintToEmbeddedPrinterResponse(printed_bytes = printout.size)
            }
            "SEND_EMAIL_RECEIPT" -> {
                val receipt = SendEmailReceiptRequest.ADAPTER.decode(content)
                emailedReceipts += receipt.payment_intent_id to receipt.email
                SendEmailReceiptResponse(email = receipt.email)
            }
            "SET_READER_SETTINGS" -> {
                val settings = SetReaderSettingsRequest.ADAPTER.decode(content)
                readerSettings = ReaderSettingsResponse(text_to_speech_enabled = settings.text_to_speech_enabled)
                SetReaderSettingsResponse(response = readerSettings)
            }
            "SET_SIMULATED_OFFLINE_MODE" -> {
                simulatedOfflineMode = SetSimulatedOfflineModeRequest.ADAPTER.decode(content).enabled
                SetSimulatedOfflineModeResponse()
            }
            "FETCH_READER_CONFIG" -> FetchReaderConfigResponse(reader_feature_flags = featureFlags)
            else -> throw UnknownMethodException(request.method)
        }
    }

    private fun confirmPayment(request: ConfirmPaymentRequest): ConfirmPaymentResponse {
        val card = lastCard ?: return ConfirmPaymentResponse(
            error = ApiError(code = "payment_method_missing", message = "No payment method collected"),
        )
        if (card == CARD_DECLINED) return ConfirmPaymentResponse(error = declined())
        val needsAction = card == CARD_REQUIRES_ACTION || card == CARD_ACTION_FAILS
        val intent = PaymentIntent(
            id = request.payment_intent_id, amount = request.amount, currency = request.currency,
            status = if (needsAction) "requires_action" else "requires_capture",
        )
        if (needsAction) intentsAwaitingAction[intent.id] = card to intent
        return ConfirmPaymentResponse(payment_intent = intent)
    }

    private fun nextActions(intentId: String): QueryPaymentIntentNextActionsResponse {
        val (card, intent) = intentsAwaitingAction[intentId] ?: return QueryPaymentIntentNextActionsResponse(
            next_actions_error = ApiError(code = "resource_missing", message = "No payment intent $intentId awaits action"),
        )
        if (simulatedOfflineMode) {
            return QueryPaymentIntentNextActionsResponse(
                next_actions_error = ApiError(code = "offline", message = "Next actions need the reader online"),
            )
        }
        intentsAwaitingAction.remove(intentId)
        return if (card == CARD_ACTION_FAILS) {
            QueryPaymentIntentNextActionsResponse(
                decline_response = QueryPaymentIntentNextActionsResponse.DeclineResponse(
                    error = ApiError(code = "card_declined", message = "Authentication failed", decline_code = "authentication_required"),
                ),
            )
        } else {
            QueryPaymentIntentNextActionsResponse(payment_intent = intent.copy(status = "requires_capture"))
        }
    }

    private fun declined() = ApiError(code = "card_declined", message = "Your card was declined", decline_code = "generic_decline")

    private fun success(message: Message<*, *>) = RpcResponse(content = message.encode().toByteString()).encode()

    private class UnknownMethodException(method: String) : Exception("Unknown method $method")

    companion object {
        const val CARD_DECLINED = "0002"
        const val CARD_REQUIRES_ACTION = "3220"
        const val CARD_ACTION_FAILS = "3184"
    }
}
