/*
 * Builds the default news list and posts it to PostNewsItemsCoroutine on the main thread. The list
 * holds a header, then the top stories for the stored country, then a tab row of six feeds, then
 * the items of the Sports feed. InsertFeedsCoroutine and ReplaceSectionCoroutine find the header
 * and tab row by type, so they depend on this order.
 */
package app.alarm2

import app.alarm.list.HeaderItem
import app.alarm.list.ListItem
import app.alarm.model.TabEntry
import app.news.TabListItem
import prefs.PrefsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultFeedsCoroutine(
    private val viewModel: NewsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val feeds = ArrayList<ListItem>()
        val headline = HeaderItem()
        feeds.add(headline)
        // The key "newsCountry" falls back to "US" when it is unset.
        val country = PrefsHolder.sharedPreferences.getString("newsCountry", "US")!!
        feeds.addAll(viewModel.parseTopItems(viewModel.urlForRegion(country)))
        val key = TabListItem(
            listOf(
                TabEntry("Sports", "https://feeds.bbci.co.uk/sport/rss.xml"),
                TabEntry("Business", "https://feeds.bbci.co.uk/news/business/rss.xml"),
                TabEntry("Culture", "https://feeds.bbci.co.uk/news/entertainment_and_arts/rss.xml"),
                TabEntry("IT/Tech", "https://www.wired.com/feed/rss"),
                TabEntry("Politics", "https://feeds.bbci.co.uk/news/politics/rss.xml"),
                TabEntry("Health", "https://feeds.bbci.co.uk/news/health/rss.xml")
            )
        )
        feeds.add(key)
        // This is the same URL as the first tab, so the section below the tab row opens on Sports.
        feeds.addAll(viewModel.parseItems("https://feeds.bbci.co.uk/sport/rss.xml"))
        withContext(Dispatchers.Main) { PostNewsItemsCoroutine(viewModel, feeds, null).invokeSuspend(Unit) }
    }
}
