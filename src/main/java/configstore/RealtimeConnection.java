/*
 * Holds the retry budget of a realtime connection and static helpers for its HTTP handling:
 * closing a connection, sorting status codes and reading a body into one string.
 * updateBackoffMetadata turns the retries that remain into a failure count and, through
 * FetchMetadata, stores a backoff that grows by one minute per failure. StreamHandler reads a
 * connection's input to its end.
 */
package configstore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

/** The realtime-update connection of the copied remote-config code, with its retry state. */
public class RealtimeConnection {
    public boolean inProgress;
    /**
     * Starts at the same 8 that updateBackoffMetadata subtracts from; each backoff update
     * decrements it.
     */
    public int retriesRemaining = 8;
    public final FetchMetadata fetchMetadata;
    public final Object clock = new Object();

    public RealtimeConnection(FetchMetadata fetchMetadata) {
        this.fetchMetadata = fetchMetadata;
    }

    public static void closeConnection(HttpURLConnection connection) {
        // Accepts null and then does nothing.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** 408, 429 and 502 to 504 are worth another try. */
    public static boolean isRetryableStatus(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String readErrorBody(InputStream stream) {
        if (stream == null) {
            return "";
        }
        StringBuilder body = new StringBuilder();
        // readLine strips line endings, so lines are joined with no separator. try-with-resources
        // closes the stream, and an IOException midway returns what was read so far.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
        } catch (IOException e) {
            return body.toString();
        }
        return body.toString();
    }

    public StreamHandler createStreamHandler(HttpURLConnection connection) {
        return new StreamHandler(connection);
    }

    public synchronized void updateBackoffMetadata(Date now) {
        // Example: with 8 retries left, the first call leaves 7, giving 1 failure and a 60-second
        // backoff. Once the counter goes below zero, max clamps it to 0, so failures stays 8 and
        // the backoff stays 8 minutes.
        int failures = 8 - Math.max(0, --retriesRemaining);
        fetchMetadata.setBackoff(failures, new Date(now.getTime() + 60000L * failures));
    }

    public void onConnectionError() {
        // Spends the whole budget, so the next backoff update counts 8 failures.
        retriesRemaining = 0;
    }

    public void scheduleReconnect() {
    }

    /** Reads the update stream of an open connection until it ends. */
    public static final class StreamHandler {
        public final HttpURLConnection connection;

        public StreamHandler(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            // Reading only drains the stream; the returned text is thrown away, and an IOException
            // from getInputStream reaches the caller.
            readErrorBody(connection.getInputStream());
        }
    }
}
