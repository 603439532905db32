/*
 * Tests the bus timetable flow. From the home menu's first entry, the place picker asks with
 * placeId=1, and a chosen place opens the bus times with fromId=1 and the place's id as toId,
 * showing Areekode as the origin. Started in home mode, the picker first asks with placeId=0 for
 * an origin, then opens a second picker for a destination from that origin. Both a row tap and the
 * next button lead on to the bus times.
 */
package com.dradadex.enteareecode;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.BusTimeActivity;
import com.dradadex.enteareecode.activities.MainActivity;
import com.dradadex.enteareecode.activities.PlaceChooseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BusTest extends AppTest {

    @Test
    public void listsTheBusesFromAreekodeToTheChosenPlace() throws Exception {
        answers.put("/getBusPlaces", "[{\"id\":4,\"title\":\"Mukkam\"}]");
        answers.put("/getBusTime", "[{\"busName\":\"Malabar Star\",\"busNumber\":\"KL 10 A 1\",\"busTime\":\"06:15\"}]");
        MainActivity main = home();
        tap(main.findViewById(R.id.recyclerMenu), 0);
        PlaceChooseActivity places = next(main, PlaceChooseActivity.class);
        assertEquals("placeId=1", sent("/getBusPlaces"));
        tap(places.findViewById(R.id.recycler_view), 0);
        BusTimeActivity buses = next(places, BusTimeActivity.class);
        // toId is the tapped row's id, 4, from the answer above.
        assertEquals("fromId=1&toId=4", sent("/getBusTime"));
        assertEquals("Areekode", ((TextView) buses.findViewById(R.id.txtFrom)).getText().toString());
        assertEquals("Mukkam", ((TextView) buses.findViewById(R.id.txtTo)).getText().toString());
        RecyclerView list = buses.findViewById(R.id.recycler_view);
        tap(list, 0);
        // The tap on a bus row only has to go through without error; the row still shows the bus
        // name afterwards.
        assertEquals("Malabar Star", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void homeModePicksTheOriginFirst() throws Exception {
        answers.put("/getBusPlaces", "[{\"id\":2,\"title\":\"Manjeri\"}]");
        Intent intent = new Intent().putExtra("from", "home").putExtra("title", "From");
        PlaceChooseActivity origin = Robolectric.buildActivity(PlaceChooseActivity.class, intent).setup().get();
        // In home mode the first list is asked for with placeId=0, before any origin is chosen.
        assertEquals("placeId=0", sent("/getBusPlaces"));
        // Before a row is chosen the next button goes nowhere.
        origin.findViewById(R.id.fabNext).performClick();
        assertNull(started(origin));
        tap(origin.findViewById(R.id.recycler_view), 0);
        PlaceChooseActivity destination = next(origin, PlaceChooseActivity.class);
        // The destination list is asked for with the chosen origin's id, 2.
        assertEquals("placeId=2", sent("/getBusPlaces"));
        // The selected row and the next button go the same way.
        tap(destination.findViewById(R.id.recycler_view), 0);
        // Takes the intent that the row tap started, so the next check sees only the one started
        // by the button.
        started(destination);
        destination.findViewById(R.id.fabNext).performClick();
        Intent buses = started(destination);
        assertEquals(BusTimeActivity.class.getName(), buses.getComponent().getClassName());
        // The extras carry the place chosen on the first screen: id 2, named Manjeri.
        assertEquals(2, buses.getIntExtra("from_id", 0));
        assertEquals("Manjeri", buses.getStringExtra("from"));
    }
}
