/*
 * Loads RSS news for the UI. The constructor launches DefaultFeedsCoroutine on the IO dispatcher
 * in viewModelScope, so the work stops when the view model is cleared. Parsing turns each LinkItem
 * from RssParser.fetchFeed into a NewsItem, either all of them or only the first four, and
 * urlForRegion picks the feed address for a region name. The post coroutines in this package put
 * lists into mutableItems and mutableLoading, the same objects exposed as items and loading.
 */
package app.alarm2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.alarm.list.ListItem;
import app.alarm.model.LinkItem;
import app.alarm.model.NewsItem;
import alarmclock.di.RssParser;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

public final class NewsViewModel extends ViewModel {
    /**
     * Fallback address that urlForRegion returns for any unknown region; it is public and mutable,
     * so changing it changes that fallback.
     */
    public String feedUrl = "https://feeds.bbci.co.uk/news/world/us_and_canada/rss.xml";
    public final MutableLiveData items;
    public final MutableLiveData loading;
    public final MutableLiveData mutableItems;
    public final MutableLiveData mutableLoading;

    public NewsViewModel() {
        super();
        MutableLiveData itemsData = new MutableLiveData();
        // items and mutableItems are the same MutableLiveData, as are loading and mutableLoading,
        // so a post to one is seen through the other.
        this.mutableItems = itemsData;
        this.items = itemsData;
        MutableLiveData loadingData = new MutableLiveData();
        this.mutableLoading = loadingData;
        this.loading = loadingData;
        // Started from the constructor, so fetching begins before any observer attaches; LiveData
        // still hands its latest value to a later observer.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DefaultFeedsCoroutine(this));
    }

    public static final ArrayList parseItems(NewsViewModel viewModel, String feed) {
        ArrayList list = new ArrayList<>();
        // Each LinkItem becomes one NewsItem in feed order; an empty feed gives an empty list.
        for (LinkItem item : (List<LinkItem>) RssParser.fetchFeed(feed)) {
            list.add(new NewsItem(item));
        }
        return list;
    }

    public static final ArrayList parseTopItems(NewsViewModel viewModel, String feed) {
        // take(4) keeps at most four items: a 12-item feed yields 4 and a 2-item feed yields 2.
        // Because take returns a List, collectionSizeOrDefault uses its real size as the capacity,
        // and 10 is only a fallback.
        Iterable topItems = (Iterable) CollectionsKt.take((Iterable) RssParser.fetchFeed(feed), 4);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topItems, 10));
        for (LinkItem item : (Iterable<LinkItem>) topItems) {
            list.add(new NewsItem(item));
        }
        return list;
    }

    /** The parsed items of one feed, as the Kotlin feed jobs call it. */
    public final ArrayList<ListItem> parseItems(String feed) {
        return (ArrayList<ListItem>) parseItems(this, feed);
    }

    /** At most the first 4 parsed items of one feed, as the Kotlin feed jobs call it. */
    public final ArrayList<ListItem> parseTopItems(String feed) {
        return (ArrayList<ListItem>) parseTopItems(this, feed);
    }

    public final String urlForRegion(String str) {
        // Matching is exact and case-sensitive, so "uk" falls to the default, and a null region
        // throws NullPointerException from the String switch.
        switch (str) {
            case "Australia":
                return "https://feeds.bbci.co.uk/news/world/australia/rss.xml";
            case "UK":
                return "https://feeds.bbci.co.uk/news/rss.xml";
            case "US":
                return "https://feeds.bbci.co.uk/news/world/us_and_canada/rss.xml";
            case "India":
                return "https://feeds.bbci.co.uk/news/world/asia/india/rss.xml";
            case "Africa":
                return "https://feeds.bbci.co.uk/news/world/africa/rss.xml";
            case "Europe":
                return "https://feeds.bbci.co.uk/news/world/europe/rss.xml";
            default:
                break;
        }
        // An unknown region gets the current feedUrl rather than an error.
        return this.feedUrl;
    }
}
