/*
 * Runs one of many small tasks chosen by caseId, and each task reads its inputs from the untyped
 * target and payload fields. This lets one Runnable class be posted for future completion, event
 * buffering and logging, credential controller callbacks and UI work. The constructor stores the
 * pair without checking types. The casts happen only inside run, so a caseId paired with the wrong
 * objects fails there with a ClassCastException. Several branches first check
 * CrashReporter.disabledClasses and do nothing when their class is listed. They send any throwable
 * to CrashReporter.handleThrowable so it does not leave run.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.graphics.Typeface
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * caseId picks the branch in run, and the casts in that branch show what target and payload hold
 * for it.
 */
public class SwitchRunnable(val caseId: Int, val target: Any?, val payload: Any?): Runnable {
    /**
     * The flags argument is ignored, and this form always builds case 0, which settles deferred
     * from future.
     */
    constructor(deferred: DeferredFuture, future: ListenableFuture<*>, flags: Int) : this(0, deferred, future)
    override fun run() {
        // Values 0 through 28 have their own branches, and every other value, negative ones
        // included, falls to the else branch.
        when (caseId) {
            0 -> {
                val deferred = target as DeferredFuture
                val future = payload as ListenableFuture<*>
                try {
                    // A cancelled source first clears deferred.delegate, so deferred no longer
                    // refers to the source future when it is cancelled.
                    if (future.isCancelled) {
                        deferred.delegate = null
                        deferred.cancel(false)
                    } else {
                        try {
                            // If this call throws ExecutionException, the wrapped cause is passed
                            // to fail instead of the wrapper, and any other throwable goes to fail
                            // unchanged.
                            qa0.b(future)
                        } catch (cause: ExecutionException) {
                            deferred.fail(cause.cause)
                        } catch (throwable: Throwable) {
                            deferred.fail(throwable)
                        }
                    }
                } finally {
                    // Runs on every path, after cancel or fail too, so finish(null) is always the
                    // last call made on deferred in this branch.
                    deferred.finish(null)
                }
            }
            1 -> {
                val deferred = target as DeferredFuture
                val result = payload as AsyncResult
                // Completes deferred directly with the given result, without the cancel and
                // failure handling of case 0.
                deferred.finish(result)
            }
            2 -> {
                val finisher = target as TaskFinisher
                val runnable = payload as Runnable
                try {
                    runnable.run()
                } finally {
                    // complete runs even when the runnable throws, and that exception still
                    // propagates out of run afterwards.
                    finisher.complete()
                }
            }
            3 -> {
                val source = target as EventSource
                val record = payload as EventRecord2
                if (CrashReporter.disabledClasses.contains(AppEventQueue::class.java)) {
                } else {
                    try {
                        val store = AppEventQueue.sessionStore
                        // The record is added while holding the store's lock, and a source with no
                        // session silently drops the record.
                        synchronized(store) {
                            store.getSession(source)?.addRecord(record)
                        }
                        val loggerTag = InternalLogger.tag
                        // Flushes at once with 5 when the config state is not 2 and the store
                        // reports more than 100 entries, so 101 triggers it. Otherwise a flush is
                        // scheduled 15 seconds out, but only when no flushFuture is pending.
                        if (ConfigState.currentState() != 2 && AppEventQueue.sessionStore.size() > 100) {
                            AppEventQueue.flush(5)
                        } else if (AppEventQueue.flushFuture == null) {
                            AppEventQueue.flushFuture = AppEventQueue.flushExecutor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                        }
                    } catch (throwable: Throwable) {
                        CrashReporter.handleThrowable(AppEventQueue::class.java, throwable)
                    }
                }
            }
            4 -> {
                val source = target as EventSource
                val session = payload as Session
                if (CrashReporter.disabledClasses.contains(AppEventQueue::class.java)) {
                } else {
                    try {
                        // Persistence errors are handed to the reporter, so they never leave run.
                        SessionPersister.persist(source, session)
                    } catch (throwable: Throwable) {
                        CrashReporter.handleThrowable(AppEventQueue::class.java, throwable)
                    }
                }
            }
            5 -> {
                val reason = target as Int?
                val events = payload as List<*>
                // Events are re-buffered only for a reason that is in allowedEvents and not in
                // excludedEvents, and otherwise the list is dropped.
                if (EventBuffer.excludedEvents.contains(reason) || !EventBuffer.allowedEvents.contains(reason)) {
                } else {
                    // Retries are capped. With flushAttempts at 4 the events are put back and the
                    // count becomes 5, and the next call clears the whole buffer and resets the
                    // count to 0.
                    if (EventBuffer.flushAttempts >= 5) {
                        EventBuffer.buffer().clear()
                        EventBuffer.flushAttempts = 0
                    } else {
                        // Inserting at index 0 puts the returned events ahead of anything buffered
                        // since, keeping their own order.
                        EventBuffer.buffer().addAll(0, events)
                        EventBuffer.flushAttempts++
                    }
                }
            }
            6 -> {
                val context = target as Context
                val logger = payload as InternalLogger
                val params = Bundle()
                // libs and params2 are parallel arrays, so index i of libs is the class probed and
                // index i of params2 is the flag key set when it loads.
                val libs = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService")
                val params2 = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included")
                var bitmask = 0
                // The range 0..10 covers all 11 entries of both arrays, and a missing class just
                // leaves its flag and bit unset.
                for (i in 0..10) {
                    try {
                        Class.forName(libs.get(i))
                        params.putInt(params2.get(i), 1)
                        // Bit i marks class i as present, so finding only the first two classes
                        // gives 1 or 2 = 3.
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                // Mode 0 is private storage, and kitsBitmask holds the set of classes reported
                // last time.
                val sp = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the found set differs from the stored one, so runs
                // with unchanged classes log nothing. Because the stored default is 0, a first run
                // that finds no classes also logs nothing.
                if (sp.getInt("kitsBitmask", 0) != bitmask) {
                    sp.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logEventWithName(params, "fb_sdk_initialize")
                }
            }
            7 -> {
                val eventName = target as String
                val parameters = payload as Bundle
                if (CrashReporter.disabledClasses.contains(AppEventLogger::class.java)) {
                } else {
                    try {
                        val context = AppContext.applicationContext()
                        // A new logger is built from the application context on every run instead
                        // of reusing one.
                        val appEventsLogger = InternalLogger(context, null)
                        appEventsLogger.logEventInternal(parameters, eventName)
                    } catch (throwable: Throwable) {
                        CrashReporter.handleThrowable(AppEventLogger::class.java, throwable)
                    }
                }
            }
            8 -> {
                val listeners = target as List<*>
                val iterator = listeners.iterator()
                if (iterator.hasNext()) {
                    val listener = iterator.next() as Listener
                    throw NullPointerException()
                } else {
                }
            }
            9 -> {
                // Cases 9 through 22 and the else branch only cast target and payload to a
                // controller callback's parameter types and forward them. A mismatched pair throws
                // ClassCastException before the callback runs.
                CreateDigitalCredentialController.`$r8$lambda$274CEehyqW22xyQS_KeKm1ZXMUE`(this.target as CreateDigitalCredentialController, this.payload as Response<*>)
            }
            10 -> {
                CreatePasswordCredentialController.`$r8$lambda$XIRfo0sGk007R50jaDwwyr4p0aU`(this.target as CreatePasswordCredentialController, payload as Response<*>)
            }
            11 -> {
                CreatePublicKeyCredentialController.`$r8$lambda$BRPev__kVq7w295qbsSiomk3uFU`(this.target as Controller, this.payload as CredentialResult?)
            }
            12 -> {
                CreatePublicKeyCredentialController.`$r8$lambda$87J9bQWIR7JRQRUDAAURv25N6wY`(this.target as CreatePublicKeyCredentialController, this.payload as Response<*>)
            }
            13 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$_RaDe6ZUbrDHSJWX8gfn1FerUD0`(this.target as CredentialProviderBeginSignInController, this.payload as SignInRequest)
            }
            14 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$7zoW7PVK_eq8WIYlTX7GtGZEz6c`(this.target as CredentialProviderBeginSignInController, this.payload as SignInResponse)
            }
            15 -> {
                CredentialProviderBeginSignInController.`$r8$lambda$bX94tmVfw35tJWeqEKGAQZzZkaQ`(this.target as CredentialProviderBeginSignInController, this.payload as Ref.ObjectRef<Exception?>)
            }
            16 -> {
                CredentialProviderController.`$r8$lambda$6Usb3RlKxkx2BBb45dTT9Y_sTP8`(this.target as Controller, this.payload)
            }
            17 -> {
                CredentialProviderCreatePasswordController.`$r8$lambda$Ouy92hLAUwNAoROWelNBYm7ZzyE`(this.target as CredentialProviderCreatePasswordController, this.payload as Response<*>)
            }
            18 -> {
                CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$JQpD973YytEMzThng4Yv_N47YvY`(this.target as CredentialProviderCreatePublicKeyCredentialController, this.payload as Response<*>)
            }
            19 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$jigFRmIFm0Qy9WlfkuNIm3MbEEk`(this.target as CredentialProviderGetSignInIntentController, this.payload as SignInRequest)
            }
            20 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$fNn2sods0o4EhIetJSRAYQ11CJQ`(this.target as CredentialProviderGetSignInIntentController, this.payload as Ref.ObjectRef<Exception?>)
            }
            21 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$qynShnDH1EKYkeaXnveY_I0znos`(this.target as CredentialProviderGetSignInIntentController, this.payload as SignInResponse)
            }
            22 -> {
                CredentialProviderGetSignInIntentController.`$r8$lambda$Cmnu7D1xBd3C_XXquA4NODPoz0k`(this.target as CredentialProviderGetSignInIntentController, this.payload as SignInIntentRequest)
            }
            23 -> {
                // Logs the violation with the name taken from target, then rethrows the same
                // payload, so this branch never returns normally.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), payload as zq1)
                throw payload
            }
            24 -> {
                val entries = target as ArrayList<*>
                val requests = payload as RequestBatch
                // Every request callback runs first, in list order, with its paired response, and
                // only then are the batch's pending actions run.
                for (entry in entries) {
                    val pair = entry as Pair<*, *>
                    val callback = pair.first as RequestCallback
                    val second = pair.second
                    callback.onCompleted(second as RequestResponse)
                }
                for (c in requests.pendingActions) {
                    var pc = c as RunnableAction
                    pc.action.run()
                }
            }
            25 -> {
                val callable = target as TaskCallable<*>
                val task = payload as TaskCompletionSource<Any?>
                try {
                    // An Exception from call becomes the task's failure, but a throwable that is
                    // not an Exception is not caught and escapes run.
                    task.setResult(callable.call())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            26 -> {
                val internalLogger = target as HeartbeatLogger
                val parameters = payload as Bundle
                if (CrashReporter.disabledClasses.contains(HeartbeatLogger::class.java)) {} else {
                    try {
                        // Sends the parameters under the fixed heartbeat event name through the
                        // holder's logger.
                        internalLogger.logger.logEventInternal(parameters, "fb_mobile_login_heartbeat")
                    } catch (err: Throwable) {
                        CrashReporter.handleThrowable(HeartbeatLogger::class.java, err)
                    }
                }
            }
            27 -> {
                val view = target as View
                val editor = payload as FieldEditor
                when(CrashReporter.disabledClasses.contains(FieldEditor::class.java)) {
                    true -> true
                    else -> {
                        try {
                            // Only EditText views are edited, and other views are skipped without
                            // error.
                            if(view is EditText) {
                                editor.editField(view)
                            }
                        }
                        catch(e: Throwable) {
                            CrashReporter.handleThrowable(FieldEditor::class.java, e)
                        }
                    }
                }
            }
            // A null typeface is passed to applyTypeface unchanged.
            28 -> {
                (target as TextViewHolder).applyTypeface(payload as Typeface?)
            }
            else -> {
                SignalCredentialStateController.`$r8$lambda$KrTtx6vXoS47G4MDU3Ul3ZfTkJ4`(this.target as Controller, this.payload as SignalState)
            }
        }
    }
}
