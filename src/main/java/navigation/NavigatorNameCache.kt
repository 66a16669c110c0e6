/*
 * A plain HashMap with no locking, filled on demand and shared by every caller in the process.
 */
package navigation

/**
 * The names read from the Navigator.Name annotations, per navigator class (AdConfig.getNavigatorName
 * fills it; the navigation library keeps the same cache privately).
 */
object NavigatorNameCache {
    @JvmField
    val names = HashMap<Class<*>, String>()
}
