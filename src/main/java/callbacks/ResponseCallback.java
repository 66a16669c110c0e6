/*
 * A one-method error hook that receives the failure as an Exception.
 */
package callbacks;

/** Told when a request (com.google.android.gms.internal.ads.NetworkRequest) fails. */
public interface ResponseCallback {
    void onErrorResponse(Exception error);
}
