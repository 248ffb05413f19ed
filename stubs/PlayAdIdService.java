/*
 * Stand-in for the Play services advertising id service, an ad service that is not rebuilt: a
 * plain Binder that answers transaction 1 with an id it made and transaction 2 with its limit
 * flag, and one call that registers it in the running Robolectric application.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public class PlayAdIdService extends Binder {

    private static final String DESCRIPTOR =
            "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public final String adId = UUID.randomUUID().toString();

    public boolean limited;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(adId);
        } else {
            reply.writeInt(limited ? 1 : 0);
        }
        return true;
    }

    /** Installs com.android.vending and binds this service to the ad id Intent. */
    public void register(Application application) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(application.getPackageManager()).installPackage(store);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), this);
    }
}
