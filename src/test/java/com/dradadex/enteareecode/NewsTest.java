/*
 * Robolectric tests of the news list and a news item. The list pages by sending the id of the last
 * row held as lastNewsId, stops paging after an empty page and starts again from zero on a pull. A
 * tap opens NewsActivity, which loads the item by id, shows trimmed fields and shares it as text.
 * ITEM and page build the server answers.
 */
package com.dradadex.enteareecode;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.NewsActivity;
import com.dradadex.enteareecode.activities.NewsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class NewsTest extends AppTest {

    /**
     * The two %d take the same id, once for id and once in the title; news and reporter carry
     * spaces so the tests can check that the app trims them.
     */
    static final String ITEM = "{\"id\":%d,\"title\":\"News %d\",\"news\":\" Text \",\"date\":\"2024-01-08\","
            + "\"category\":\"Local\",\"reporter\":\" Anjali \"}";

    /**
     * Builds a JSON array of count items with ids from first on, for example page(11, 2) gives
     * items 11 and 12, with commas only between items.
     */
    static String page(int first, int count) {
        StringBuilder page = new StringBuilder("[");
        for (int id = first; id < first + count; id++)
            page.append(id > first ? "," : "").append(String.format(ITEM, id, id));
        return page.append("]").toString();
    }

    @Test
    public void pagesToAnEmptyPageAndAPullStartsAgain() throws Exception {
        // Ten rows end at id 10 and two more end at id 12, so the requests expected are lastNewsId
        // 0, 10 and 12.
        answers.put("/getNewsUpdates lastNewsId=0", page(1, 10));
        answers.put("/getNewsUpdates lastNewsId=10", page(11, 2));
        answers.put("/getNewsUpdates lastNewsId=12", "[]");
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("lastNewsId=0", sent("/getNewsUpdates"));
        waitForRows(list, 10);
        list.scrollToPosition(9);
        assertEquals("lastNewsId=10", sent("/getNewsUpdates"));
        waitForRows(list, 12);
        list.scrollToPosition(11);
        assertEquals("lastNewsId=12", sent("/getNewsUpdates"));
        SwipeRefreshLayout loader = activity.findViewById(R.id.loader);
        // Waiting for the loader to stop makes sure the empty page has been handled before the end
        // of paging is tested.
        waitFor(() -> !loader.isRefreshing());
        // The empty page ends the paging: the last row asks no more.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollToPosition(11);
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        // Only the three page requests have reached the server, so coming back to the last row
        // asked for nothing.
        assertEquals(3, server.getRequestCount());

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The pull clears the list and asks again from lastNewsId=0, as the checks below show.
        pull(loader);
        // Scrolled before the answer comes, the list binds no row that is gone.
        list.scrollBy(0, 200);
        assertEquals(0, list.getChildCount());
        assertEquals("lastNewsId=0", sent("/getNewsUpdates"));
        waitForRows(list, 10);
        list.scrollToPosition(9);
        // Paging works again after the refresh, so the pull also ends the stop set by the empty
        // page.
        assertEquals("lastNewsId=10", sent("/getNewsUpdates"));
    }

    @Test
    public void aTapOpensTheItemWhichSharesAsText() throws Exception {
        answers.put("/getNewsUpdates lastNewsId=0", page(7, 1));
        answers.put("/getNewsById newsId=7", String.format(ITEM, 7, 7));
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        tap(list.findViewById(R.id.recycler_view), 0);
        NewsActivity activity = next(list, NewsActivity.class);
        // The action bar shows the item's category, not its title.
        assertEquals("Local", activity.getSupportActionBar().getTitle());
        waitFor(() -> ((TextView) activity.findViewById(R.id.txtNewsTitle)).getText().toString().equals("News 7"));
        assertEquals("Anjali", ((TextView) activity.findViewById(R.id.txtReporter)).getText().toString());
        // A PopupMenu supplies a real Menu for onCreateOptionsMenu to inflate into, so mnuShare
        // can be found and selected.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.loader)).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.mnuShare));
        Intent share = started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the title between asterisks, the trimmed news, blank lines and the
        // app's name.
        assertEquals("*News 7*\nText\n\n\nEnte Areecode App", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
