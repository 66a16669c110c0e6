/*
 * Holds one shared formatter, built when the class loads with the default locale in force at that
 * time; later locale changes don't affect it. The private constructor keeps the class from being
 * instantiated.
 */
package dates;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Shared date formats. */
public final class DateFormats {
    /** Time of day with the date, used to write the bedtime reminder's next time into the log. */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private DateFormats() {
    }
}
