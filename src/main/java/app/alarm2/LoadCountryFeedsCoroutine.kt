package app.alarm2

import app.prefs.AppPreferences
import app.rss.RssParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCountryFeedsCoroutine(
    private val viewModel: NewsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // "US" is used when no country has been stored; the non-null assertion relies on that
        // default.
        val country = AppPreferences.sharedPreferences.getString("newsCountry", "US")!!
        val feedUrl = viewModel.urlForRegion(country)
        // Fetching and parsing run on the caller's dispatcher; only the result is posted on main.
        val parsed = RssParser.fetchFeedItems(feedUrl)
        withContext(Dispatchers.Main, PostNewsItemsCoroutine(viewModel, parsed))
    }
}
