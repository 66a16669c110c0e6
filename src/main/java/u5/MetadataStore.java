/*
 * Both writers turn their data into JSON text and hand it to write, which replaces the whole file
 * each time. Each session's files sit in a folder named after the session id, which FileLocator
 * creates on demand.
 */
package u5;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * The metadata store of sessions: files locates a session's files, writeKeys writes its keys,
 * writeRollouts its rollouts; UTF_8 is the files' charset.
 */
public class MetadataStore {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final FileLocator files;

    public MetadataStore(File root) {
        this.files = new FileLocator(root);
    }

    public void writeKeys(String sessionId, Map<String, Object> keys, boolean internal) {
        // internal chooses the file name, internal-keys or keys, inside the session's folder next
        // to rollouts-state.
        write(files.sessionFile(sessionId, internal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public void writeRollouts(String sessionId, List<?> rollouts) {
        write(files.sessionFile(sessionId, "rollouts-state"), new JSONArray(rollouts).toString());
    }

    private static void write(File file, String text) {
        // FileOutputStream truncates an existing file, so each write replaces earlier content.
        // Try-with-resources closes the writer even when the write throws.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(text);
        } catch (IOException ignored) {
        }
    }

    /** Places each session's files in a folder of its own under the root. */
    public static class FileLocator {
        public final File root;

        public FileLocator(File root) {
            this.root = root;
        }

        public File sessionFile(String sessionId, String name) {
            File folder = new File(root, sessionId);
            // mkdirs also creates a missing root. Its result is not checked, so a folder that
            // cannot be made shows up only as an IOException in write.
            folder.mkdirs();
            return new File(folder, name);
        }
    }
}
