package com.dradadex.enteareecode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.dradadex.enteareecode.activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app's server is a MockWebServer listening where the base URL
 * setting points. It answers a request with answers' body for "path form-body", else for "path",
 * else with HTTP 500.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MockWebServer server = new MockWebServer();
    protected Map<String, String> answers = new HashMap<>();

    @Before
    public void startHostAndServer() throws Exception {
        // Android creates the manifest's content providers at start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        answers.put("/getHomeData", "{\"news\":\"Bridge opens | Rain alert\",\"sliders\":["
                + "{\"id\":1,\"url\":\"town.in/fair\"},{\"id\":2,\"url\":\"https://bus.in\"},{\"id\":3}]}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = answers.get(request.getPath() + " " + request.getBody().clone().readUtf8());
                if (body == null)
                    body = answers.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() throws Exception {
        // Lets ButterKnife's debounced clicks enable themselves again.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
    }

    /**
     * Runs the main looper, its clock and so its frames, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static void waitForRows(RecyclerView list, int count) throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    protected static void tap(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * A pull on the list, as the user's gesture ends.
     */
    protected static void pull(SwipeRefreshLayout loader) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(loader)).onRefresh();
    }

    /**
     * The form body of the next request to that path.
     */
    protected String sent(String path) throws Exception {
        RecordedRequest[] request = {null};
        waitFor(() -> (request[0] = server.takeRequest(10, TimeUnit.MILLISECONDS)) != null && request[0].getPath().equals(path));
        return request[0].getBody().readUtf8();
    }

    protected static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starts the activity that the last one started, with its intent.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
