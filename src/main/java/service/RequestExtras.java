package service;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

/**
 * Connection extras read by MultiParcelCreator (type 24); the fields are set after construction.
 */
public class RequestExtras {
    public Bundle extras;
    public Feature[] features;
    public int type;
    public ConnectionTelemetryConfiguration options;
}
