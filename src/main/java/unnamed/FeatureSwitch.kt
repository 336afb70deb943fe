package unnamed

import android.content.Intent
import android.database.Cursor
import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.misavex.mutants.MutantsBilling
import com.misavex.mutants.MutantsPlayServices
import java.io.File
import java.io.InvalidObjectException
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance serves one role picked by type, used as a feature toggle, cursor mapper, task
 * success listener or purchase listener.
 */
class FeatureSwitch(@JvmField val type: Int) : FeatureToggle, ConfigListener, OnSuccessListener<Any>,
    PurchaseListener {

    // Helpers that build a message and throw.
    companion object {
        @JvmStatic
        fun throwNoSuchElement() {
            throw NoSuchElementException()
        }

        @JvmStatic
        @Throws(InvalidObjectException::class)
        fun throwInvalidObject(index: Int, message: String) {
            // For example, index 4 with message "Bad entry " gives "Bad entry 4.".
            throw InvalidObjectException(StringBuilder(message).append(index).append('.').toString())
        }

        @JvmStatic
        fun throwAssertion(detail: Any?) {
            throw AssertionError(detail)
        }

        @JvmStatic
        fun throwStateWithCause(first: Any?, second: Any?, third: Any?, cause: Throwable?) {
            // Starting from "" turns each argument into a string, so three nulls give
            // "nullnullnull".
            val message = "" + first + second + third
            throw IllegalStateException(message, cause)
        }

        @JvmStatic
        fun throwArgumentWithPair(first: Any?, second: Any?, prefix: String) {
            val message = StringBuilder(prefix).append(first).append(second).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwState(value: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwArgumentWithTriple(prefix: String, first: Any?, second: Any?, third: Any?) {
            throw IllegalArgumentException(
                StringBuilder(prefix).append(first).append(second).append(third).toString()
            )
        }

        @JvmStatic
        fun throwStateWithFour(prefix: String, first: Any?, second: Any?, third: Any?, fourth: Any?) {
            throw IllegalStateException(
                StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString()
            )
        }

        @JvmStatic
        fun throwArgumentWithFive(
            prefix: String,
            first: Any?,
            second: Any?,
            third: Any?,
            fourth: Any?,
            fifth: Any?
        ) {
            val message = StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .append(fifth).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwRuntimeWithValue(prefix: String, value: Any?, cause: Throwable?) {
            throw RuntimeException(StringBuilder(prefix).append(value).toString(), cause)
        }

        @JvmStatic
        fun throwRuntime(message: String?, cause: Throwable?) {
            throw RuntimeException(message, cause)
        }

        @JvmStatic
        fun throwStateMessage(value: Any?, prefix: String) {
            throw IllegalStateException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwStateWithTriple(prefix: String, first: Any?, second: Any?, third: Any?) {
            val message = StringBuilder(prefix).append(first).append(second).append(third).toString()
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwStateValue(value: Any?, prefix: String) {
            val message = StringBuilder(prefix).append(value).toString()
            throw IllegalStateException(message)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only a true argument has any effect; setEnabled(false) does nothing for every type.
        when (type) {
            // Skipped when ShieldedFeature is in the disabled set; any error while starting is
            // reported, not rethrown.
            0 -> if (enabled && !CrashReporter.disabledClasses.contains(ShieldedFeature::class.java)) {
                try {
                    val listener = FeatureListener()
                    ListenerRegistry.listeners.add(listener)
                    ListenerRegistry.start()
                } catch (error: Throwable) {
                    CrashReporter.report(ShieldedFeature::class.java, error)
                }
            }
            1 -> if (enabled) {
                AppContext.isSdkVersionEnabled = true
            }
            2 -> if (enabled) {
                AppContext.isAuxiliaryFeatureEnabled = true
            }
            3 -> if (enabled) {
                AppContext.isManualActivationEnabled = true
            }
            8 -> if (enabled) {
                // The lock keeps two concurrent calls from both installing a handler; the previous
                // default handler is passed in so the wrapper receives it.
                synchronized(CrashHandlerWrapper.LOCK) {
                    if (DeviceInfo.isSdkReady()) {
                        ExceptionLogger.log()
                    }

                    // A repeated call only logs a warning and keeps the first installed handler.
                    if (CrashHandlerWrapper.instance != null) {
                        Log.w("kr", "Already enabled!");
                    } else {
                        val prev = Thread.getDefaultUncaughtExceptionHandler();
                        val handler = CrashHandlerWrapper(prev)
                        CrashHandlerWrapper.instance = handler;
                        Thread.setDefaultUncaughtExceptionHandler(handler);
                    }
                }

                if (
                    FeatureFlags2.isEnabled(FeatureName.CrashShield)
                ) {
                    ShieldState.enabled = true
                    if (
                        DeviceInfo.isSdkReady()
                        && !StorageUtils.isStorageFull()
                    ) {
                        val reportDir =
                            ErrorReportStore.getReportDirectory()
                        val files = reportDir?.listFiles(ErrorFileFilter(3))
                            ?: arrayOf<File>()
                        val requests = ArrayList<Any?>()
                        for (file in files) {
                            val crashShieldFeatures =
                                CrashShieldParser.parse(file)
                            if (crashShieldFeatures.isValid()) {
                                val jsonParams = JSONObject()
                                // If building the JSON fails, that file gets no request and the
                                // loop moves on.
                                try {
                                    jsonParams.put(
                                        "crash_shield", crashShieldFeatures.toString()
                                    )
                                    val request = GraphRequestBuilder.build(
                                        null,
                                        String.format(
                                            "%s/instruments",
                                            AppContext.getApplicationId()
                                        ),
                                        jsonParams,
                                        RequestCallback(
                                            2,
                                            crashShieldFeatures
                                        )
                                    )
                                    requests.add(request)
                                } catch (ignored: JSONException) {
                                }
                            }
                        }
                        // The batch runs only when at least one file produced a request.
                        if (requests.isNotEmpty()) {
                            val requestBatch = RequestBatch(requests)
                            BatchUtils.prepare(requestBatch)
                            BatchExecutor(requestBatch).executeOnExecutor(
                                AppContext.getExecutor(), *arrayOfNulls<Void?>(0)
                            )
                        }
                    }
                    // This is set even when the SDK is not ready or storage is full and no files
                    // were sent.
                    CrashReporter.enabled = true
                }

                // The result of this check is not used.
                FeatureFlags2.isEnabled(FeatureName.ThreadCheck)
            }
            9 -> if (enabled) {
                if (DeviceInfo.isSdkReady()
                    && !StorageUtils.isStorageFull()
                ) {
                    val reportDir =
                        ErrorReportStore.getReportDirectory()
                    val files = if (reportDir == null) arrayOf<File>() else reportDir.listFiles(ErrorFileFilter(0))
                    val validReports = ArrayList<ErrorReportEntry?>()
                    for (file in files) {
                        val report = ErrorReportEntry()
                        report.fileName = file.name
                        val reportContent =
                            ErrorReportStore.readReport(report.fileName)
                        if (reportContent != null) {
                            report.timestamp =
                                reportContent.optLong(
                                    "timestamp",
                                    0
                                )
                            report.errorMessage =
                                reportContent.optString(
                                    "error_message",
                                    null
                                )
                        }
                        // optLong defaults to 0, so a report drops out only when the file could
                        // not be read or has no error_message.
                        if (report.errorMessage != null && report.timestamp != null) {
                            validReports.add(report)
                        }
                    }
                    ListUtils.sort(validReports, ErrorReportComparator(2))
                    val errorsToSend = JSONArray()
                    var i = 0
                    // At most 1000 reports, the first ones after sorting, go into the upload
                    // payload.
                    while (i < validReports.size && i < 1000) {
                        errorsToSend.put(validReports[i])
                        i++
                    }
                    // The callback receives the whole sorted list, which can be longer than the
                    // 1000 entries uploaded.
                    ErrorReportStore.upload(
                        "error_reports", errorsToSend, RequestCallback(
                            1,
                            validReports
                        )
                    )
                }
            }
            else -> if (enabled) {
                // The class-level lock serializes callers around the started check and the
                // scheduling.
                synchronized(ErrorReportLock::class.java) {
                    if (!CrashReporter.disabledClasses.contains(ErrorReportLock::class.java)) {
                        try {
                            // getAndSet makes this block run at most once per process; later calls
                            // return straight out of setEnabled.
                            if (ErrorReportLock.started.getAndSet(true)) {
                                return;
                            }

                            if (DeviceInfo.isSdkReady()) {
                                ErrorReportLock.acquire();
                            }

                            if (!CrashReporter.disabledClasses.contains(ErrorReportScheduler::class.java)) {
                                try {
                                    // The task first runs with no initial delay, then again 500 ms
                                    // after each run ends.
                                    ErrorReportScheduler.executor.scheduleWithFixedDelay(
                                        ErrorReportScheduler.task,
                                        0,
                                        500,
                                        TimeUnit.MILLISECONDS
                                    );
                                } catch (error: Throwable) {
                                    CrashReporter.report(ErrorReportScheduler::class.java, error);
                                }
                            }
                        } catch (error: Throwable) {
                            CrashReporter.report(ErrorReportLock::class.java, error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 17 treats the purchases as an update; every other type treats them as a restore result.
     */
    fun handlePurchases(data: PurchaseData, list: List<*>) {
        when (type) {
            17 -> {
                MutantsBilling.onPurchasesUpdated(data, list)
            }
            else -> {
                MutantsBilling.handleRestoreResult(data, list)
            }
        }
    }

    /**
     * Reads column 1 as backend name, 2 as priority code and 3 as optional Base64 extras. A null
     * backend name or an unmapped priority reports a failure and returns null, discarding rows
     * already read.
     */
    override fun apply(obj: Any?): Any? {
        val cursor = obj as Cursor
        val peristedEvents = ArrayList<PersistedEvent?>()
        while (cursor.moveToNext()) {
            val backendName = cursor.getString(1)
            if (backendName == null) {
                Failures.reportNull("Null backendName")
                return null
            }
            val priorityInt = cursor.getInt(2)
            // priorityInt is used as an index into PriorityMap.priorities, so a code with no entry
            // there yields null.
            val priority = PriorityMap.priorities[priorityInt]
            if (priority == null) {
                Failures.reportInvalid(
                    MessageFormatter.withNumber(priorityInt, "Unknown Priority for value ")
                )
                return null
            }
            val string = cursor.getString(3)
            var extras: ByteArray? = null
            if (string != null) {
                // Flag 0 is Base64.DEFAULT; a null column leaves extras null instead of an empty
                // array.
                extras = Base64.decode(string, 0)
            }
            peristedEvents.add(PersistedEvent(backendName, extras, priority))
        }
        return peristedEvents
    }

    override fun onSuccess(t: Any) {
        // The result must be an Intent; any other type throws ClassCastException.
        MutantsPlayServices.startAchievementsActivity(t as Intent)
    }
}
