/*
 * Supplies connection tokens by asking the reader's handoff service for one over AIDL and relaying
 * the outcome to the caller's ConnectionTokenCallback. fetchConnectionToken starts a component
 * health timer and builds a Listener that owns the callback and timer. It then binds to the reader
 * server and sends a CREATE_CONNECTION_TOKEN request. The listener's base class decodes the reply
 * into handleResponseContent or handleException, while an exception thrown during bind or send
 * goes to Listener.onFailure. Each of those paths ends in reportSuccess or reportFailure, which
 * end the timer, log with the shared tags and then invoke the callback.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.proto.api.sdk.CreateConnectionTokenRequest
import com.stripe.proto.api.sdk.CreateConnectionTokenResponse
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ServerlessAod
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Default implementation of the [ConnectionTokenProvider] that requests a connection token
 * over AIDL from the reader's handoff service, and reports errors through
 * [ConnectionTokenCallback.onFailure].
 */
class DefaultHandoffConnectionTokenProvider internal constructor(
    private val handoffRpcClient: HandoffRpcClient,
    private val readerAidlServer: AidlServers.Reader,
    private val loggerFactory: LoggerFactory,
    private val componentHealthLogger: ComponentHealthLogger,
    private val isStandalonePosPackage: Boolean
) : ConnectionTokenProvider {
    /**
     * Tagged with this class, and shared with the Listener so that timeout, success and failure
     * lines come from one logger.
     */
    private val logger = loggerFactory.create(DefaultHandoffConnectionTokenProvider::class)

    /**
     * See [ConnectionTokenProvider.fetchConnectionToken]
     */
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        logger.d("fetchConnectionToken_start")

        // The timer reports against this event with a 120-second expectation. Its trailing lambda
        // only logs a timeout warning and never calls the callback, so the caller still hears back
        // only through the listener.
        val aod = ServerlessAod.SERVERLESS_AOD_CREATE_CONNECTION_TOKEN_SDK
        val expectedDuration = 120.toDuration(DurationUnit.SECONDS)

        // Start a Component Health timer to track the duration of the handoff
        val timer = componentHealthLogger.startTimer(
            ServerlessAod::class.java,
            aod,
            expectedDuration,
        ) {
            logger.w(
                "fetchConnectionToken_timeout",
                EVENT_NAME_TAG to aod.name,
                EXPECTED_DURATION_SECONDS_TAG to expectedDuration.inWholeSeconds.toString(),
                RESULT_CODE_TAG to "COMPONENT_HEALTH_RESULT_TIMEOUT",
                IS_STANDALONE_APP_TAG to isStandalonePosPackage.toString(),
            )
        }

        // A new listener per fetch, so each request ends its own timer and answers its own
        // callback.
        val createConnectionTokenListener = Listener(
            callback,
            logger,
            loggerFactory,
            timer,
            isStandalonePosPackage
        )

        // runCatching covers both binding and the request. A throwable from either is converted by
        // onFailure into a failure callback instead of propagating to the caller.
        runCatching {
            handoffRpcClient.bindToService(readerAidlServer)

            handoffRpcClient.makeRequest(
                AidlServices.ReaderService.HandoffService,
                "CREATE_CONNECTION_TOKEN",
                CreateConnectionTokenRequest(),
                createConnectionTokenListener
            )
        }.onFailure { e ->
            createConnectionTokenListener.onFailure(e)
        }
    }

    /**
     * Listener used to relay the results of the AIDL call back into the onSuccess or onFailure
     * calls of the [callback] that is passed through.
     */
    class Listener(
        private val callback: ConnectionTokenCallback,
        private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
        loggerFactory: LoggerFactory,
        private val timer: ComponentHealthMetricTimer,
        private val isStandalonePosPackage: Boolean,
    ) : HandoffAidlRpcListener<CreateConnectionTokenResponse>(
        CreateConnectionTokenResponse.ADAPTER,
        loggerFactory,
        isStandalonePosPackage
    ) {

        /**
         * A token counts only if it has a non-whitespace character. An empty or blank token
         * becomes UNEXPECTED_SDK_ERROR tagged handleResponseContent_blank_connection_token.
         */
        override fun handleResponseContent(result: CreateConnectionTokenResponse) {
            if (result.connection_token.isNotBlank()) {
                reportSuccess(result.connection_token)
            } else {
                reportFailure(
                    exception = TerminalException(
                        errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        errorMessage = "connection token is unexpectedly blank"
                    ),
                    ERROR_DETAILS_BLANK_TOKEN
                )
            }
        }

        override fun handleException(
            e: TerminalException,
            response: CrpcResponse<CreateConnectionTokenResponse>?
        ) {
            // Records where the error came from. For example, an ApplicationError with code
            // CANCELED yields handleException_ApplicationError_CANCELED. Null means the base class
            // reported an AIDL transport error with no decoded response. The when is exhaustive
            // over the response type, so Success also gets a tag.
            val additionalErrorDetails = when (response) {
                is CrpcResponse.ApplicationError -> "$ERROR_DETAILS_EXCEPTION_APP_ERROR_PREFIX${response.code}"
                is CrpcResponse.RpcError -> "$ERROR_DETAILS_EXCEPTION_RPC_ERROR_PREFIX${response.code}"
                is CrpcResponse.Success -> ERROR_DETAILS_EXCEPTION_RPC_SUCCESS
                null -> ERROR_DETAILS_EXCEPTION_RPC_NULL
            }
            reportFailure(e, additionalErrorDetails)
        }

        /**
         * Handles throwables caught in fetchConnectionToken rather than on the AIDL listener path.
         * A TerminalException is kept as is and tagged by whether its cause is an
         * AidlRpcException. Any other throwable is wrapped as UNEXPECTED_SDK_ERROR with itself as
         * cause and a fixed message when it has none.
         */
        internal fun onFailure(throwable: Throwable) {
            val (ex, errorDetails) = if (throwable is TerminalException) {
                throwable to if (throwable.cause is AidlRpcException) {
                    ERROR_DETAILS_ON_FAILURE_AIDL_RPC
                } else {
                    ERROR_DETAILS_ON_FAILURE_TERMINAL
                }
            } else {
                TerminalException(
                    errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    errorMessage = throwable.message ?: "Call to createConnectionToken failed",
                    cause = throwable
                ) to ERROR_DETAILS_ON_FAILURE_THROWABLE
            }

            reportFailure(ex, errorDetails)
        }

        /**
         * Every failure reports the same COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR code; the specific
         * reason travels only in the tags (terminal error code, standalone flag, details). The
         * timer ends before logging and before the callback, and the caller receives a
         * ConnectionTokenException wrapping the TerminalException.
         */
        private fun reportFailure(
            exception: TerminalException,
            additionalErrorDetails: String
        ) {
            val resultTags = buildMap {
                put(TERMINAL_ERROR_CODE_TAG, exception.errorCode.toLogString())
                put(IS_STANDALONE_APP_TAG, isStandalonePosPackage.toString())
                put(ADDITIONAL_ERROR_DETAILS_TAG, additionalErrorDetails)
            }
            val resultCode = ComponentHealthResultCodes.COMPONENT_HEALTH_UNKNOWN_STRIPE_ERROR

            // Mark the timer as ended with an error result
            timer.end(resultCode, resultTags)

            // Add resultCode to logging for convenience
            val logTags = resultTags.toList() + (RESULT_CODE_TAG to resultCode.name)
            logger.e("fetchConnectionToken_reportFailure", exception, *logTags.toTypedArray())
            callback.onFailure(
                ConnectionTokenException(
                    "Unable to create connection token for device",
                    exception
                )
            )
        }

        /**
         * Mirrors reportFailure with a success code and only the standalone tag. The token goes to
         * the callback and is kept out of the log tags.
         */
        private fun reportSuccess(connectionToken: String) {
            val resultTags = mapOf(
                IS_STANDALONE_APP_TAG to isStandalonePosPackage.toString()
            )
            val resultCode = ComponentHealthResultCodes.COMPONENT_HEALTH_RESULT_SUCCESS

            // Mark the timer as ended with a successful result
            timer.end(resultCode, resultTags)

            // Add resultCode to logging for convenience
            val logTags = resultTags.toList() + (RESULT_CODE_TAG to resultCode.name)
            logger.d("fetchConnectionToken_reportSuccess", *logTags.toTypedArray())
            callback.onSuccess(connectionToken)
        }
    }

    /**
     * Tag keys and additionalErrorDetails values shared by logs and timer tags; each PREFIX value
     * is followed by the response code.
     */
    companion object {
        const val ERROR_DETAILS_EXCEPTION_APP_ERROR_PREFIX = "handleException_ApplicationError_"
        const val ERROR_DETAILS_EXCEPTION_RPC_ERROR_PREFIX = "handleException_RpcError_"
        const val ERROR_DETAILS_EXCEPTION_RPC_NULL = "handleException_RpcNull"
        const val ERROR_DETAILS_EXCEPTION_RPC_SUCCESS = "handleException_RpcSuccess"
        const val ERROR_DETAILS_BLANK_TOKEN = "handleResponseContent_blank_connection_token"
        const val ERROR_DETAILS_ON_FAILURE_AIDL_RPC = "onFailure_AidlRpcException"
        const val ERROR_DETAILS_ON_FAILURE_TERMINAL = "onFailure_TerminalException"
        const val ERROR_DETAILS_ON_FAILURE_THROWABLE = "onFailure_Throwable"
        const val RESULT_CODE_TAG = "resultCode"
        const val EVENT_NAME_TAG = "eventName"
        const val EXPECTED_DURATION_SECONDS_TAG = "expectedDurationSeconds"
        const val TERMINAL_ERROR_CODE_TAG = "terminalErrorCode"
        const val IS_STANDALONE_APP_TAG = "isStandaloneApp"
        const val ADDITIONAL_ERROR_DETAILS_TAG = "additionalErrorDetails"
    }
}
