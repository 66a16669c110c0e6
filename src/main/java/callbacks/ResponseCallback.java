package callbacks;

/** Told when a request (com.google.android.gms.internal.ads.D3_2) fails. */
public interface ResponseCallback {
    void onErrorResponse(Exception error);
}
