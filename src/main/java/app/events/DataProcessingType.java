/*
 * Names three data processing settings, each carrying the string key it is stored under.
 */
package app.events;

public enum DataProcessingType {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    public final String key;

    DataProcessingType(String key) {
        this.key = key;
    }

}
