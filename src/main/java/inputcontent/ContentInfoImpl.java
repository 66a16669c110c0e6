/*
 * Wraps the three values in a platform InputContentInfo at construction. That constructor exists
 * only from API 25, so this class must not be instantiated on older devices.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Rich content committed by a keyboard, on API 25 and later (InputContentInfoCompat's API 25
 * implementation, which the library keeps private): the platform InputContentInfo.
 */
public final class ContentInfoImpl {
    public final InputContentInfo info;

    public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
