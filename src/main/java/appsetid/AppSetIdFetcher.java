/*
 * Treats one source of the App Set ID as an asynchronous Play services Task.
 */
package appsetid;

import com.google.android.gms.tasks.Task;

/**
 * A source of the App Set ID.
 */
public interface AppSetIdFetcher {
    Task<Object> fetch();
}
