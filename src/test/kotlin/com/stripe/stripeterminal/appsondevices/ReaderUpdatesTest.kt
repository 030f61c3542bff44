package com.stripe.stripeterminal.appsondevices

import com.stripe.proto.api.sdk.NetworkStatus
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.api.sdk.OnReaderUpdate.OnCardStatusChanged.CardStatus
import com.stripe.proto.api.sdk.TerminalHeartbeatResponse.ConnectionTokenStatus
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.reader.standin.ReaderStandIn
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.test.TestScope
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderUpdatesTest {
    private val reader = ReaderStandIn(serialNumber = "STRM26138003393").apply { install() }
    private val appScope = TestScope()
    private val sdkCore = SdkCoreFixture(appScope)

    init {
        sdkCore.provider.provideHandoffReaderController().connectReader()
    }

    @After
    fun tearDown() = reader.uninstall()

    private fun push(update: OnReaderUpdate) {
        reader.pushUpdate(update)
        appScope.testScheduler.advanceUntilIdle()
    }

    private fun cardStatus(status: CardStatus) = OnReaderUpdate.OnCardStatusChanged(card_status = status)

    private val tokenRequired = OnReaderUpdate.TokenStatusChanged(token_status = ConnectionTokenStatus.REQUIRED)

    @Test
    fun cardStatusBecomesReaderEvents() {
        push(OnReaderUpdate(card_status_changed = cardStatus(CardStatus.CARD_INSERTED)))
        push(OnReaderUpdate(card_status_changed = cardStatus(CardStatus.CARD_REMOVED)))

        assertEquals(listOf(ReaderEvent.CARD_INSERTED, ReaderEvent.CARD_REMOVED), sdkCore.readerEvents)
    }

    @Test
    fun offlineStatsAndReaderEventsGoToTheirListenersAfterAnUnknownCardStatus() {
        val stats = OfflineStats(stored_payment_count = 3)
        val event = OnReaderUpdate.ReaderEventNotification(event = "low_battery")

        push(
            OnReaderUpdate(
                card_status_changed = cardStatus(CardStatus.CARD_STATUS_UNKNOWN),
                offline_status_details_changed = OnReaderUpdate.OfflineStatusDetailsChanged(stats, NetworkStatus.OFFLINE),
                reader_event = event,
            ),
        )

        // An unknown card status yields no ReaderEvent, yet the other parts of the same update are
        // still delivered.
        assertEquals(emptyList<ReaderEvent>(), sdkCore.readerEvents)
        assertEquals(listOf(stats to NetworkStatus.OFFLINE), sdkCore.offlineStats)
        assertEquals(listOf(event), sdkCore.readerEventNotifications)
    }

    @Test
    fun requiredTokenActivatesTheActiveReaderOnceAtATime() {
        // With no active reader, a required token activates nothing.
        push(OnReaderUpdate(token_status_changed = tokenRequired))
        assertEquals(emptyList<Reader>(), sdkCore.activatedReaders)

        val reader = Reader("STRM26138003393")
        sdkCore.activeReader = reader
        // A gate that is not completed keeps the first activation running, so the second push
        // finds it in progress and is expected not to start another.
        sdkCore.activationGate = CompletableDeferred()
        push(OnReaderUpdate(token_status_changed = tokenRequired))
        push(OnReaderUpdate(token_status_changed = tokenRequired))
        assertEquals(listOf(reader), sdkCore.activatedReaders)

        // Once the gate completes and the scheduler drains, a new required token activates the
        // reader again, giving two entries.
        sdkCore.activationGate.complete(Unit)
        appScope.testScheduler.advanceUntilIdle()
        push(OnReaderUpdate(token_status_changed = tokenRequired))
        assertEquals(listOf(reader, reader), sdkCore.activatedReaders)
    }

    @Test
    fun featureFlagBytesAreStoredUnlessTheyDoNotDecode() {
        val flags = ReaderFeatureFlags(enable_collect_data = true)

        push(OnReaderUpdate(reader_feature_flags_bytes = flags.encode().toByteString()))
        // These bytes are expected not to decode as ReaderFeatureFlags and are dropped, leaving
        // only the first push's flags.
        push(OnReaderUpdate(reader_feature_flags_bytes = "\u00ff\u00ff".encodeUtf8()))

        assertEquals(listOf(flags), sdkCore.featureFlags)
    }
}
