/*
 * Drives the messaging service directly on a Robolectric-built instance and reads back what it
 * leaves behind: the token in shared preferences, the notification channel, and notifications
 * posted under id 0 with a PendingIntent to the splash screen. One helper builds a RemoteMessage
 * that has a notification part from a Bundle, and a second helper adds a picture URL to that
 * bundle. The picture test serves a real PNG from a local HttpServer, then stops the server to
 * exercise the failure path.
 */
package com.norsadex.sleep.aftercall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.norsadex.sleep.activities.NewSplash;
import com.norsadex.sleep.newModule.utils.MyFireBaseMessage;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service keeps the token and turns a message into a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Builds a message whose notification part carries the given title and body, using the bundle
     * keys RemoteMessage reads; the "from" entry names the sender.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("from", "sender");
        return new RemoteMessage(bundle);
    }

    @Test
    public void tokenIsStoredAndMessageIsNotifiedOpeningSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so the instance is in the state in which the
        // system would hand it messages.
        MyFireBaseMessage service = Robolectric.buildService(MyFireBaseMessage.class).create().get();

        service.onNewToken("token-1");
        // The token is expected under the key "fb" of the private preferences file "_".
        assertEquals("token-1", app.getSharedPreferences("_", Context.MODE_PRIVATE).getString("fb", null));

        service.onMessageReceived(message("Wake up", "Your alarm is set"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("FCM"));
        // Every message in these tests is expected under notification id 0, so getNotification(0)
        // returns the latest one posted.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("FCM", notification.getChannelId());
        assertEquals("Wake up", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your alarm is set", shadowOf(notification).getContentText().toString());

        // The shadow returns the Intent the PendingIntent was made from, so the tap target and its
        // extras can be checked without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NewSplash.class.getName(), tap.getComponent().getClassName());
        assertEquals("Wake up", tap.getStringExtra("notificationname"));
        // A message without a "picture" entry must leave that extra unset on the tap intent.
        assertNull(tap.getStringExtra("picture"));
    }

    /** A later message opens with its own title; one with data only (no notification part) still notifies. */
    @Test
    public void laterAndDataOnlyMessagesNotifyWithTheirOwnContent() {
        Application app = RuntimeEnvironment.getApplication();
        MyFireBaseMessage service = Robolectric.buildService(MyFireBaseMessage.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(message("Wake up", "Your alarm is set"));
        service.onMessageReceived(message("Bedtime", "Time to sleep"));
        // Both messages use id 0, so the second replaces the first, and its tap intent must carry
        // "Bedtime", not "Wake up".
        Notification later = shadowOf(manager).getNotification(0);
        assertEquals("Bedtime", shadowOf(later.contentIntent).getSavedIntent().getStringExtra("notificationname"));

        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("offer", "1");
        // A bundle with only "from" and a data key has no notification part, yet the service must
        // still post under id 0.
        service.onMessageReceived(new RemoteMessage(data));
        // number counts the messages this service instance has shown: the two earlier ones plus
        // this one give 3.
        assertEquals("the third message shown", 3, shadowOf(manager).getNotification(0).number);
    }

    /** A picture URL in the data is fetched for a big-picture notification; one that fails still notifies. */
    @Test
    public void pictureFromPayloadIsShownAndAFailedOneStillNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 ARGB_8888 bitmap compressed as PNG gives a small, valid image body for the server
        // to send.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 asks the OS for any free port, and getAddress().getPort() below reads back the
        // port that was bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", exchange -> {
            // The content length is sent up front as png.size(), so the client reads exactly the
            // PNG bytes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png";
        MyFireBaseMessage service = Robolectric.buildService(MyFireBaseMessage.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            service.onMessageReceived(withPicture(url));
            Notification notification = shadowOf(manager).getNotification(0);
            // An EXTRA_TEMPLATE that names BigPictureStyle shows the fetched image was attached;
            // the summary text carries the message body.
            assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
            assertEquals(url, shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("picture"));
        } finally {
            // Stopping the server in finally frees the port even when an assertion above fails.
            server.stop(0);
        }

        // The server is gone: the picture cannot be fetched, the message still shows (replacing the last).
        service.onMessageReceived(withPicture(url));
        // With nothing listening, the fetch fails, so the service must fall back to a plain
        // notification with the body as its content text and no style template.
        Notification plain = shadowOf(manager).getNotification(0);
        assertEquals("Half price", shadowOf(plain).getContentText().toString());
        assertNull(plain.extras.getString(Notification.EXTRA_TEMPLATE));
        // There is still only one notification, because the fallback reused id 0.
        assertEquals(1, shadowOf(manager).size());
    }

    private static RemoteMessage withPicture(String url) {
        // toIntent().getExtras() copies the base message's keys into a new bundle, so the picture
        // URL sits alongside the title and body.
        Bundle bundle = message("Sale", "Half price").toIntent().getExtras();
        bundle.putString("picture", url);
        return new RemoteMessage(bundle);
    }
}
