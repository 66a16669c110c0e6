/*
 * Empty marker interface implemented by AppComponent; it declares no methods.
 */
package alarmclock.di;

public interface ComponentMarker {
}
