/*
 * Refreshes the top-stories section of an existing news list. Items parsed from viewModel.feedUrl
 * are spliced between the first HeaderItem and the first TabListItem. The result is posted to
 * PostStoriesCoroutine on the main thread.
 */
package app.alarm2

import app.alarm.list.HeaderItem
import app.alarm.list.ListItem
import app.news.TabListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertFeedsCoroutine(
    private val viewModel: NewsViewModel,
    private val results: ArrayList<ListItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cachedItems = viewModel.parseTopItems(viewModel.feedUrl)
        // The splice works on a copy, so the caller's list is left unchanged.
        val list = results.toMutableList()
        val headerIndex = list.indexOfFirst { it is HeaderItem }
        val sIndex = list.indexOfFirst { it is TabListItem }
        // The items between the header and the tab row are replaced by the freshly parsed ones
        if (headerIndex != -1 && sIndex != -1) {
            val start = headerIndex + 1
            // With the header at 0 and the tabs at 5, indices 1 to 4 are cleared and the new items
            // go in at 1. If either marker is missing, the parsed items are dropped.
            list.subList(start, sIndex).clear()
            list.addAll(start, cachedItems)
        }
        withContext(Dispatchers.Main) { PostStoriesCoroutine(viewModel, ArrayList(list), null).invokeSuspend(Unit) }
    }
}
