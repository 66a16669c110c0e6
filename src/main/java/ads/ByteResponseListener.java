/*
 * Empty subclass of pf, the response listener type that ByteArrayRequest keeps.
 */
package ads;

import com.google.android.gms.internal.ads.pf;

public final class ByteResponseListener extends pf {
}
