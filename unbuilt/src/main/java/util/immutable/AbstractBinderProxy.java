/*
 * Base for client-side Binder proxies. newRequestParcel starts a request that carries the
 * interface descriptor, and transactAndReadException sends it and returns the reply after
 * rethrowing any exception the remote side wrote into it.
 */
package util.immutable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder 代理抽象类 */
public abstract class AbstractBinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AbstractBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * 创建请求 parcel
     *
     * <p>该parcel已写入接口标记，子类只需添加参数即可。
     */
    public final Parcel newRequestParcel() {
        var parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * 执行事务并检查异常
     */
    public final android.os.Parcel transactAndReadException(
            android.os.Parcel data, int code) throws RemoteException {
        var reply = android.os.Parcel.obtain();
        try {
            // Flag 0 makes this a normal two-way call that waits for the reply.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it afterwards; the
            // returned reply belongs to the caller to recycle.
            data.recycle();
        }
        return reply;
    }
}
