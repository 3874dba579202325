/*
 * Gets the advertising id by binding the Google Play services identifier service and making one
 * raw binder call. The binder arrives on the connection callback and is handed to the calling
 * thread through a one-slot queue. The caller waits up to 10 s for it, then reads an exception
 * header and a string from the reply. The service is unbound on every path out of the bind, and
 * every failure surfaces as a thrown exception.
 */
package com.zalvezo.earnrealmoney.helpers.advertising;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Fallback read of the advertising id straight from the Google Play services' identifier service,
 * for when AdvertisingIdClient gives none. Throws where the service is not there.
 */
public final class googleid {

    /**
     * Holds the id string as read from the reply; it is null if the reply carried a null string.
     */
    public static final class AdInfo {
        private final String advertisingId;

        AdInfo(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public String getId() {
            return advertisingId;
        }
    }

    public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
        // getPackageInfo throws NameNotFoundException when the Play Store package is not
        // installed, which ends the call before any binding.
        context.getPackageManager().getPackageInfo("com.android.vending", 0);

        // Capacity 1: only the first binder offered is kept for the waiting thread.
        final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // offer does not block, so the callback returns at once even if a binder is
                // already queued.
                queue.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // bindService returning false means no connection will come, so waiting would only time
        // out.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("Google Play connection failed");
        }
        try {
            // Connection callbacks are delivered on the main thread, so this wait has to run on
            // another thread or the binder would never arrive in time.
            IBinder binder = queue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IllegalStateException("Google Play connection timed out");
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token must match the one the service checks before it answers.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // readException rethrows an exception the service wrote into the reply; only after
                // it does the reply hold the id string.
                reply.readException();
                return new AdInfo(reply.readString());
            } finally {
                reply.recycle();
                data.recycle();
            }
        } finally {
            // Unbinding sits in the outer finally, so it also runs after a timeout or a failed
            // transaction.
            context.unbindService(connection);
        }
    }
}
