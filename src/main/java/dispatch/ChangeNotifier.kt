/*
 * Keeps Runnable listeners in a list that notifyChanged runs in order, over a copy, so a listener
 * may change the list meanwhile.
 */
package dispatch

/** Tells its listeners that something changed. */
class ChangeNotifier {
    val listeners: MutableList<Runnable> = ArrayList()

    companion object {
        @JvmStatic
        fun notifyChanged(notifier: ChangeNotifier) {
            for (listener in ArrayList(notifier.listeners)) {
                listener.run()
            }
        }
    }
}
