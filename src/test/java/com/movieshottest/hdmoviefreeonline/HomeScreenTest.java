/*
 * Each test sets the static body, starts a screen with Robolectric, waits in load until that
 * screen's progress bar leaves VISIBLE, and then checks rows, toasts and started intents. One
 * HttpServer on the port of Conn.HOME_URL answers every path with the current body. The answer
 * latch lets a test hold the reply back until it has paused, stopped or destroyed the screen. home
 * builds the JSON so that section s holds s + 1 channels named after the section plus an index, so
 * checks can derive counts and first names from indices alone.
 */
package com.movieshottest.hdmoviefreeonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAdScrollView;
import com.services.fragment.HouseFragm;
import com.services.fragment.SliderFragment;
import com.services.util.Conn;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app as a user starts it, against a server on loopback that answers the test's own JSON. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * SECTIONS and ROWS run in parallel: SECTIONS[s] is the JSON key whose channels are expected
     * in the row with id ROWS[s].
     */
    static final String[] SECTIONS = {"latest_channels", "featured_channels", "action_channels", "romantic_channels",
            "scifi_channels", "box_office", "horor_channels", "animation", "thriler"};
    static final int[] ROWS = {R.id.rv_latest, R.id.rv_featured, R.id.rv_action, R.id.rv_romantic, R.id.rv_scfi,
            R.id.rv_boxoffice, R.id.rv_horor, R.id.rv_anima, R.id.rv_thriler};
    /**
     * Thumbnails and banners point at the test server, which answers them with the current body,
     * so no image load leaves this machine.
     */
    static final String IMAGE = Conn.HOME_URL + "/none.png";
    static HttpServer server;
    /**
     * These are volatile because the server's handler thread reads body and answer while the test
     * thread replaces them.
     */
    static volatile String body;
    /**
     * A count of zero makes await return at once, so replies go out immediately unless a test
     * installs a latch of one.
     */
    static volatile CountDownLatch answer = new CountDownLatch(0);

    @BeforeClass
    public static void startServer() throws Exception {
        // Binds to the port taken from HOME_URL, so the app's fetches reach this server without
        // any change to the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(Conn.HOME_URL).getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                // Blocks the server thread until the test counts the latch down.
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes("UTF-8");
            // HttpServer takes -1 as "no body" and 0 as chunked, so an empty answer must be sent
            // as -1.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** The home JSON with `slides` slides and n + 1 channels in the n-th section, less `missing`. */
    static String home(int slides, String missing) throws Exception {
        JSONObject live = new JSONObject();
        JSONArray sliders = new JSONArray();
        for (int i = 0; i < slides; i++) {
            sliders.put(new JSONObject().put("home_title", "Slide " + i).put("home_banner", IMAGE)
                    .put("home_url", "https://example.com/" + i));
        }
        live.put("slider_list", sliders);
        for (int s = 0; s < SECTIONS.length; s++) {
            JSONArray channels = new JSONArray();
            // i <= s gives s + 1 channels: latest_channels gets 1, featured_channels 2, and
            // thriler 9.
            for (int i = 0; i <= s; i++) {
                channels.put(new JSONObject().put("id", i).put("channel_title", SECTIONS[s] + i)
                        .put("channel_rating", "7.5").put("channel_trailer", "t").put("quality", "HD")
                        .put("channel_thumbnail", IMAGE));
            }
            // The missing section's channels are built but never put, so the app finds no such key
            // at all.
            if (!SECTIONS[s].equals(missing)) {
                live.put(SECTIONS[s], channels);
            }
        }
        return new JSONObject().put("LIVETV", live).toString();
    }

    /** Runs the main looper, bounded, until the screen's load is over. */
    static <T extends Activity> T load(T activity) throws InterruptedException {
        View progressBar = activity.findViewById(R.id.progressBar);
        // Runs at most 200 rounds. The 25 ms sleep gives the background fetch real time, and
        // idleFor runs whatever it posted to the main looper.
        for (int i = 0; i < 200 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Another 500 ms of looper time lets callbacks posted around the end of the load run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    static MainActivity start() throws InterruptedException {
        // setup drives create, start and resume, so the home screen's load has already begun when
        // load starts waiting.
        return load(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static RecyclerView row(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    static String firstName(RecyclerView row) {
        // Reads the first laid-out child, which exists only once the list has an adapter and
        // layout has run.
        return ((TextView) row.getChildAt(0).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void startShowsHomeWithTheNineRowsFilled() throws Exception {
        body = home(0, null);
        MainActivity activity = start();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof HouseFragm);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
        for (int s = 0; s < ROWS.length; s++) {
            assertEquals(s + 1, row(activity, ROWS[s]).getAdapter().getItemCount());
            assertEquals(SECTIONS[s] + "0", firstName(row(activity, ROWS[s])));
        }
        // With zero slides, no fragment is expected in the slider container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.ContainerSlider));
    }

    @Test
    public void aSectionThatFailsLeavesItAndTheLaterRowsEmpty() throws Exception {
        body = home(0, "box_office");
        MainActivity activity = start();

        for (int s = 0; s < ROWS.length; s++) {
            // box_office is SECTIONS[5]. Rows 0 to 4 are expected to hold s + 1 channels and rows
            // 5 to 8 to hold none, so row 3 has 4 and row 6 has 0.
            assertEquals(s < 5 ? s + 1 : 0, row(activity, ROWS[s]).getAdapter().getItemCount());
        }
    }

    @Test
    public void noNetworkShowsConneMsgAndLoadsNothing() throws Exception {
        body = home(0, null);
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes isNetworkAvailable return false before any fetch starts.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();

        assertEquals(context.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        // No load ran, so the row is expected never to get an adapter.
        assertNull(row(activity, R.id.rv_latest).getAdapter());
    }

    @Test
    public void anEmptyAnswerShowsNoData() throws Exception {
        // An empty body reaches the app as "" rather than null, and is expected to produce the
        // no-data toast.
        body = "";
        MainActivity activity = start();

        assertEquals(activity.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertNull(row(activity, R.id.rv_latest).getAdapter());
    }

    @Test
    public void theSliderShowsEachSlideAndATapOpensItsLink() throws Exception {
        body = home(2, null);
        MainActivity activity = start();

        // The slider fragment's view is the ViewPager itself, as SliderFragment returns it from
        // onCreateView.
        ViewPager pager = (ViewPager) activity.getSupportFragmentManager().findFragmentById(R.id.ContainerSlider).getView();
        assertEquals(2, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        assertEquals("Slide 0", ((TextView) page.findViewById(R.id.text_name)).getText().toString());
        page.performClick();
        // getNextStartedActivity removes the intent it returns, so each started intent is read
        // only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/0", intent.getDataString());
    }

    @Test
    public void featuredOpensTheListAtOnceAndLatestAfterTheInterstitial() throws Exception {
        body = home(0, null);
        MainActivity activity = start();

        activity.findViewById(R.id.btn_featured).performClick();
        Intent featured = shadowOf(activity).getNextStartedActivity();
        assertEquals(MreActivity.class.getName(), featured.getComponent().getClassName());
        assertEquals("1", featured.getStringExtra("which"));

        activity.findViewById(R.id.btn_latest).performClick();
        // Latest is expected to wait for the interstitial: nothing has started until idle runs the
        // callbacks posted to the main looper.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent latest = shadowOf(activity).getNextStartedActivity();
        assertEquals(MreActivity.class.getName(), latest.getComponent().getClassName());
        assertEquals("0", latest.getStringExtra("which"));
    }

    @Test
    public void theListScreenShowsTheLatestOrTheFeaturedChannels() throws Exception {
        body = home(0, null);
        // which 0 and 1 select latest_channels and featured_channels, with 1 and 2 channels
        // respectively.
        for (int which = 0; which < 2; which++) {
            MreActivity activity = load(Robolectric.buildActivity(MreActivity.class,
                    new Intent().putExtra("which", String.valueOf(which))).setup().get());

            RecyclerView list = row(activity, R.id.rv_more);
            assertEquals(which + 1, list.getAdapter().getItemCount());
            assertEquals(SECTIONS[which] + "0", firstName(list));
        }
    }

    @Test
    public void theNativeAdAndTheAdStripFillTheirContainers() throws Exception {
        body = home(0, null);
        MainActivity activity = start();

        ViewGroup adContainer = (ViewGroup) activity.findViewById(R.id.native_ad_container);
        assertEquals(1, adContainer.getChildCount());
        ViewGroup choices = (ViewGroup) adContainer.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
        ViewGroup strip = (ViewGroup) activity.findViewById(R.id.hscrollContainer);
        assertTrue(strip.getChildAt(0) instanceof NativeAdScrollView);
    }

    @Test
    public void anAnswerAfterTheScreenIsStoppedOrLeftCrashesNothing() throws Exception {
        body = home(1, null);
        // The latch holds the reply until the screen is paused, stopped and its state saved, so
        // the answer lands on a stopped screen.
        answer = new CountDownLatch(1);
        ActivityController<MainActivity> stopped = Robolectric.buildActivity(MainActivity.class).setup();
        stopped.pause().stop().saveInstanceState(new Bundle());
        answer.countDown();
        // Rows and the slider fragment are expected to appear even though the state was saved
        // before the answer came.
        MainActivity activity = load(stopped.get());
        assertEquals(1, row(activity, R.id.rv_latest).getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ContainerSlider) instanceof SliderFragment);

        // The second screen is destroyed before its empty answer is released.
        body = "";
        answer = new CountDownLatch(1);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        answer.countDown();
        // Gives the server and fetch threads real time, then runs anything they posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // A no-data toast here would show that the destroyed screen still handled its answer.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
