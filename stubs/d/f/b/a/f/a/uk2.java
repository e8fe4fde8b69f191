// Stand-in for Google Mobile Ads' settings service interface (plain, no real service: every call does nothing).
package d.f.b.a.f.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaae;

/**
 * The ads settings service. Calls are declared to throw RemoteException like the real remote service.
 */
public class uk2 {

    /** Sets the adapter creator. */
    public void Z0(ua creator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    /** Registers the init listener for an app id. */
    public void E7(String appId, ObjectWrapper<?> listener) throws RemoteException {
    }

    /** Sets the request configuration. */
    public void D1(zzaae configuration) throws RemoteException {
    }
}
