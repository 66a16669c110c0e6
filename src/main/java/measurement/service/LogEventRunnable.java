/*
 * Holds the arguments of one event-logging call so it can be handed off as a Runnable and later
 * forwarded unchanged to MeasurementEngine.logEvent.
 */
package measurement.service;

import android.os.Bundle;

public final class LogEventRunnable implements Runnable {
  public final String name;
  public final String origin;
  public final long timestamp;
  public final Bundle params;
  public final boolean internal;
  public final boolean persist;
  public final boolean fromUser;
  public final MeasurementEngine engine;

  public LogEventRunnable(
      MeasurementEngine engine,
      String name,
      String origin,
      long timestamp,
      Bundle params,
      boolean internal,
      boolean persist,
      boolean fromUser) {
    this.name = name;
    this.origin = origin;
    this.timestamp = timestamp;
    this.params = params;
    this.internal = internal;
    this.persist = persist;
    this.fromUser = fromUser;

    this.engine = engine;
  }

  @Override
  public final void run() {
    String name = this.name;
    Bundle params = this.params;
    boolean internal = this.internal;
    boolean persist = this.persist;
    // Every field is final and set once in the constructor, so each run repeats the same call;
    // params is the caller's Bundle reference, so later changes to it are visible here.
    engine.logEvent(name, this.origin, this.timestamp, params, internal, persist, this.fromUser);
  }
}
