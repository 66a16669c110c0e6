package app.connect;

import java.util.Set;

import common.FeatureInfo;

import client.ConnectCallbacks;
import client.ServiceCallbacks;
import client.SignOutCallbacks;

/**
 * Connection contract. connect and getRemoteService report their outcome through the supplied
 * callbacks instead of returning it.
 */
public interface ServiceClient {

    void disconnect(String reason);

    void connect(ConnectCallbacks connectionCallbacks);

    void disconnect();

    String getLastDisconnectMessage();

    Set getFeatures();

    FeatureInfo[] getAvailableFeatures();

    boolean isConnected();

    boolean isConnecting();

    void onUserSignOut(SignOutCallbacks onSignOutCompleteCallback);

    void getRemoteService(ServiceCallbacks callbacks, Set scopes);

    int getMinApkVersion();

    boolean requiresSignIn();

    boolean requiresGooglePlayServices();

    String getEndpointPackageName();
}
