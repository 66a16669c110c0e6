/*
 * Builds the list of bundled alarm tones as name-and-URI items and passes it, with the UI
 * callback, to ListSyncCoroutine on the main thread.
 */
package app.ui

import app.alarm.listeners.UiActionCallback
import app.model.GroupItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmToneListLoader(
    private val fragment: HiltListFragment,
    private val binding: UiActionCallback
) {
    suspend fun load() {
        val items = mutableListOf<GroupItem>()
        val packageName = fragment.requireContext().packageName

        // Tones bundled with the app as raw resources
        val tones = listOf(
            "Default Alarm Tone" to "android.resource://$packageName/raw/default_alarm",
            "Loud 1" to "android.resource://$packageName/raw/loud1",
            "Loud 2" to "android.resource://$packageName/raw/loud2",
            "Loud 3" to "android.resource://$packageName/raw/loud3",
            "Loud 4" to "android.resource://$packageName/raw/loud4",
            "Loud 5" to "android.resource://$packageName/raw/loud5"
        )

        // The pairs keep their order, so the default tone is always the first item.
        for ((name, uri) in tones) {
            items.add(GroupItem(name, uri))
        }

        // A new ArrayList copy is passed, so the job gets its own list rather than the local
        // builder.
        withContext(Dispatchers.Main) {
            ListSyncCoroutine(binding, ArrayList(items), null).invokeSuspend(Unit)
        }
    }
}
