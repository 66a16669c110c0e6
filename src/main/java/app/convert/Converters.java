/*
 * Turns stored JSON text back into an alarm's repeat days and dismiss mode through one shared Gson
 * instance.
 */
package app.convert;

import app.alarm.task.DismissMode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room type converters of the alarms table: the adapters store repeatDays and missionParameters as
 * Gson JSON text, and these read that text back; SQL NULL stays null.
 */
public final class Converters {
    private static final Gson GSON = new Gson();

    private Converters() {
    }

    public static List<Integer> parseRepeatDays(String json) {
        // The TypeToken keeps the Integer element type, so days come back as Integer; a raw List
        // would hold Double numbers.
        return GSON.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
    }

    public static DismissMode toDismissMode(String json) {
        return GSON.fromJson(json, DismissMode.class);
    }
}
