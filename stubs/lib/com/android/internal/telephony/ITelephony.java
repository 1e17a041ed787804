/*
 * Compile stand-in for the hidden framework interface com.android.internal.telephony.ITelephony
 * (an AIDL interface of the phone process). SDK 35's android.jar does not contain it, but
 * MainPresenter.endCall() refers to ITelephony.Stub.asInterface(IBinder) and endCall(). This file
 * only makes that code compile: asInterface returns the binder's local ITelephony if it has one and
 * null otherwise (no remote proxy), so endCall() is never reached through a remote binder.
 */
package com.android.internal.telephony;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITelephony extends IInterface {

    boolean endCall() throws RemoteException;

    abstract class Stub extends Binder implements ITelephony {
        private static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";

        public static ITelephony asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITelephony) return (ITelephony) local;
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
