package u5;

import org.json.JSONObject;

/**
 * A fresh JSON object for a metadata file.
 */
public class f_2 extends JSONObject {
}
