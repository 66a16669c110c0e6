/*
 * Keeps a reference to the Application, so the client it describes can reach app-wide context.
 */
package appservice;

import android.app.Application;

/**
 * A client bound to the application, made by TaggedDelegate.createInstance.
 */
public class AppClient {
    public final Application application;

    public AppClient(Application application) {
        this.application = application;
    }
}
