/*
 * Declares the remote calls of a measurement service reached through Binder, covering event
 * logging, user properties, conditional properties, sessions and data resets. Sixteen of the
 * twenty methods identify the app with an AppMetadata; getPackedBytes, getUserProperties,
 * setUserPropertyInternal and getConditionalUserProperties take a plain app id string instead.
 */
package measurement.service;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
  byte[] getPackedBytes(RawEvent event, String appId);

  void resetData(AppMetadata appMetadata);

  void resetDatabase(AppMetadata appMetadata);

  List getConditionalProperties(String origin, String propertyName, AppMetadata appMetadata);

  void setUserProperty(UserAttribute userProperty, AppMetadata appMetadata);

  void endSession(AppMetadata appMetadata);

  void beginSession(AppMetadata appMetadata);

  void logEvent(RawEvent event, AppMetadata appMetadata);

  void unregisterApp(AppMetadata appMetadata);

  /**
   * Counterpart of getUserPropertiesFiltered that takes an app id string rather than an
   * AppMetadata; the returned List is raw, so callers cast its elements.
   */
  List getUserProperties(
      String appId, String origin, String propertyName, boolean includeInternal);

  List getEvents(Bundle bundle, AppMetadata appMetadata);

  void setUserPropertyInternal(long time, String name, String value, String appId);

  void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata);

  List getConditionalUserProperties(String appId, String origin, String propertyName);

  String getAppInstanceId(AppMetadata appMetadata);

  void resetMeasurementState(AppMetadata appMetadata);

  List getUserPropertiesFiltered(
      String origin, String propertyName, boolean includeInternal, AppMetadata appMetadata);

  AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata);

  void clearSessionData(AppMetadata appMetadata);

  void addConditionalProperty(ConditionalUserProperty conditionalProperty, AppMetadata appMetadata);
}
