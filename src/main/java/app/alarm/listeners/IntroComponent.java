/*
 * Marker type for the intro activity's generated component, cast in ContextListener.
 */
package app.alarm.listeners;

public interface IntroComponent {}
