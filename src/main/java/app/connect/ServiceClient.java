/*
 * Contract for a client of a remote service: connecting with progress callbacks, disconnecting
 * with or without a reason, and reporting connection state and features. It also fetches the
 * remote service for an account accessor and a scope set, and declares sign-in, Play services and
 * minimum APK requirements.
 */
package app.connect;

import java.util.Set;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

public interface ServiceClient {

    void disconnect(String reason);

    void connect(BaseGmsClient.ConnectionProgressReportCallbacks connectionCallbacks);

    void disconnect();

    String getLastDisconnectMessage();

    Set getFeatures();

    Feature[] getAvailableFeatures();

    boolean isConnected();

    boolean isConnecting();

    void onUserSignOut(BaseGmsClient.SignOutCallbacks onSignOutCompleteCallback);

    void getRemoteService(IAccountAccessor callbacks, Set scopes);

    int getMinApkVersion();

    boolean requiresSignIn();

    boolean requiresGooglePlayServices();

    String getEndpointPackageName();
}
