/*
 * Links each app-level WebView feature to the provider's feature-name string and says whether the
 * provider reported that name.
 */
package app.wrap;

import java.util.HashSet;
import java.util.Set;

/**
 * WebView features that the installed WebView may support; supportedFeatures holds the names the
 * provider reported.
 */
public enum WebViewFeature {
    MESSAGE_PAYLOAD("WEB_MESSAGE_ARRAY_BUFFER");

    /**
     * The set starts empty, so isSupported returns false for every feature until names are added
     * to it.
     */
    public static final Set<String> supportedFeatures = new HashSet<>();

    public final String featureName;

    WebViewFeature(String featureName) {
        this.featureName = featureName;
    }

    public boolean isSupported() {
        return supportedFeatures.contains(featureName);
    }
}
