/*
 * Binder proxy that passes its binder, descriptor and flags unchanged to RemoteProxy and adds no
 * members.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy extends RemoteProxy implements IInterface {
   public ServiceProxy(IBinder binder, String descriptor, int flags) {
      super(binder, descriptor, flags);
   }
}
