package u5;

import org.json.JSONObject;

/**
 * A fresh JSON object for the user-data file (the caller puts the user id in it).
 */
public class UserIdJson extends JSONObject {
}
