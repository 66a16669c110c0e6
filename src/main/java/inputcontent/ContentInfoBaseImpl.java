/*
 * Immutable value holder whose constructor stores the three references exactly as given, with no
 * checks, so any of them may be null. All fields are public and final.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Rich content committed by a keyboard, below API 25 (InputContentInfoCompat's base
 * implementation, which the library keeps private): the content uri, its description and the
 * optional link.
 */
public final class ContentInfoBaseImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
