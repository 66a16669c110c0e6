package alarmclock.di;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.jvm.internal.Intrinsics;

import news.LinkItem;

/**
 * Static helper that caches results per URL in a process-wide map with no expiry or size limit.
 */
public abstract class RssParser {
    public static final LinkedHashMap<String, List<LinkItem>> feedCache = new LinkedHashMap();

    /**
     * Does blocking network I/O, so it must not run on the main thread. Returns the cached list
     * when one is present.
     */
    public static List<LinkItem> fetchFeed(String rssUrl) {
        Intrinsics.checkNotNullParameter(rssUrl, "rssUrl");
        LinkedHashMap cache = feedCache;
        Object cachedItems = cache.get(rssUrl);
        List cachedList = (List) cachedItems;
        if (cachedList != null) {
            return cachedList;
        }
        List newItems = new ArrayList();
        try {
            URL url = new URL(rssUrl);
            InputStream inputStream = url.openConnection().getInputStream();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(inputStream, null);
            int eventType = parser.getEventType();
            LinkItem linkItem = null;
            // These are the XmlPullParser event constants: 1 is END_DOCUMENT, 2 is START_TAG and 3
            // is END_TAG.
            while (eventType != 1) {
                if (eventType != 2) {
                    // An item is added only when its closing tag is reached, so a truncated item
                    // is dropped.
                    if (eventType == 3 && a7.k.u(parser.getName(), "item", true) && linkItem != null) {
                        newItems.add(linkItem);
                    }
                } else {
                    String tagName = parser.getName();
                    if (a7.k.u(tagName, "item", true)) {
                        // Every field starts empty, so an item that lacks a tag never holds null.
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
                                // The thumbnail comes from the url attribute, not from element
                                // text.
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
            // On any failure nothing is cached and the items gathered so far are returned, so the
            // next call fetches again.
            e.getMessage();
        }
        return newItems;
    }
}
