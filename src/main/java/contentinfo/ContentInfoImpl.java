/*
 * Lets callers read a ContentInfo's parts through one interface, and get the wrapped platform
 * object back when a platform API needs it.
 */
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * A view of a platform ContentInfo: its clip, flags and source, and the wrapped object itself.
 */
public interface ContentInfoImpl {
    ClipData getClip();

    int getFlags2();

    ContentInfo getWrapped();

    int getSource();
}
