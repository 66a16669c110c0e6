/*
 * Serves as the parameter type of MeasurementClient.deleteRecords and declares no members.
 */
package app.measurement;

public abstract class ReservedStub {

}
