/*
 * Server side of a Binder interface whose calls go to UnusedAppRestrictionsBackportService.
 * onTransact checks the interface token and answers descriptor queries. For transaction 1 it reads
 * a callback binder, using the local object in-process or a proxy otherwise, and then calls the
 * service.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsStub extends Binder implements IUnusedAppRestrictionsInterface {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService unusedAppRestrictionsBackportService) {
        super();
        this.service = unusedAppRestrictionsBackportService;
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object directly, without a proxy.
        attachInterface(this, IUnusedAppRestrictionsInterface.i);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = IUnusedAppRestrictionsInterface.i;
        // 1 through 16777215 is the range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION;
        // such calls must carry the interface token, or enforceInterface throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, and the reply is just the descriptor
        // string.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        IBinder readStrongBinder = data.readStrongBinder();
        IUnusedRestrictions callback = null;
        if (readStrongBinder == null) {
            callback = null;
        } else {
            IInterface localInterface = readStrongBinder.queryLocalInterface(IUnusedRestrictions.h);
            if (localInterface == null || !(localInterface instanceof IUnusedRestrictions)) {
                UnusedRestrictionsProxy unusedRestrictionsProxy = new UnusedRestrictionsProxy();
                unusedRestrictionsProxy.j = readStrongBinder;
                callback = unusedRestrictionsProxy;
            } else {
                callback = (IUnusedRestrictions) localInterface;
            }
        }
        // A null callback binder ends the call as handled, without reaching the service.
        if (callback == null) {
            return true;
        }
        this.service.a();
        return true;
    }
}
