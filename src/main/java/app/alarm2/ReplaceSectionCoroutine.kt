/*
 * Replaces the section below the tab row of a news list with the items parsed from feedUrl. The
 * new list is posted to PostHeadlinesCoroutine on the main thread.
 */
package app.alarm2

import app.alarm.list.ListItem
import app.news.TabListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplaceSectionCoroutine(
    private val viewModel: NewsViewModel,
    private val feedUrl: String,
    private val results: ArrayList<ListItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cachedItems = viewModel.parseItems(feedUrl)
        // The caller's list is copied rather than edited.
        val list = results.toMutableList()
        val sIndex = list.indexOfFirst { it is TabListItem }
        // Everything after the tab row is replaced by the freshly parsed items
        if (sIndex != -1) {
            // With 8 items and the tabs at 3, indices 4 to 7 are removed and the parsed items are
            // appended. Without a tab row, the list is posted as it was.
            list.subList(sIndex + 1, list.size).clear()
            list.addAll(cachedItems)
        }
        withContext(Dispatchers.Main) { PostHeadlinesCoroutine(viewModel, ArrayList(list), null).invokeSuspend(Unit) }
    }
}
