package com.stripe.stripeterminal.appsondevices.controller

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient
import com.stripe.wirecrpc.AidlWireClient

/**
 * The RPC client of the updater: the same work as [HandoffRpcClient], over the updater's wire
 * client.
 */
class UpdaterRpcClient(
    updaterAidlWireClient: AidlWireClient,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : HandoffRpcClient(updaterAidlWireClient, logger)
