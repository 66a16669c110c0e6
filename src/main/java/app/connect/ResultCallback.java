/*
 * Single-method callback that receives a ConnectionResult when one is delivered.
 */
package app.connect;

import com.google.android.gms.common.ConnectionResult;

public interface ResultCallback {
    void onResult(ConnectionResult result);
}
