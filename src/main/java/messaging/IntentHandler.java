/*
 * A one-method contract; the implementer decides what each delivered intent does.
 */
package messaging;

import android.content.Intent;

/** Handles an intent delivered to the copied messaging service code. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
