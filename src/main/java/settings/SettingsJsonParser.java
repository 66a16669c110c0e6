/*
 * Parses one settings JSON object into SettingsData, reading clock as given; malformed JSON
 * surfaces as JSONException.
 */
package settings;

import measurement.ItemAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the crash-report settings JSON into SettingsData. */
public interface SettingsJsonParser {
    SettingsData parseSettings(ItemAdapter clock, JSONObject json) throws JSONException;
}
