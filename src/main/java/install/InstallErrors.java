/*
 * Static lookup tables filled once during class initialization. Both maps are keyed by the same
 * InstallErrorCode int, and add writes each code to both at once, so through add they always share
 * their key sets. A code that is not registered gives null from either map's get.
 */
package install;

import com.google.android.play.core.install.model.InstallErrorCode;

import java.util.HashMap;

/**
 * Text for the in-app update install error codes: a short description and the name of the
 * InstallErrorCode constant, which InstallException uses as the anchor of its reference link.
 */
public final class InstallErrors {
    /**
     * Public, mutable HashMaps, read by code value.
     */
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        // Each constant is paired with its own name string, so codeNames.get(ERROR_UNKNOWN) yields
        // "ERROR_UNKNOWN".
        add(InstallErrorCode.ERROR_UNKNOWN, "ERROR_UNKNOWN", "An unknown error occurred.");
        add(InstallErrorCode.ERROR_API_NOT_AVAILABLE, "ERROR_API_NOT_AVAILABLE", "The update API is not available on this device.");
        add(InstallErrorCode.ERROR_INVALID_REQUEST, "ERROR_INVALID_REQUEST", "The request is invalid.");
        add(InstallErrorCode.ERROR_INSTALL_UNAVAILABLE, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        add(InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED, "ERROR_INSTALL_NOT_ALLOWED", "The install is not allowed in the device's current state.");
        add(InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT, "ERROR_DOWNLOAD_NOT_PRESENT", "The install was asked for before the download finished.");
        add(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, "ERROR_PLAY_STORE_NOT_FOUND", "No supported store app is installed.");
        add(InstallErrorCode.ERROR_APP_NOT_OWNED, "ERROR_APP_NOT_OWNED", "The app was not installed from the store by this user.");
        add(InstallErrorCode.ERROR_INTERNAL_ERROR, "ERROR_INTERNAL_ERROR", "An internal error happened in the store.");
    }

    /**
     * Registering a code twice overwrites both of its entries, and the later call wins.
     */
    private static void add(int code, String name, String message) {
        codeNames.put(code, name);
        messages.put(code, message);
    }
}
