package alarm;

/**
 * Hilt injector of AlarmReceiver (AlarmReceiver_GeneratedInjector): the application component
 * (alarmclock.di.AppComponent) implements it. AlarmReceiver injects its repository itself, so the
 * type is only a cast target.
 */
public interface AlarmReceiverInjector {
}
