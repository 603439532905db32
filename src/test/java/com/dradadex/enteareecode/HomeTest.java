/*
 * Robolectric tests of the home screen, MainActivity, run against the mock web server and helpers
 * inherited from AppTest. They check the menu tiles, the slides and news ticker, and the news
 * topic subscription. They also check that slides open their urls in a browser, that the drawer
 * items start the advert and feedback forms, and how the slide timer behaves with a late answer
 * and after the screen is destroyed. loadedHome is the usual entry: it returns only once the home
 * data has been shown, so later checks don't race the network answer.
 */
package com.dradadex.enteareecode;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.AdvertHereActivity;
import com.dradadex.enteareecode.activities.FeedbackActivity;
import com.dradadex.enteareecode.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /**
     * Returns once txtNews shows the two headlines joined by " | ", which proves the home answer
     * was parsed and bound; home() alone may return before that.
     */
    MainActivity loadedHome() throws Exception {
        MainActivity activity = home();
        TextView news = activity.findViewById(R.id.txtNews);
        waitFor(() -> news.getText().toString().equals("Bridge opens | Rain alert"));
        return activity;
    }

    @Test
    public void showsTheTilesAndTheHomeDataAndSubscribesToNews() throws Exception {
        // The stub keeps topics in one shared instance for the whole run, so clearing it first
        // makes the final check prove that this launch subscribed to "news".
        FirebaseMessaging.getInstance().topics.clear();
        MainActivity activity = loadedHome();
        RecyclerView menu = activity.findViewById(R.id.recyclerMenu);
        assertEquals(14, menu.getAdapter().getItemCount());
        // The adapter count is known at once, but rows exist only after layout, so the first
        // tile's title is read after waiting for a child.
        waitFor(() -> menu.getChildCount() > 0);
        assertEquals("Bus time", ((TextView) menu.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(FirebaseMessaging.getInstance().topics.contains("news"));
    }

    @Test
    public void aSlideOpensItsUrlInABrowser() throws Exception {
        MainActivity activity = loadedHome();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Moving to the middle page keeps pages 0, 1 and 2 attached under ViewPager's default
        // offscreen limit of one, so all three slides become children that can be clicked.
        pager.setCurrentItem(1);
        waitFor(() -> pager.getChildCount() == 3);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pager.getChildAt(i).performClick();
            // A click that starts nothing leaves started returning null, which is skipped; the
            // urls are checked with contains because child order need not match slide order.
            Intent intent = started(activity);
            if (intent != null) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                opened.add(intent.getDataString());
            }
        }
        // The slide without a url does nothing.
        assertEquals(2, opened.size());
        assertTrue(opened.contains("http://town.in/fair"));
        assertTrue(opened.contains("https://bus.in"));
    }

    @Test
    public void theDrawerOpensTheAdvertAndFeedbackForms() throws Exception {
        // The drawer needs no home data, so this test does not wait for loadedHome.
        MainActivity activity = home();
        activity.findViewById(R.id.imgMenu).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // The drawer slides as it is drawn, which no window does here.
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        NavigationView nav = activity.findViewById(R.id.nav);
        // performIdentifierAction runs the menu item's handler as a tap would, and each started
        // call is checked right after its own action.
        nav.getMenu().performIdentifierAction(R.id.mnuAd, 0);
        assertEquals(AdvertHereActivity.class.getName(), started(activity).getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.mnuFeedBack, 0);
        assertEquals(FeedbackActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /**
     * Reads a private MainActivity field by its declared name; renaming that field makes this
     * throw NoSuchFieldException.
     */
    static Object field(MainActivity activity, String name) throws Exception {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void theSliderStartsOverAfterEmptyTicksAndStopsWithTheScreen() throws Exception {
        // One slide, answered 8 s late: the timer's ticks at 1 s and 6 s find none.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"news\":\"Late\",\"sliders\":[{\"id\":1}]}")
                        .setBodyDelay(8, TimeUnit.SECONDS);
            }
        });
        // The controller is kept, rather than using home(), so the test can destroy the activity
        // itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        long start = System.currentTimeMillis();
        // The loop ends only when slides exist and at least 12 s have passed, so a timer tick
        // after the 8 s answer has run; past 20 s the test fails.
        while (pager.getAdapter().getCount() == 0 || System.currentTimeMillis() < start + 12000) {
            assertTrue("timed out", System.currentTimeMillis() < start + 20000);
            waitFor(() -> true);
            Thread.sleep(50);
        }
        // Each tick starts over at the one slide, so the next index never runs past it.
        assertEquals(1, (int) field(activity, "currentPage"));

        // The timer is read before destroy so the check below applies to the very timer the
        // activity ran.
        Timer timer = (Timer) field(activity, "timer");
        controller.destroy();
        // A cancelled timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
