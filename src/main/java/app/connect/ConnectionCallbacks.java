/*
 * Callbacks for a connection becoming ready or being suspended, with an integer reason.
 */
package app.connect;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int reason);
}
