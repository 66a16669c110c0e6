/*
 * Fetches the RSS feed for the country stored under "newsCountry" (default "US"). The parsed
 * result goes to PostAlarmsCoroutine on the main thread.
 */
package app.alarm2

import alarmclock.di.RssParser
import prefs.PrefsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCountryFeedsCoroutine(
    private val viewModel: NewsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val country = PrefsHolder.sharedPreferences.getString("newsCountry", "US")!!
        val feedUrl = viewModel.urlForRegion(country)
        // The fetch runs on the dispatcher that launched this block, and only the hand-off moves
        // to Main.
        val parsed = RssParser.fetchFeed(feedUrl)
        withContext(Dispatchers.Main) { PostAlarmsCoroutine(viewModel, parsed, null).invokeSuspend(Unit) }
    }
}
