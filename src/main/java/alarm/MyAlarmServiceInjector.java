package alarm;

/**
 * Hilt injector of MyAlarmService (MyAlarmService_GeneratedInjector), implemented by the service
 * component (alarmclock.di.ServiceComponent); a cast target only.
 */
public interface MyAlarmServiceInjector {
}
