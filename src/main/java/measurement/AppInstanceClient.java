/*
 * A single lookup by app id; the implementer chooses the result type.
 */
package measurement;

/**
 * Looks up the app-instance records stored for an app id (QueryCallable kind 4).
 */
public interface AppInstanceClient {
    Object fetchByAppId(String appId);
}
