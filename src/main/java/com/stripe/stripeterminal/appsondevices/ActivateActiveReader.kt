package com.stripe.stripeterminal.appsondevices

/**
 * Reads activeReader once. With no connected reader this does nothing.
 */
internal suspend fun HandoffRpcCallbackListener.activateActiveReader() {
  // Only activate when a reader is currently connected.
  terminalStatusManager.activeReader?.let {
    readerActivator.activateReader(it)
  }
}
