package measurement;

/**
 * The clock that crash-report settings are parsed against (SettingsJsonParser.parseSettings); the
 * parser in MultiTypeFactory reads the system clock itself.
 */
public interface ItemAdapter {
}
