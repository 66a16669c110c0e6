/*
 * Exception for an install error code, carrying a Status whose message names the code and, when it
 * is known, its description.
 */
package app.connect;

import com.google.android.gms.common.api.Status;

import install.InstallErrors;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends StatusException {
    public InstallException(Status status) {
        super(status);
    }

    /**
     * Builds "Install Error(code): text". The text is the description plus a reference-page link
     * keyed by the code's name, and it is filled in only when the code is in both InstallErrors
     * maps; otherwise it is empty.
     */
    private static String describeError(int i) {
        Locale locale = Locale.getDefault();
        Integer valueOf = Integer.valueOf(i);
        HashMap<Integer, String> hashMap = InstallErrors.messages;
        HashMap<Integer, String> codeNames;

        String errorName = hashMap.containsKey(valueOf)
                && (codeNames = InstallErrors.codeNames).containsKey(valueOf)
                ? hashMap.get(valueOf) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + codeNames.get(valueOf) + ")"
                : "";

        return String.format(locale, "Install Error(%d): %s", valueOf, errorName);
    }

    /**
     * super must run before the zero check, so a code of 0 still builds its message and only then
     * throws IllegalArgumentException.
     */
    public InstallException(int errorCode) {
        super(new Status(errorCode, describeError(errorCode), null));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }
}
