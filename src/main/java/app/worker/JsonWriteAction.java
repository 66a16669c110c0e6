/*
 * Callback that writes content into a given JsonWriter and may throw IOException.
 */
package app.worker;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWriteAction {
    void writeJson(JsonWriter writer) throws IOException;
}
