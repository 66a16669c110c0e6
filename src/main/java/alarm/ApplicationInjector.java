/*
 * Its one method takes the application instance to inject into; the component supplies the body.
 */
package alarm;

import com.norsadex.sleep.utils.MyApplication;

/**
 * Hilt injector of the application (MyApplication_GeneratedInjector), implemented by
 * alarmclock.di.AppComponent. MyApplication has no injected fields.
 */
public interface ApplicationInjector {
    void injectMyApplication(MyApplication myApplication);
}
