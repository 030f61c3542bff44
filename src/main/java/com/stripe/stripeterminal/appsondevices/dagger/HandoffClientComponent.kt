/*
 * Exposes what HandoffReaderControllerProvider takes from the handoff graph: the reader
 * controller, the connection token provider and the logger factory.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider
import com.stripe.stripeterminal.appsondevices.HandoffReaderController

/**
 * The handoff client's graph, built by [com.stripe.stripeterminal.appsondevices.HandoffReaderControllerProvider].
 */
interface HandoffClientComponent {
    val handoffReaderController: HandoffReaderController

    val handoffConnectionTokenProvider: DefaultHandoffConnectionTokenProvider

    val loggerFactory: LoggerFactory
}
