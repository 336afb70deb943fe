// Stand-in for the Play Store's Deku broker service (action
// com.google.android.play.deku.action.BIND_DEKU_BROKER_SERVICE, package com.android.vending): it
// takes the app's controller callback, hands it a controller, and records what the controller is
// told, one "name argument" line per transaction. tell() sends the callback a code of its own.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class DekuBrokerStandIn extends Service {
    private static final String BROKER = "com.google.android.play.deku.protocol.IDekuBrokerService";
    private static final String CONTROLLER = "com.google.android.play.deku.protocol.IDekuServiceController";
    private static final String CALLBACK =
            "com.google.android.play.deku.protocol.IDekuServiceControllerCallback";
    private static final String[] NAMES = {"", "onWindowUpdated", "logError", "onActivityCreated",
        "onActivityStarted", "onActivityResumed", "onActivityPaused", "onActivityStopped",
        "onActivityDestroyed", "onDisplayChanged"};

    private final List<String> calls = new ArrayList<>();
    private IBinder callback;

    private final Binder controller = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code <= 0 || code >= NAMES.length) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(CONTROLLER);
            String arg;
            if (code == 1) {
                data.readStrongBinder();
                Bundle bundle = readBundle(data);
                arg = bundle == null ? null : bundle.getString("activityName");
            } else if (code == 2) {
                arg = data.readInt() + " " + data.readString();
            } else if (code == 9) {
                Rect bounds = data.readInt() == 0 ? null : Rect.CREATOR.createFromParcel(data);
                arg = bounds + " " + data.readInt();
            } else {
                arg = data.readString();
            }
            record(NAMES[code] + " " + arg);
            return true;
        }
    };

    private final Binder broker = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(BROKER);
            IBinder registered = data.readStrongBinder();
            Bundle bundle = readBundle(data);
            record("register " + (bundle == null ? null : bundle.getString("packageName")));
            synchronized (DekuBrokerStandIn.this) {
                callback = registered;
            }
            // A Play version above 0: resumes come as code 5.
            Bundle handshake = new Bundle();
            handshake.putInt("dekuPlayVersion", 1);
            Parcel out = Parcel.obtain();
            try {
                out.writeInterfaceToken(CALLBACK);
                out.writeStrongBinder(controller);
                out.writeInt(1);
                handshake.writeToParcel(out, 0);
                registered.transact(1, out, null, IBinder.FLAG_ONEWAY);
            } finally {
                out.recycle();
            }
            return true;
        }
    };

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    private synchronized void record(String call) {
        calls.add(call);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return broker;
    }

    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Sends the registered callback code with an int and no bundle (2 error, 5 treatment, 6 rendered). */
    public boolean tell(int code, int value) throws RemoteException {
        IBinder target;
        synchronized (this) {
            target = callback;
        }
        if (target == null) {
            return false;
        }
        Parcel out = Parcel.obtain();
        try {
            out.writeInterfaceToken(CALLBACK);
            out.writeInt(value);
            out.writeInt(0);
            return target.transact(code, out, null, IBinder.FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
    }
}
