/*
 * Bridges the Android service connection for `owner`. On connect it wraps the binder as a
 * `ServiceBrokerProxy` and stores it as `owner.broker` under `owner.lock`. It then posts message
 * 7, carrying the service id and a `ConnectionCallback`, to the owner's handler. On disconnect it
 * clears the broker under the same lock and posts message 6. A null binder is passed to
 * `handleNullBinding` instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionHandler implements ServiceConnection {

   public final ServiceClient owner;

   public final int serviceId;

   public ServiceConnectionHandler(ServiceClient owner, int serviceId) {
      this.owner = owner;
      this.serviceId = serviceId;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      ServiceClient owner = this.owner;
      if (binder == null) {
         ServiceClient.handleNullBinding(owner);
         return;
      }

      // The broker is written under the owner's lock, which is also taken when it is cleared on
      // disconnect.
      synchronized(owner.lock) {
         owner = this.owner;
         ServiceBrokerProxy token;
         // Returns the local implementation when the binder lives in this process; otherwise a
         // proxy wraps the raw binder.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
         if (localInterface != null && localInterface instanceof ServiceBrokerProxy) {
            token = (ServiceBrokerProxy)localInterface;
         } else {
            token = new ServiceBrokerProxy(binder);
         }

         owner.broker = token;
      }

      owner = this.owner;
      int serviceId = this.serviceId;
      ConnectionCallback callback = new ConnectionCallback(owner, 0);
      Handler handler = owner.handler;
      // Message 7 carries the service id in `arg1`, -1 in `arg2` and the callback as `obj`; it is
      // posted after the lock is released.
      handler.sendMessage(handler.obtainMessage(7, serviceId, -1, callback));
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      synchronized(this.owner.lock) {
         ServiceClient owner2 = this.owner;
         owner2.broker = null;
      }

      Handler handler = this.owner.handler;
      // Message 6 carries the service id and 1, and has no payload.
      handler.sendMessage(handler.obtainMessage(6, this.serviceId, 1));
   }
}
