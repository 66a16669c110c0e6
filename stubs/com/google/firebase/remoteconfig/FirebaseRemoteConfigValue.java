package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config (firebase-config is not served here): one value and where it came from. */
public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    /** FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT or VALUE_SOURCE_REMOTE. */
    int getSource();
}
