/*
 * Runs one event through the engine in a fixed order: marks it current, updates the session unless
 * a setting disables that, processes it with endTime, then notifies the engine of the change from
 * pendingEvent.
 */
package measurement.service;

import com.google.android.gms.internal.measurement.DisabledFeatureFlag;

public final class ProcessEventRunnable implements Runnable {
  public final AppEvent event;
  public final long startTime;
  public final long endTime;
  public final boolean onDemand;
  public final AppEvent pendingEvent;
  public final MeasurementEngine engine;

  public ProcessEventRunnable(
      MeasurementEngine engine,
      AppEvent event,
      long startTime,
      long endTime,
      boolean onDemand,
      AppEvent pendingEvent) {
    this.event = event;
    this.startTime = startTime;
    this.endTime = endTime;
    this.onDemand = onDemand;
    this.pendingEvent = pendingEvent;

    this.engine =  engine;
  }

  @Override
  public final void run() {
    AppEvent event = this.event;
    MeasurementEngine engine = this.engine;
    engine.setCurrentEvent(event);
    DisabledFeatureFlag.isEnabled();
    // The session update uses startTime while processEvent uses endTime; when SKIP_SESSION_UPDATE
    // reads true the session is left untouched and only processing and notification run.
    if (!((MeasurementConfig)engine.owner).settings.getBoolean(null, FeatureFlags.SKIP_SESSION_UPDATE)) {
        engine.updateSession(false, this.startTime);
    }
    MeasurementEngine.processEvent(engine, this.event, this.endTime, true, this.onDemand);
    MeasurementEngine.notifyEventChanged(engine, this.event, this.pendingEvent);
  }
}
