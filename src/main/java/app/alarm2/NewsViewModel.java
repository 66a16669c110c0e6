package app.alarm2;

import androidx.lifecycle.D_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModel;

import app.items.NewsItem;
import app.items.NewsListItem;
import app.rss.RssParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the feed items and loading state; the public holders alias the mutable ones.
 */
public final class NewsViewModel extends ViewModel {
    public String feedUrl = "https://feeds.bbci.co.uk/news/world/us_and_canada/rss.xml";
    public final D_2 items;
    public final D_2 loading;
    public final D_2 mutableItems;
    public final D_2 mutableLoading;

    public NewsViewModel() {
        super();
        D_2 itemsData = new D_2();
        this.mutableItems = itemsData;
        this.items = itemsData;
        D_2 loadingData = new D_2();
        this.mutableLoading = loadingData;
        this.loading = loadingData;
        // Loading starts at construction on a background dispatcher, scoped to this view model.
        c7.w_2.m(S_2.i(this), c7.D_2.b, new DefaultFeedsCoroutine(this, null), 2);
    }

    public static final ArrayList parseItems(NewsViewModel viewModel, String feed) {
        ArrayList list = new ArrayList<>();
        // Each parsed entry becomes one list item, preserving feed order.
        for (NewsItem item : (List<NewsItem>) RssParser.parse(feed)) {
            list.add(new NewsListItem(item));
        }
        return list;
    }

    public static final ArrayList parseTopItems(NewsViewModel viewModel, String feed) {
        // Keeps at most the first 4 entries; a feed with 2 entries yields 2 items.
        Iterable topItems = (Iterable) I6.k.K((Iterable) RssParser.parse(feed), 4);
        // Capacity comes from the size of the taken items, falling back to 10 when it cannot be
        // read.
        ArrayList list = new ArrayList<>(I6.m_2.v(topItems, 10));
        for (NewsItem item : (Iterable<NewsItem>) topItems) {
            list.add(new NewsListItem(item));
        }
        return list;
    }

    /**
     * Unknown region names fall back to the current feedUrl rather than failing.
     */
    public final String urlForRegion(String str) {
        // A null region throws NullPointerException in the string switch.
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
        return this.feedUrl;
    }
}
