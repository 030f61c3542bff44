package com.stripe.stripeterminal.appsondevices

import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.reader.standin.ReaderStandIn
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesManager
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.time.toJavaDuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppsOnDevicesTest {
    /**
     * The lifecycle test checks this serial verbatim, so changing it here means changing that
     * expected DeviceDetails.
     */
    private val reader = ReaderStandIn(serialNumber = "WSC513105011295")

    @Before
    fun setUp() {
        reader.install()
        AppsOnDevices.initAppsOnDevices(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        AppsOnDevices.destroy()
        reader.uninstall()
    }

    private fun <T> result(call: (AppsOnDevicesResultCallback<T>) -> Unit): Result<T> {
        // Both callbacks complete the same deferred. complete ignores any call after the first, so
        // only the first outcome is kept.
        val done = CompletableDeferred<Result<T>>()
        call(object : AppsOnDevicesResultCallback<T> {
            override fun onSuccess(result: T) {
                done.complete(Result.success(result))
            }

            override fun onFailure(e: TerminalException) {
                done.complete(Result.failure(e))
            }
        })
        return done.awaitResult()
    }

    /**
     * Adapts a value-less Callback to result by reporting Unit on success and passing failures
     * through.
     */
    private fun done(call: (Callback) -> Unit): Result<Unit> = result { callback ->
        call(object : Callback {
            override fun onSuccess() = callback.onSuccess(Unit)

            override fun onFailure(e: TerminalException) = callback.onFailure(e)
        })
    }

    /**
     * Casting null to TerminalException throws, so using this on a successful result fails the
     * test instead of returning a code.
     */
    private fun Result<*>.errorCode() = (exceptionOrNull() as TerminalException).errorCode

    @Test
    fun initAnswersUntilDestroyedAndRefusesASecondInit() {
        assertTrue(AppsOnDevices.isInitialized())
        val instance = AppsOnDevices.getInstance()
        assertSame(instance, AppsOnDevices.getInstance())
        assertThrows(IllegalStateException::class.java) {
            AppsOnDevices.initAppsOnDevices(RuntimeEnvironment.getApplication())
        }

        AppsOnDevices.destroy()
        assertFalse(AppsOnDevices.isInitialized())
        assertThrows(IllegalStateException::class.java) { AppsOnDevices.getInstance() }

        AppsOnDevices.initAppsOnDevices(RuntimeEnvironment.getApplication())
        assertEquals(DeviceDetails("WSC513105011295"), result(AppsOnDevices.getInstance()::getDeviceDetails).getOrThrow())
    }

    @Test
    fun deviceDetailsFailWhenTheReaderKnowsNoSerial() {
        // An empty serial must surface as a failure, not as DeviceDetails holding an empty string.
        reader.serialNumber = ""

        val failure = result(AppsOnDevices.getInstance()::getDeviceDetails)

        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, failure.errorCode())
    }

    @Test
    fun nightModeIsSetOnTheReader() {
        val appsOnDevices = AppsOnDevices.getInstance()

        done { appsOnDevices.setNightModeEnabled(true, it) }.getOrThrow()
        assertTrue(result(appsOnDevices::getNightModeEnabled).getOrThrow())

        done { appsOnDevices.setNightModeEnabled(false, it) }.getOrThrow()
        assertFalse(result(appsOnDevices::getNightModeEnabled).getOrThrow())
        assertFalse(reader.nightModeEnabled)
    }

    @Test
    fun lockScreenLocksTheReader() {
        done(AppsOnDevices.getInstance()::lockScreen).getOrThrow()

        assertEquals(1, reader.lockCount)
    }

    @Test
    fun errorsReachOnFailure() {
        val appsOnDevices = AppsOnDevices.getInstance()

        // Each scripted reply is set right before the one call it targets. SERVER_ERROR must
        // surface as READER_COMMUNICATION_ERROR, and INVALID_REQUEST as UNEXPECTED_SDK_ERROR.
        reader.answerNextWith(appError = ApplicationEC.SERVER_ERROR, message = "no updater")
        val serverError = done(appsOnDevices::lockScreen)
        assertEquals(TerminalErrorCode.READER_COMMUNICATION_ERROR, serverError.errorCode())
        assertTrue(serverError.exceptionOrNull()!!.message!!.startsWith("Failed to connect to reader."))

        reader.answerNextWith(appError = ApplicationEC.INVALID_REQUEST, message = "bad request")
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, result(appsOnDevices::getNightModeEnabled).errorCode())

        reader.uninstall()
        val unbound = result(appsOnDevices::getDeviceDetails)
        assertEquals(TerminalErrorCode.UNEXPECTED_SDK_ERROR, unbound.errorCode())
        assertEquals("Failed to connect to handoff reader", unbound.exceptionOrNull()!!.message)
        assertEquals(0, reader.lockCount)
    }

    @Test
    fun initFlushesLogsOlderThanFiveMinutes() {
        // Destroyed first so the stale log is stored while no instance is running, leaving the
        // next init to find it.
        AppsOnDevices.destroy()
        // Dated one minute beyond the auto-submit delay, so it is past the threshold whatever that
        // constant is set to.
        val stale = LogRepository.StoredLog(Instant.now() - AppsOnDevicesManager.AUTO_SUBMIT_LOGS_DELAY.toJavaDuration().plusMinutes(1), "stale")
        LogRepository(BatchDispatcherDbSurface.AOD).insert(stale.createdAt, stale.payload)

        AppsOnDevices.initAppsOnDevices(RuntimeEnvironment.getApplication())

        val table = LogRepository.forSurface(BatchDispatcherDbSurface.AOD)
        // Upload happens asynchronously, so the test polls every 10 ms, and withTimeout fails it
        // after 10 seconds.
        runBlocking { withTimeout(10_000) { while (stale !in table.uploadedLogs) delay(10) } }
        assertFalse(stale in table.pendingLogs)
    }
}
