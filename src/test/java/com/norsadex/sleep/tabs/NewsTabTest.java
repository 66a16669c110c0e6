/*
 * Robolectric tests of the news tab, the top-news screen and RssParser against a loopback
 * HttpServer. The server answers each request path from the feeds map and logs it in requested. It
 * can hold an answer back by the delay set for that path. setUp points RssParser's feed base URL
 * at the server and empties its static feedCache, and tearDown undoes both, so every test fetches
 * afresh. openNewsTab starts MainActivity with a listed network country, taps the news item and
 * keeps the controller for later lifecycle steps. Tests poll with waitFor while the feeds load in
 * the background.
 */
package com.norsadex.sleep.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norsadex.sleep.ManifestProvidersShadow;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.TopNewsActivity;
import com.norsadex.sleep.activities.WebViewActivity;
import com.norsadex.sleep.database.AlarmDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import alarmclock.di.RssParser;
import app.alarm.list.WallpaperPrefs;
import app.alarm.model.LinkItem;
import app.alarm.model.NewsItem;
import app.news.TabListItem;
import prefs.PrefsHolder;

/** The news tab and the top-news screen list an RSS feed's titles and open a tapped story. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    private Application app;
    private HttpServer server;
    /** Feed bodies by request path; any other path answers 404. */
    private final Map<String, String> feeds = Collections.synchronizedMap(new HashMap<>());
    /**
     * Every request path in arrival order, including paths that got a 404. Tests count entries
     * here to tell whether a read used the cache.
     */
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    /** Milliseconds the server holds back the answer of a path. */
    private final Map<String, Integer> delays = Collections.synchronizedMap(new HashMap<>());

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ManifestProvidersShadow.closeDatabase();
        PrefsHolder.sharedPreferences.edit()
                .putBoolean("isLanguageShown", true)
                .putBoolean("isIntroShown", true)
                .putBoolean("isAfterDialogDisplayed", true)
                .commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Without a validated network the tab shows its offline state, as the last steps of the
        // section test show.
        setValidatedNetwork(true);

        // Port 0 lets the system pick a free port. The server handles exchanges on its own thread,
        // which is why the maps it reads are synchronized.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            if (delays.containsKey(path)) {
                try {
                    // The answer for this path is held back, so a request started early can still
                    // arrive after later ones.
                    Thread.sleep(delays.get(path));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            String body = feeds.get(path);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends a 404 with no body. Otherwise the exact UTF-8 byte count is
            // sent with status 200.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The base URL carries the chosen port, so feed paths the app requests reach this server.
        System.setProperty(RssParser.FEED_BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        RssParser.feedCache.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RssParser.FEED_BASE_URL_PROPERTY);
        RssParser.feedCache.clear();
    }

    private void setValidatedNetwork(boolean validated) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // INTERNET is always set and VALIDATED only on request. This lets a test switch the device
        // to connected-but-not-validated.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** An RSS document with one item per title; each item links to http://news.test/ plus its title. */
    private static String rss(String... titles) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Test</title>\n");
        for (String title : titles) {
            xml.append("<item><title>").append(title).append("</title><description>About ").append(title)
                    .append("</description><link>http://news.test/").append(title.replace(' ', '-'))
                    .append("</link><pubDate>Mon, 01 Jan 2024 07:00:00 GMT</pubDate></item>\n");
        }
        return xml.append("</channel></rss>\n").toString();
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 200 && !check.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the given view id in the list's laid-out rows, top to bottom. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /**
     * contentEquals compares the view's CharSequence text without converting it first. The error
     * lists the visible texts to show what was there.
     */
    private static View rowWithText(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    /**
     * Kept as a field so a test can pause and resume the same activity after opening the tab.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity openNewsTab() {
        controller = Robolectric.buildActivity(MainActivity.class);
        TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        // "gb" is a listed network country, so the bottom menu has the news item that is tapped
        // below.
        shadowOf(telephony).setNetworkCountryIso("gb");
        MainActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bottomNav).findViewById(R.id.navigation_news).performClick();
        // The extra 500 ms of looper time lets delayed navigation work finish before the tab's
        // list is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    @Test
    public void newsTabAndTopNewsListFeedTitlesAndTappedStoryOpensInWebView() throws Exception {
        // With the country stored as "UK", the tab reads /news/rss.xml for its top stories and
        // /sport/rss.xml for the first section.
        PrefsHolder.sharedPreferences.edit().putString("newsCountry", "UK").commit();
        feeds.put("/news/rss.xml", rss("UK one", "UK two", "UK three", "UK four", "UK five"));
        feeds.put("/sport/rss.xml", rss("Sport one"));
        MainActivity activity = openNewsTab();
        RecyclerView list = activity.findViewById(R.id.rvNews);
        waitFor(() -> texts(list, R.id.newsTitle).contains("UK one"));
        // The rows keep the feed's item order.
        assertEquals("UK one", texts(list, R.id.newsTitle).get(0));
        assertEquals("UK two", texts(list, R.id.newsTitle).get(1));

        rowWithText(list, R.id.newsTitle, "UK two").performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, WebViewActivity.class), story.getComponent());
        assertEquals("http://news.test/UK-two", story.getStringExtra("newsUrl"));
        // Building WebViewActivity from the captured intent checks the receiving end: the newsUrl
        // extra is the URL the web view loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, story).setup().get();
        assertEquals("http://news.test/UK-two", shadowOf(page.getBinding().webView).getLastLoadedUrl());

        // The header's "view all" opens the top-news screen, which lists the whole country feed.
        list.getChildAt(0).performClick();
        Intent topNews = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(app, TopNewsActivity.class), topNews.getComponent());
        TopNewsActivity top = Robolectric.buildActivity(TopNewsActivity.class, topNews).setup().get();
        RecyclerView topList = top.findViewById(R.id.rvTopNews);
        // The adapter holds all five feed items even when fewer rows are laid out, so the count is
        // checked on the adapter and the titles on the visible rows.
        waitFor(() -> topList.getAdapter().getItemCount() == 5 && !texts(topList, R.id.topNewsTitle).isEmpty());
        assertEquals(5, topList.getAdapter().getItemCount());
        assertEquals(List.of("UK one", "UK two"), texts(topList, R.id.topNewsTitle).subList(0, 2));
        rowWithText(topList, R.id.topNewsTitle, "UK two").performClick();
        Intent topStory = shadowOf(top).getNextStartedActivity();
        assertEquals(new ComponentName(app, WebViewActivity.class), topStory.getComponent());
        assertEquals("http://news.test/UK-two", topStory.getStringExtra("newsUrl"));
    }

    /** The titles of the news rows the news list holds, in order; "|" stands for the tab row. */
    private static List<String> listed(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's current list, not the views, so rows that are off screen are counted
        // too. Other item types are skipped.
        for (Object item : ((WallpaperPrefs) list.getAdapter()).getCurrentList()) {
            if (item instanceof NewsItem) {
                titles.add(((NewsItem) item).link.title);
            } else if (item instanceof TabListItem) {
                titles.add("|");
            }
        }
        return titles;
    }

    @Test
    public void newsTabKeepsFourTopStories_sectionTabAndCountryReplaceTheirParts_offlineHidesTheList() throws Exception {
        // With no country stored the tab uses the US feed path, and the section feeds are shared
        // by all countries.
        feeds.put("/news/world/us_and_canada/rss.xml", rss("US one", "US two", "US three", "US four", "US five"));
        feeds.put("/news/world/asia/india/rss.xml", rss("IN one", "IN two"));
        feeds.put("/sport/rss.xml", rss("Sport one", "Sport two"));
        feeds.put("/news/business/rss.xml", rss("Business one"));
        MainActivity activity = openNewsTab(); // no country stored: US
        RecyclerView list = activity.findViewById(R.id.rvNews);
        waitFor(() -> listed(list).contains("Sport two"));
        // Only four of the five US stories are kept. The tab row follows them, then the first
        // section's items.
        assertEquals(List.of("US one", "US two", "US three", "US four", "|", "Sport one", "Sport two"), listed(list));

        // The tab row is position 5. The newsTabs view exists only while that row is bound, so it
        // is scrolled into view and the test waits for it.
        list.scrollToPosition(5); // the tab row
        waitFor(() -> activity.findViewById(R.id.newsTabs) != null);
        TabLayout tabs = activity.findViewById(R.id.newsTabs);
        assertEquals("Business", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).view.performClick();
        waitFor(() -> listed(list).contains("Business one"));
        // Choosing a section replaces only the part after the tab row. The top four stories stay.
        assertEquals(List.of("US one", "US two", "US three", "US four", "|", "Business one"), listed(list));

        TextView country = activity.findViewById(R.id.back_arrow);
        assertEquals("United States", country.getText().toString());
        country.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvIndia).performClick();
        // Picking India swaps the top part for the India feed, which has only two items. The
        // chosen Business section stays below the tab row.
        waitFor(() -> listed(list).contains("IN one"));
        assertFalse(popup.isShowing());
        assertEquals("India", PrefsHolder.sharedPreferences.getString("newsCountry", null));
        assertEquals("India", country.getText().toString());
        assertEquals(List.of("IN one", "IN two", "|", "Business one"), listed(list));

        setValidatedNetwork(false);
        // The pause and resume make the screen check the network again after it became
        // unvalidated. The list and the country label are then hidden and the shimmer placeholder
        // is shown.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, country.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shimmerEffect).getVisibility());
    }

    /** The tab row bound again after scrolling away and back keeps the chosen section and loads nothing. */
    @Test
    public void chosenSectionStaysAfterTheListIsScrolledAwayAndBack() throws Exception {
        // Twenty Business items make the list long enough that the tab row can be scrolled off
        // screen and recycled.
        String[] business = new String[20];
        for (int i = 0; i < business.length; i++) {
            business[i] = "Business " + i;
        }
        feeds.put("/news/world/us_and_canada/rss.xml", rss("US one", "US two", "US three", "US four"));
        feeds.put("/sport/rss.xml", rss("Sport one"));
        feeds.put("/news/business/rss.xml", rss(business));
        MainActivity activity = openNewsTab();
        RecyclerView list = activity.findViewById(R.id.rvNews);
        waitFor(() -> listed(list).contains("Sport one"));
        list.scrollToPosition(5);
        waitFor(() -> activity.findViewById(R.id.newsTabs) != null);
        ((TabLayout) activity.findViewById(R.id.newsTabs)).getTabAt(1).view.performClick();
        waitFor(() -> listed(list).contains("Business 19"));

        // With the cache empty, any feed load started by rebinding would have to reach the server,
        // and /sport/rss.xml would answer 300 ms late.
        RssParser.feedCache.clear();
        delays.put("/sport/rss.xml", 300); // a section load started by the rebind would land last
        // Scrolling to the end detaches the tab row, so newsTabs disappears. Passing position 15
        // and returning to 5 makes the row bind again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> activity.findViewById(R.id.newsTabs) == null);
        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(5);
        waitFor(() -> activity.findViewById(R.id.newsTabs) != null);
        // About one second of idling outlasts the 300 ms delay. A section load started by the
        // rebind would have replaced the Business items by now.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.newsTabs)).getSelectedTabPosition());
        assertEquals(List.of("US one", "US two", "US three", "US four", "|"), listed(list).subList(0, 5));
        assertEquals("Business 0", listed(list).get(5));
    }

    @Test
    public void rssParserFillsMissingFieldsWithEmptyText_keepsNoFailedFetch_cachesGoodOnes() throws Exception {
        // The URL names another host, yet the request log shows the local server answering the
        // path. Only the path reaches the server.
        String base = "https://feeds.example/";
        feeds.put("/partial.xml", "<?xml version=\"1.0\"?><rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
                + "<title>Channel title</title><link>http://channel.test/</link>"
                + "<item><title><![CDATA[Rain & wind]]></title></item>"
                + "<item><link>http://news.test/b</link><media:thumbnail width=\"240\" url=\"http://img.test/b.jpg\"/></item>"
                + "</channel></rss>");
        // Fields an item lacks come back as empty strings, not null. CDATA text is unwrapped, and
        // the thumbnail is read from media:thumbnail's url attribute.
        List<LinkItem> items = RssParser.fetchFeed(base + "partial.xml");
        assertEquals(2, items.size());
        LinkItem first = items.get(0);
        assertEquals("Rain & wind", first.title);
        assertEquals("", first.link);
        assertEquals("", first.description);
        assertEquals("", first.pubDate);
        assertEquals("", first.thumbnailUrl);
        LinkItem second = items.get(1);
        assertEquals("", second.title);
        assertEquals("http://news.test/b", second.link);
        assertEquals("http://img.test/b.jpg", second.thumbnailUrl);
        // Cached: a second read does not fetch again.
        assertEquals(items, RssParser.fetchFeed(base + "partial.xml"));
        assertEquals(1, Collections.frequency(requested, "/partial.xml"));

        // A cut-off document keeps the complete items read before the cut, and is not cached.
        feeds.put("/cut.xml", "<rss><channel><item><title>Whole</title></item><item><title>Cut");
        // Only the item before the cut, which has its closing tag, is returned. The truncated
        // "Cut" item is dropped.
        assertEquals(List.of("Whole"), titles(RssParser.fetchFeed(base + "cut.xml")));
        // A missing feed gives no items and is not cached, so the next read fetches again.
        assertEquals(List.of(), RssParser.fetchFeed(base + "later.xml"));
        feeds.put("/later.xml", rss("Later one"));
        assertEquals(List.of("Later one"), titles(RssParser.fetchFeed(base + "later.xml")));
        assertEquals(2, Collections.frequency(requested, "/later.xml"));
    }

    private static List<String> titles(List<LinkItem> items) {
        List<String> titles = new ArrayList<>();
        for (LinkItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }
}
