/*
 * An HTTP request that carries an optional body and header map, decodes the response bytes into
 * text using the charset from the Content-Type header, and hands that text to two listeners.
 * parseNetworkResponse turns raw bytes into a ParsedResponse with a cache entry from du.z.
 * deliverResponse casts its result to a String and gives it first to the zzl listener, then to the
 * ByteResponseListener. The zzl and zzx overrides supply the headers and body.
 */
package ads;

import response.ParsedResponse;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.internal.ads.CacheEntry;
import com.google.android.gms.internal.ads.NetworkRequest;
import com.google.android.gms.internal.ads.NetworkResponse;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.pf;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import callbacks.ResponseCallback;

public final class ByteArrayRequest extends NetworkRequest {

    public final zzl listener;

    public final byte[] body;

    public final Map headers;

    public final Object lock = new Object();

    public final ByteResponseListener responseListener;

    public ByteArrayRequest(int method, String url, ByteResponseListener responseListener, ResponseCallback errorCallback, byte[] body, Map headers, zzl listener) {
        super(method, url, errorCallback);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
        this.responseListener = responseListener;
    }


    @Override
    public final ParsedResponse parseNetworkResponse(NetworkResponse bypass) {

        String parsedData;

        try {
            Map headers0 = bypass.headers;
            String encoding = "ISO-8859-1";
            if (headers0 != null) {
                String contentType = (String) headers0.get("Content-Type");
                if (contentType != null) {
                    // For "text/html; charset=UTF-8" the parts are "text/html" and "
                    // charset=UTF-8". Part 0 is skipped, and the trimmed second part splits into
                    // charset and UTF-8, so encoding becomes UTF-8. The key match is
                    // case-sensitive and the first charset parameter wins.
                    String[] split = contentType.split(";", 0);
                    for (int i = 1; i < split.length; ++i) {
                        String[] split2 = split[i].trim().split("=", 0);
                        if (split2.length == 2 && split2[0].equals("charset")) {
                            encoding = split2[1];
                            break;
                        }
                    }
                }
            }
            parsedData = new String(bypass.data, encoding);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            parsedData = new String(bypass.data);
        }

        CacheEntry cache = du.z(bypass);
        final ParsedResponse parsedResponse = new ParsedResponse(parsedData, cache);
        return parsedResponse;
    }

    @Override
    public final void deliverResponse(Object result) {
        // A result that is not a String throws ClassCastException here, before either listener
        // runs.
        String text = (String) result;
        listener.zzg(text);
        pf r;
        // The lock guards only the read of the listener field; the callback runs after the lock is
        // released.
        synchronized (lock) {
            r = responseListener;
        }

        r.b(text);
    }

    @Override
    public final Map zzl() {
        Map headerMap = this.headers;
        // Null headers become an immutable empty map, so callers never get null.
        if (headerMap == null) {
            Map emptyHeaders = Collections.emptyMap();


            return emptyHeaders;
        } else {
            return headerMap;
        }
    }

    @Override
    public final byte[] zzx() {
        byte[] bodyBytes = this.body;
        return bodyBytes == null ? null : bodyBytes;
    }
}
