/*
 * Downloads an RSS feed and parses its item elements into LinkItem objects with a pull parser.
 * Each fully parsed list is kept in a process-wide cache keyed by the feed URL as given.
 * resolveFeedUrl can redirect the download to another base, while the cache key stays the
 * unchanged URL. A later call with the same URL returns the cached list without any network
 * access.
 */
package alarmclock.di;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.model.LinkItem;
import kotlin.text.StringsKt;

public abstract class RssParser {
    /**
     * Insertion-ordered map with no size limit or expiry. An entry is added only after a feed is
     * read to its end, and an empty result is cached like any other.
     */
    public static final LinkedHashMap<String, List<LinkItem>> feedCache = new LinkedHashMap();

    /**
     * System property naming a base URL (for example http://127.0.0.1:8080). When it is set, the
     * scheme and host of every feed URL are replaced by it, so runs and tests read the feeds from
     * this machine; unset, the feeds are fetched from the URLs as written.
     */
    public static final String FEED_BASE_URL_PROPERTY = "sleep.feedBaseUrl";

    public static String resolveFeedUrl(String rssUrl) {
        String base = System.getProperty(FEED_BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return rssUrl;
        }
        // Only the raw path and query of the feed URL survive; its scheme, host, port and fragment
        // are replaced or dropped. Example: path /feeds/a.xml with query x=1 gives the base,
        // stripped of all trailing slashes, followed by /feeds/a.xml?x=1. A malformed URL makes
        // URI.create throw.
        URI uri = URI.create(rssUrl);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return base.replaceAll("/+$", "") + uri.getRawPath() + query;
    }

    public static List<LinkItem> fetchFeed(String rssUrl) {
        Intrinsics.checkNotNullParameter(rssUrl, "rssUrl");
        LinkedHashMap cache = feedCache;
        Object cachedItems = cache.get(rssUrl);
        List cachedList = (List) cachedItems;
        // A cache hit returns the same list instance every time.
        if (cachedList != null) {
            return cachedList;
        }
        List newItems = new ArrayList();
        // Any exception from the URL, the connection or the parser lands in the catch below. The
        // items collected so far are then returned and nothing is cached, so the next call tries
        // again.
        try {
            URL url = new URL(resolveFeedUrl(rssUrl));
            InputStream inputStream = url.openConnection().getInputStream();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(inputStream, null);
            int eventType = parser.getEventType();
            LinkItem linkItem = null;
            // Event types follow XmlPullParser: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
            // END_TAG. Text and other events simply fall through to next().
            while (eventType != 1) {
                if (eventType != 2) {
                    // An item is added on its closing tag, which is matched case-insensitively
                    // like the opening tag.
                    if (eventType == 3 && StringsKt.equals(parser.getName(), "item", true) && linkItem != null) {
                        newItems.add(linkItem);
                    }
                } else {
                    String tagName = parser.getName();
                    if (StringsKt.equals(tagName, "item", true)) {
                        // Each opening item tag starts a fresh LinkItem with every field empty, so
                        // tags missing from an item leave empty strings rather than nulls.
                        linkItem = new LinkItem();
                        linkItem.title = "";
                        linkItem.description = "";
                        linkItem.link = "";
                        linkItem.author = "";
                        linkItem.pubDate = "";
                        linkItem.thumbnailUrl = "";
                    } else if (linkItem != null && tagName != null) {
                        switch (tagName) {
                            case "description":
                                // nextText reads the element's text and leaves the parser on its
                                // end tag; the next() call at the end of the loop then moves past
                                // it.
                                String description = parser.nextText();
                                Intrinsics.checkNotNullParameter(description, "<set-?>");
                                linkItem.description = description;
                                break;
                            case "link":
                                String link = parser.nextText();
                                Intrinsics.checkNotNullParameter(link, "<set-?>");
                                linkItem.link = link;
                                break;
                            case "media:thumbnail":
                                // The thumbnail comes from the url attribute and is matched by the
                                // prefixed name the parser reports; it becomes empty when the
                                // attribute is absent.
                                String thumb = parser.getAttributeValue(null, "url");
                                if (thumb == null) thumb = "";
                                linkItem.thumbnailUrl = thumb;
                                break;
                            case "pubDate":
                                String pubDate = parser.nextText();
                                Intrinsics.checkNotNullParameter(pubDate, "<set-?>");
                                linkItem.pubDate = pubDate;
                                break;
                            case "title":
                                String title = parser.nextText();
                                Intrinsics.checkNotNullParameter(title, "<set-?>");
                                linkItem.title = title;
                                break;
                        }
                    }
                }
                eventType = parser.next();
            }
            inputStream.close();
            cache.put(rssUrl, newItems);
        } catch (Exception e) {
            e.getMessage();
        }
        return newItems;
    }
}
