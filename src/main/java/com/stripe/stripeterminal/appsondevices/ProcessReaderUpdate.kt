/*
 * Turns one OnReaderUpdate message into local effects. Card insert and removal become reader
 * events on terminalStatusManager, and offline stats go to the offline listener. Raw reader events
 * are forwarded, a REQUIRED token status starts reader activation, and feature-flag bytes are
 * decoded into the repository. Each field is checked on its own, so a single update can trigger
 * several of these.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.TerminalHeartbeatResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.models.ReaderEvent

import kotlinx.coroutines.launch

internal suspend fun HandoffRpcCallbackListener.processReaderUpdate(
  onReaderUpdate: OnReaderUpdate
) {
  // A null status, including when card_status_changed is absent, falls to the else branch and is
  // logged as a warning.
  when (val cardStatus = onReaderUpdate.card_status_changed?.card_status) {
    OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_INSERTED -> {
      terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_INSERTED)
    }

    OnReaderUpdate.OnCardStatusChanged.CardStatus.CARD_REMOVED -> {
      terminalStatusManager.reportReaderEvent(ReaderEvent.CARD_REMOVED)
    }

    else -> logger.w(
      "encountered unknown card status",
      "cardStatus" to cardStatus,
      "onReaderUpdate" to onReaderUpdate
    )
  }

  onReaderUpdate.offline_status_details_changed?.let { update ->
    offlineStatusDetailsListener.saveStats(
      update.offline_stats, update.network_status
    )
  }
  onReaderUpdate.reader_event?.let {
    readerEventListener.onReaderEvent(it)
  }
  onReaderUpdate.token_status_changed?.let {
    if (it.token_status == TerminalHeartbeatResponse.ConnectionTokenStatus.REQUIRED) {
      // Only one activation runs at a time: while the previous activateJob is still active,
      // further REQUIRED updates are ignored; a null or finished job lets a new one start.
      if (activateJob?.isActive != true) {
        activateJob = coroutineScope.launch {
          activateActiveReader()
        }
      }
    }
  }

  onReaderUpdate.reader_feature_flags_bytes?.let { featureFlagBytes ->
    runCatching {
      ReaderFeatureFlags.ADAPTER.decode(featureFlagBytes)
    }.fold({
      featureFlagsRepository.putFeatureFlags(it)
    }) {
      logger.e("Failed to decode ReaderFeatureFlags", it)
    }
  }
}
