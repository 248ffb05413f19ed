/*
 * Reads the advertising id and its limit-ad-tracking flag directly from the Google Play services
 * identifier service, by binding to it and making two raw Binder transactions. getAdInfo binds,
 * then blocks until AdServiceConnection receives the binder. It wraps the binder in AdIdInterface
 * for the two calls and unbinds whether they succeed or throw. It has to run off the main thread,
 * because it waits for a connection callback that Android delivers on the main thread.
 */
package com.renvolio.secure.installagent.utils.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient {

    public static AdIdInfo getAdInfo(Context context)
            throws Exception {
        // Waiting on the main thread would block the very thread that delivers onServiceConnected,
        // so the call is refused outright.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Cannot be called from the main thread");
        }
        // Throws NameNotFoundException when the Play Store package is not installed, which ends
        // the call before any binding.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);
        AdServiceConnection serviceConnection = new AdServiceConnection();
        Intent intent = new Intent(
                "com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false result means the service could not be bound; the IOException reports this.
        boolean connected = context.bindService(intent, serviceConnection,
                Context.BIND_AUTO_CREATE);
        if (!connected) {
            throw new IOException("Google Play connection failed");
        }
        try {
            // takeBinder blocks until onServiceConnected puts the binder in the queue; the id is
            // read before the flag.
            AdIdInterface adInterface = new AdIdInterface(serviceConnection.takeBinder());
            return new AdIdInfo(adInterface.getId(), adInterface.isLimitAdTrackingEnabled(true));
        } finally {
            context.unbindService(serviceConnection);
        }
    }

    private static final class AdIdInterface implements IInterface {

        private IBinder binder;

        public AdIdInterface(IBinder binder) {
            this.binder = binder;
        }

        /**
         * Writes the given flag as 1 or 0 after the interface token; a non-zero reply means limit
         * ad tracking is on.
         */
        public boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(paramBoolean ? 1 : 0);
                // Transaction 2 asks for the limit-ad-tracking flag
                binder.transact(2, data, reply, 0);
                // Rethrows any exception the service wrote into the reply before the result is
                // read.
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Transaction 1 asks for the advertising id
                binder.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    private static final class AdServiceConnection implements ServiceConnection {
        /**
         * Set by takeBinder, so each connection hands out its binder only once.
         */
        boolean taken = false;

        /**
         * Capacity 1 holds the single binder from onServiceConnected until takeBinder removes it.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(
                1);

        public IBinder takeBinder() throws InterruptedException {
            if (taken) throw new IllegalStateException();
            taken = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder iBinder) {
            try {
                // put blocks only while the queue already holds a binder.
                binderQueue.put(iBinder);
            } catch (InterruptedException e) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }


    }

    /**
     * Immutable pair of the advertising id and the limit-ad-tracking flag, as returned by
     * getAdInfo.
     */
    public static final class AdIdInfo {
        private final String advertisingId;

        private final boolean limited;

        AdIdInfo(String advertisingId, boolean limited) {
            this.advertisingId = advertisingId;
            this.limited = limited;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        public boolean isLimited() {
            return limited;
        }
    }
}
