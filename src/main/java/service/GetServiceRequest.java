/*
 * Parcelable service request whose reading and writing both live in MultiParcelCreator: CREATOR
 * reads type 26, and writeToParcel forwards to writeRequest. The two sides share field ids, so a
 * field added here must be added to both, or a written request will not read back the same.
 */
package service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * A service request: read by MultiParcelCreator type 26 and written by
 * MultiParcelCreator.writeRequest, with the same field ids on both sides.
 */
public class GetServiceRequest implements Parcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new MultiParcelCreator(26);
    /**
     * Shared empty arrays that can stand in for null scopes or features.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];
    /**
     * version, flags, uid, allowAuthUi and authApiVersion are fixed at construction; the other
     * fields stay writable afterwards.
     */
    public final int version;
    public final int flags;
    public final int uid;
    public String packageName;
    public IBinder binder;
    public Scope[] scopes;
    public Bundle extras;
    public Account account;
    public Feature[] features;
    public Feature[] optionalFeatures;
    public final boolean allowAuthUi;
    public final int authApiVersion;
    public boolean includeAuth;
    public String callingPackage;

    public GetServiceRequest(int version, int flags, int uid, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] features, Feature[] optionalFeatures, boolean allowAuthUi, int authApiVersion, boolean includeAuth, String callingPackage) {
        this.version = version;
        this.flags = flags;
        this.uid = uid;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.allowAuthUi = allowAuthUi;
        this.authApiVersion = authApiVersion;
        this.includeAuth = includeAuth;
        this.callingPackage = callingPackage;
    }

    @Override
    public int describeContents() {
        // Zero, so the request declares that it holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel flags are passed through unchanged.
        MultiParcelCreator.writeRequest(this, parcel, flags);
    }
}
