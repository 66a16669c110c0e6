/*
 * Holds one parsed rule in three final fields, plus a static set shared by every reader. The set
 * is a CopyOnWriteArraySet, so entries can be added while another thread iterates it. Because
 * equals is not overridden, an entry counts as a duplicate only if it is the same object.
 */
package mapping;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One metadata rule read by AlarmRingtoneManager.importEntries: a rule name, the value pattern and
 * the keys it applies to. All rules read are kept in one registry.
 */
public final class MappingEntry {
    private static final CopyOnWriteArraySet<MappingEntry> REGISTRY = new CopyOnWriteArraySet<>();

    public final String name;
    public final String valueRule;
    public final List<String> keyRules;

    public MappingEntry(String name, String valueRule, List<String> keyRules) {
        this.name = name;
        this.valueRule = valueRule;
        this.keyRules = keyRules;
    }

    public static CopyOnWriteArraySet<MappingEntry> registry() {
        return REGISTRY;
    }
}
