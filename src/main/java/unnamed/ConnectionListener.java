/*
 * Callback pair for a connection becoming available or being suspended with an int cause.
 */
package unnamed;

public interface ConnectionListener {
   void onConnected();

   void onConnectionSuspended(int cause);
}
