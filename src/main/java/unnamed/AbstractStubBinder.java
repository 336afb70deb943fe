/*
 * Implements one Binder stub whose incoming-call handling is picked by an integer type fixed at
 * construction. onTransact first lets Binder handle codes above LAST_CALL_TRANSACTION, otherwise
 * checks the caller's interface token, then runs the branch for the type. Types 0, 1, 8 and the
 * default branch cast this object to a concrete stub class and unmarshal arguments inline, then
 * complete task sources, drop pending tasks, log, or call lifecycle code. Types 2 to 7 pass the
 * parcel to abstract or overridable handler methods. Each inline branch requires the object to be
 * of the class matching its type, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.deku.DekuLifecycleManager;

/**
 * The same class serves many binder interfaces, and the type field alone decides which
 * unmarshalling code runs for an incoming call, so a subclass must pass the type that matches its
 * own class.
 */
public abstract class AbstractStubBinder extends Binder implements IInterface {
    // Selects which stub's transaction handling onTransact applies.
    public final int type;

    /**
     * Unlike the two-argument constructor, this one never calls attachInterface, so it registers
     * no descriptor on the binder.
     */
    public AbstractStubBinder(int type) {
        this.type = type;
    }

    /**
     * Every branch below, whatever the type, attaches this object under the given descriptor. A
     * same-process caller that asks queryLocalInterface for that descriptor therefore gets this
     * object back instead of a proxy, and getInterfaceDescriptor returns the descriptor that
     * enforceInterface checks in onTransact.
     */
    public AbstractStubBinder(String interfaceDescriptor, int type) {
        this.type = type;
        if (type == 3) {
            this.attachInterface(this, interfaceDescriptor);
        } else if (type == 4) {
            this.attachInterface(this, interfaceDescriptor);
        } else if (type != 5) {
            if (type != 6) {
                if (type != 7) {
                    this.attachInterface(this, interfaceDescriptor);
                    return;
                }
                this.attachInterface(this, interfaceDescriptor);
                return;
            }
            this.attachInterface(this, interfaceDescriptor);
        } else {
            this.attachInterface(this, interfaceDescriptor);
        }
    }

    @Override
    public final IBinder asBinder() {
        // Every type, including values not listed, returns this object itself, since a local stub
        // is its own binder.
        switch (this.type) {
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return this;
            case 4:
                return this;
            case 5:
                return this;
            case 6:
                return this;
            case 7:
                return this;
            case 8:
                return this;
            case 9:
                return this;
            default:
                return this;
        }
    }

    /**
     * Default used by types 6 and 7: it handles nothing, so every call on those types returns
     * false unless a subclass overrides it, and false tells Binder the code was not recognised.
     */
    public boolean handleOtherTransaction(int op, Parcel data, Parcel reply) {
        return false;
    }

    /**
     * Runs for type 2 after the interface token has been checked; its return value becomes the
     * result of onTransact.
     */
    public abstract boolean handleSessionTransaction(int op, Parcel data, Parcel reply);

    /**
     * Runs for type 3 after the interface token has been checked; its return value becomes the
     * result of onTransact.
     */
    public abstract boolean handleCallbackTransaction(int op, Parcel data, Parcel reply);

    /**
     * Runs for types 4 and 5. Note the argument order is parcel first and code second, unlike the
     * two handlers above, and no reply parcel is passed.
     */
    public abstract boolean handleDataTransaction(Parcel data, int op);

    /**
     * For ordinary codes, each branch calls enforceInterface before reading anything, so a caller
     * whose token does not match the descriptor is refused with SecurityException. System codes
     * that Binder's own onTransact does not handle fall through to the type's handling without
     * that token check.
     */
    @Override
    public final boolean onTransact(int op, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (0xFFFFFF) go to Binder's own handling first.
        switch (this.type) {
            // Type 0 answers one code carrying a result bundle and completes the stub's task
            // source with either a token or an IntegrityException.
            case 0: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Only code 2 is answered; any other code returns false before any argument is
                // read.
                final IntegrityTokenStub tokenStub = (IntegrityTokenStub) this;
                if (op != 2) {
                    return false;
                }
                // A leading int of 0 marks a null bundle; any other value means a Bundle follows
                // in the parcel.
                Bundle bundle = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
                // Leftover bytes mean the sender wrote more than this side reads. For example, 8
                // unread bytes throw BadParcelableException whose message reports 8.
                int avail = data.dataAvail();
                if (avail > 0) {
                    throw new BadParcelableException(
                            StringConcat.withPrefix(avail, "Parcel data not fully consumed, unread size: "));
                }
                final IntegrityManagerHolder manager = tokenStub.manager;
                final IntegrityCallbackHandler handler = manager.handler;
                final TaskCompletionSource taskWrapper = tokenStub.taskSource;
                // The task leaves pendingTasks under handler.lock, serialising with any other code
                // that synchronises on that lock. This happens before the bundle is examined, so
                // the task is removed on success and on failure alike.
                synchronized (handler.lock) {
                    handler.pendingTasks.remove(taskWrapper);
                }
                // The IntegrityCallbackTask runs later on the handler's thread, not inline in this
                // binder call.
                handler.getHandler().post(new IntegrityCallbackTask(handler));
                tokenStub.logger.log("onRequestIntegrityToken");
                // getClass throws NullPointerException if dispatcher is null, before the bundle is
                // read.
                manager.dispatcher.getClass();
                // Bundle.getInt returns 0 for a missing key, so a bundle without an error entry
                // counts as success.
                int errorCode = bundle.getInt("error");
                IntegrityException err;
                if (errorCode == 0) {
                    err = null;
                } else {
                    bundle.getBoolean("is.error.remediable");
                    // A non-zero code becomes the exception's code as it stands. For example, an
                    // error of -3 produces IntegrityException(-3, null).
                    err = new IntegrityException(errorCode, null);
                }
                if (err != null) {
                    // trySetException leaves an already-completed task unchanged, so a second
                    // callback for the same task has no effect.
                    taskWrapper.trySetException(err);
                    return true;
                }
                String token = bundle.getString("token");
                // A bundle that reports success but has no token string still fails the task, with
                // code -100.
                if (token == null) {
                    taskWrapper.trySetException(new IntegrityException(-100, null));
                    return true;
                }
                bundle.getLong("request.token.sid");
                ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ")
                        .concat("IntegrityDialogWrapper");
                // The task succeeds only when the error is 0 and a token string is present.
                taskWrapper.trySetResult(new IntegrityToken(token));
                return true;
            }
            // Type 1 reads taskSource and session once, before switching on the code. Codes 2 to
            // 6, 8, 10, 13, 14 and 15 only parse, drop taskSource from the session's service
            // handler and log. Codes 7, 11 and 12 hand their bundles to the stub without removing
            // the task. Code 9 and any unlisted code return false.
            case 1: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                final DownloadServiceStub downloadStub = (DownloadServiceStub) this;
                final TaskCompletionSource taskSource = downloadStub.taskSource;
                final DownloadSessionStub session = downloadStub.session;
                switch (op) {
                    case 2: {
                        // Codes 2, 3 and 4 read a session id and then a bundle that is discarded;
                        // the id appears only in the debug log line.
                        int sessionId = data.readInt();
                        DownloadParcels.readBundle(data);
                        // The no-leftover check must come after every read for the code; moving it
                        // earlier would reject well-formed parcels.
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onStartDownload(%d)", new Object[] {sessionId});
                        return true;
                    }
                    case 3: {
                        int sessionId = data.readInt();
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onCancelDownload(%d)", new Object[] {sessionId});
                        return true;
                    }
                    case 4: {
                        int sessionId = data.readInt();
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onGetSession(%d)", new Object[] {sessionId});
                        return true;
                    }
                    case 5: {
                        // Code 5 reads a typed list of bundles only to consume it; the list itself
                        // is not used.
                        data.createTypedArrayList(Bundle.CREATOR);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onGetSessionStates");
                        return true;
                    }
                    case 6: {
                        // Only the first bundle is inspected; the second is read just to consume
                        // it. With module_name "base", slice_id "s1", chunk_number 3 and
                        // session_id 7, the log reads onNotifyChunkTransferred(base, s1, 3,
                        // session=7). Missing keys log null for strings and 0 for ints.
                        final Bundle notificationParams = (Bundle) DownloadParcels.readBundle(data);
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onNotifyChunkTransferred(%s, %s, %d, session=%d)",
                                new Object[] {
                                    notificationParams.getString("module_name"),
                                    notificationParams.getString("slice_id"),
                                    notificationParams.getInt("chunk_number"),
                                    notificationParams.getInt("session_id")
                                });
                        return true;
                    }
                    case 7: {
                        // Code 7 passes the session bundle to the stub and does not remove the
                        // task here.
                        final Bundle sessionBundle = (Bundle) DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        downloadStub.onDownloadSessionUpdate(sessionBundle);
                        return true;
                    }
                    case 8: {
                        // The module name and session id come from the first bundle; the second
                        // bundle is discarded.
                        final Bundle notification = (Bundle) DownloadParcels.readBundle(data);
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onNotifyModuleCompleted(%s, sessionId=%d)",
                                new Object[] {
                                    notification.getString("module_name"),
                                    notification.getInt("session_id")
                                });
                        return true;
                    }
                    case 10: {
                        // A bundle with no session_id logs 0, the getInt default.
                        final Bundle eventData = (Bundle) DownloadParcels.readBundle(data);
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onNotifySessionFailed(%d)",
                                new Object[] {eventData.getInt("session_id")});
                        return true;
                    }
                    case 11: {
                        // Code 11 passes both bundles, in parcel order, to onSessionDetails.
                        final Bundle bundle = (Bundle) DownloadParcels.readBundle(data);
                        final Bundle params = (Bundle) DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        downloadStub.onSessionDetails(bundle, params);
                        return true;
                    }
                    case 12: {
                        // Code 12 passes both bundles, in parcel order, to
                        // onDownloadSessionsUpdate.
                        final Bundle key = (Bundle) DownloadParcels.readBundle(data);
                        final Bundle sessionsBundle = (Bundle) DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        downloadStub.onDownloadSessionsUpdate(key, sessionsBundle);
                        return true;
                    }
                    case 13: {
                        // Codes 13 and 14 each consume two bundles without looking at them.
                        DownloadParcels.readBundle(data);
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onRequestDownloadInfo()");
                        return true;
                    }
                    case 14: {
                        DownloadParcels.readBundle(data);
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onRemoveModule()");
                        return true;
                    }
                    case 15: {
                        // Code 15 consumes a single bundle, unlike codes 13 and 14.
                        DownloadParcels.readBundle(data);
                        DownloadParcels.enforceNoDataAvail(data);
                        session.serviceHandler.removeTask(taskSource);
                        DownloadSessionStub.logger.debug("onCancelDownloads()");
                        return true;
                    }
                    default:
                        return false;
                }
            }
            // Types 2 and 3 run only the shared prelude here and leave all argument parsing to the
            // subclass handler.
            case 2: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleSessionTransaction(op, data, reply);
            }
            case 3: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleCallbackTransaction(op, data, reply);
            }
            // Types 4 and 5 keep Binder's result in a flag. A system code that Binder handles
            // returns true; otherwise handleDataTransaction decides, including for system codes
            // that Binder did not recognise.
            case 4: {
                boolean superHandled = false;
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    superHandled = super.onTransact(op, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return !superHandled ? handleDataTransaction(data, op) : true;
            }
            case 5: {
                boolean superHandled = false;
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    superHandled = super.onTransact(op, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return !superHandled ? handleDataTransaction(data, op) : true;
            }
            // Types 6 and 7 route through handleOtherTransaction, which returns false unless
            // overridden.
            case 6: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleOtherTransaction(op, data, reply);
            }
            case 7: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleOtherTransaction(op, data, reply);
            }
            // Type 8 casts to StatusResultCallback. Codes 1 to 15 each read a Status and then a
            // code-specific result parcelable, in that order, and then check that no bytes remain.
            // Only codes 1 and 9 can complete the callback's task.
            case 8: {
                boolean handled;
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    handled = super.onTransact(op, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                    handled = false;
                }
                if (!handled) {
                    final StatusResultCallback callback = (StatusResultCallback) this;
                    switch (op) {
                        case 1: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            Callback1Result result = (Callback1Result) StatusParcels.readParcelable(data, Callback1Result.CREATOR);
                            checkParcelFullyRead(data);
                            int mode = callback.mode;
                            // getClass throws NullPointerException for a null Status. This runs
                            // after the leftover check, so a malformed parcel is reported before a
                            // missing status is.
                            status.getClass();
                            // Code 1 completes completionSource only when mode is 1, and code 9
                            // only when mode is 0. Any other mode throws
                            // UnsupportedOperationException, so a callback built for one mode
                            // rejects the other code.
                            switch (mode) {
                                case 1:
                                    StatusTasks.setResultOrException(status, result, callback.completionSource);
                                    return true;
                                default:
                                    throw new UnsupportedOperationException();
                            }
                        }
                        case 2: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback2Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            // Codes 2 to 6, 8 and 11 to 15 report through
                            // ResultCallbacks.onUnsupportedResult and then break out of the
                            // switch, so onTransact returns false for them.
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 3: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback3Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 4: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback4Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 5: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback5Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 6: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback6Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 7: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback7Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            // Codes 7 and 10 parse and validate their arguments, then throw
                            // unconditionally, whatever the mode.
                            throw new UnsupportedOperationException();
                        }
                        case 8: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback8Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 9: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            Callback9Result result = (Callback9Result) StatusParcels.readParcelable(data, Callback9Result.CREATOR);
                            checkParcelFullyRead(data);
                            int mode = callback.mode;
                            status.getClass();
                            switch (mode) {
                                case 0:
                                    StatusTasks.setResultOrException(status, result, callback.completionSource);
                                    return true;
                                default:
                                    throw new UnsupportedOperationException();
                            }
                        }
                        case 10: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback10Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            throw new UnsupportedOperationException();
                        }
                        case 11: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback11Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 12: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback12Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 13: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback13Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 14: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback14Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        case 15: {
                            Status status = (Status) StatusParcels.readParcelable(data, Status.CREATOR);
                            StatusParcels.readParcelable(data, Callback15Result.CREATOR);
                            checkParcelFullyRead(data);
                            status.getClass();
                            ResultCallbacks.onUnsupportedResult();
                            break;
                        }
                        default:
                            break;
                    }
                    // Reached by the codes that break out of the switch and by any code outside 1
                    // to 15.
                    return false;
                }
                // Reached only when Binder's own onTransact handled a system code.
                return true;
            }
            // Type 9, and any other value including negatives, land here and cast this object to
            // DekuServiceStub, which answers codes 1 to 8.
            default: {
                if (op > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(op, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                final DekuServiceStub dekuStub = (DekuServiceStub) this;

                switch (op) {
                    case 1: {
                        DekuServiceController incoming = null;
                        // A null binder leaves the controller null, and null is passed on to
                        // setController as it is.
                        final IBinder inBinder = data.readStrongBinder();
                        if (inBinder != null) {
                            // In the same process, queryLocalInterface returns the registered
                            // local object, which is used directly. For a remote binder, or a
                            // local object of another class, the binder is wrapped in a
                            // DekuServiceControllerProxy.
                            final IInterface existing = inBinder.queryLocalInterface("com.google.android.play.deku.protocol.IDekuServiceController");
                            incoming = existing instanceof DekuServiceController ? (DekuServiceController) existing
                                    : new DekuServiceControllerProxy(inBinder,
                                    "com.google.android.play.deku.protocol.IDekuServiceController", 4);
                        }
                        final Bundle dataBundle = (Bundle) DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        dekuStub.setController(incoming, dataBundle);
                        return true;
                    }
                    case 2: {
                        // Code 2 reads an error code, discards the bundle, logs and records the
                        // code, then unbinds the service.
                        final int errorCode = data.readInt();
                        DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        final DekuLifecycleManager lifecycleManager = ((DekuServiceStubImpl) dekuStub).lifecycleManager;
                        // The capacity adds the 26 characters of the fixed prefix to the digit
                        // count. For error 503 it is 29, exactly the length of "Controller
                        // returned error 503".
                        int length = String.valueOf(errorCode).length();
                        Log.w("DekuLifecycleManager", new StringBuilder(length + 26).append("Controller returned error ").append(errorCode).toString());
                        lifecycleManager.getDekuLogger().record("dekuSdkControllerOnError", String.valueOf(errorCode));
                        // Unbinding comes last, after the error has been logged and recorded.
                        lifecycleManager.unbindDekuService();
                        return true;
                    }
                    case 3: {
                        // Codes 3 and 4 each pass a single bundle straight to the stub.
                        final Bundle event = (Bundle) DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        dekuStub.onControllerEvent(event);
                        return true;
                    }
                    case 4: {
                        final Bundle request = (Bundle) DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        dekuStub.onControllerRequest(request);
                        return true;
                    }
                    case 5: {
                        // Code 5 stores the treatment state under the lifecycle manager's monitor.
                        final int treatmentInfo = data.readInt();
                        DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        final DekuLifecycleManager lifecycleManager = ((DekuServiceStubImpl) dekuStub).lifecycleManager;
                        // The block locks the lifecycleManager object itself. Any Throwable inside
                        // is logged and not rethrown, so the call returns true even when the
                        // update fails.
                        synchronized (lifecycleManager) {
                            Log.i("DekuLifecycleManager", "sendPlayTreatmentInfo() received");
                            try {
                                SidekickExperimentDbHelper experiment = lifecycleManager.getSidekickExperimentInfoManager();
                                experiment.getClass();
                                // Only the states 0, 1 and 2 are written to the treatment_info
                                // column. For example, a value of 5 logs "Unknown experiment
                                // state: 5" and leaves the column unchanged.
                                if (treatmentInfo != 1 && treatmentInfo != 2 && treatmentInfo != 0) {
                                    int length = String.valueOf(treatmentInfo).length();
                                    Log.e("SidekickExperimentInfoM", new StringBuilder(length + 26).append("Unknown experiment state: ").append(treatmentInfo).toString());
                                } else {
                                    experiment.updateColumn(treatmentInfo, "treatment_info");
                                }
                            } catch (Throwable t) {
                                Log.w("DekuLifecycleManager", "sendPlayTreatmentInfo failed.", t);
                            }
                        }
                        return true;
                    }
                    case 6: {
                        // Any non-zero int reads as true. For example, 7 is stored as 1 in the
                        // sidekick_rendered column, and 0 is stored as 0.
                        final boolean isRendered = data.readInt() != 0;
                        DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        final DekuLifecycleManager lifecycleManager = ((DekuServiceStubImpl) dekuStub).lifecycleManager;
                        synchronized (lifecycleManager) {
                            Log.i("DekuLifecycleManager", "sendSidekickRenderedInfo() received");
                            try {
                                lifecycleManager.getSidekickExperimentInfoManager().updateColumn(isRendered ? 1 : 0, "sidekick_rendered");
                            } catch (Throwable t) {
                                Log.w("DekuLifecycleManager", "sendSidekickRenderedInfo failed.", t);
                            }
                        }
                        return true;
                    }
                    case 7: {
                        // The listener binder is unwrapped the same way as the controller in code
                        // 1, except that a non-local binder is wrapped by the GameStateListener
                        // constructor.
                        final IBinder listenerBinder = data.readStrongBinder();
                        final GameStateListener listener;
                        if (listenerBinder != null) {
                            final IInterface existing = listenerBinder.queryLocalInterface("com.google.android.play.deku.protocol.IGameStateListener");
                            if (existing instanceof GameStateListener) {
                                listener = (GameStateListener) existing;
                            } else {
                                listener = new GameStateListener(listenerBinder);
                            }
                        } else {
                            listener = null;
                        }

                        // The parcel order is binder, then string, then bundle; reading them in
                        // another order would misparse the call.
                        final String subtype = data.readString();
                        final Bundle gameBundle = (Bundle) DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        final DekuLifecycleManager lifecycleManager = ((DekuServiceStubImpl) dekuStub).lifecycleManager;
                        synchronized (lifecycleManager) {
                            try {
                                // A listener is added only with a game state manager and the
                                // activity in the foreground; otherwise the call is accepted and
                                // ignored. A null binder yields a null listener, passed through as is.
                                if (lifecycleManager.getGameStateManager() != null && lifecycleManager.isActivityInForeground()) {
                                    lifecycleManager.getGameStateManager().addListener(listener, subtype, gameBundle);
                                }
                            } catch (Throwable t) {
                                // Failures while adding are sent to logToServer with code 13
                                // instead of propagating.
                                lifecycleManager.logToServer(13, t);
                            }
                        }
                        return true;
                    }
                    case 8: {
                        final IBinder listenerBinder = data.readStrongBinder();
                        final GameStateListener listener;
                        if (listenerBinder != null) {
                            final IInterface existing = listenerBinder.queryLocalInterface("com.google.android.play.deku.protocol.IGameStateListener");
                            if (existing instanceof GameStateListener) {
                                listener = (GameStateListener) existing;
                            } else {
                                listener = new GameStateListener(listenerBinder);
                            }
                        } else {
                            listener = null;
                        }

                        // The string is passed as the second argument to removeListener; the
                        // bundle after it is consumed and discarded.
                        final String extra = data.readString();
                        DekuParcels.readBundle(data);
                        DekuParcels.enforceNoDataAvail(data);
                        final DekuLifecycleManager lifecycleManager = ((DekuServiceStubImpl) dekuStub).lifecycleManager;
                        synchronized (lifecycleManager) {
                            try {
                                // Removal only needs getGameStateManager() to be non-null, while
                                // adding also requires isActivityInForeground().
                                if (lifecycleManager.getGameStateManager() != null) {
                                    lifecycleManager.getGameStateManager().removeListener(listener, extra);
                                }
                            } catch (Throwable t) {
                                // Failures while removing are sent to logToServer with code 14.
                                lifecycleManager.logToServer(14, t);
                            }
                        }
                        return true;
                    }
                    default:
                        return false;
                }
            }
        }
    }

    /**
     * Throws BadParcelableException when any bytes remain unread; zero remaining passes. The
     * message is built by StringConcat.withPrefix from the fixed prefix and the count.
     */
    public static void checkParcelConsumed(Parcel parcel) {
        int avail = parcel.dataAvail();
        if (avail > 0) {
            String str = "Parcel data not fully consumed, unread size: ";
            BadParcelableException throwable = new BadParcelableException(StringConcat.withPrefix(avail, str));
            throw throwable;
        }
    }

    /**
     * Applies the same leftover check as checkParcelConsumed and is the one that type 8 calls; it
     * differs only in building the message through a presized StringBuilder.
     */
    public static void checkParcelFullyRead(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining <= 0) {
            return;
        }

        String msgPrefix = "Parcel data not fully consumed, unread size: ";
        // The extra 45 is the length of the prefix. With 12 bytes remaining, the capacity is 47,
        // exactly the length of the finished message.
        StringBuilder sb = new StringBuilder(String.valueOf(remaining).length() + 45);
        String message = StringBuilders.appendAndBuild(sb, msgPrefix, remaining);

        BadParcelableException exception = new BadParcelableException(message);
        throw exception;
    }
}
