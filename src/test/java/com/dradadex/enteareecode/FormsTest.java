/*
 * Tests the our-place list and the two text forms. The our-place screen is the home menu's ninth
 * entry, and tapping a row shows its title and date on that same screen. The advert and feedback
 * forms share fillAndSend, which fills title, contact and description and presses send. A complete
 * form posts those three fields and closes with the server's message as a toast, while an empty
 * field or an HTTP 500 keeps it open.
 */
package com.dradadex.enteareecode;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.AdvertHereActivity;
import com.dradadex.enteareecode.activities.EnteNadActivity;
import com.dradadex.enteareecode.activities.FeedbackActivity;
import com.dradadex.enteareecode.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * Our place, and the advertise and feedback forms.
 */
public class FormsTest extends AppTest {

    @Test
    public void ourPlaceListsTheTownsPlaces() throws Exception {
        answers.put("/getEnteNadList", "[{\"id\":1,\"title\":\"River Bank\",\"details\":\"Quiet\",\"created\":\"2024-01-05\"}]");
        MainActivity main = home();
        tap(main.findViewById(R.id.recyclerMenu), 8);
        EnteNadActivity activity = next(main, EnteNadActivity.class);
        assertEquals("Our place", activity.getSupportActionBar().getTitle());
        tap(activity.findViewById(R.id.recycler_view), 0);
        assertEquals("River Bank", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("2024-01-05", ((TextView) activity.findViewById(R.id.txtDate)).getText().toString());
    }

    /**
     * Fills every field before the click, so passing an empty string is how a test leaves a field
     * blank.
     */
    void fillAndSend(Activity form, String title, String contact, String description) {
        ((EditText) form.findViewById(R.id.edtTitle)).setText(title);
        ((EditText) form.findViewById(R.id.edtContact)).setText(contact);
        ((EditText) form.findViewById(R.id.edtDescription)).setText(description);
        form.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void sendsAnAdvertAndAnOpinion() throws Exception {
        answers.put("/newAdvertiseWithUs", "{\"code\":1,\"message\":\"We will call you\"}");
        answers.put("/newOpinion", "{\"code\":1,\"message\":\"Thanks\"}");
        AdvertHereActivity advert = Robolectric.buildActivity(AdvertHereActivity.class).setup().get();
        fillAndSend(advert, "Shop", "98", "Open daily");
        // The space in the description is sent percent-encoded as %20.
        assertEquals("title=Shop&contact=98&description=Open%20daily", sent("/newAdvertiseWithUs"));
        waitFor(advert::isFinishing);
        assertEquals("We will call you", ShadowToast.getTextOfLatestToast());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        fillAndSend(feedback, "Roads", "97", "Fix them");
        assertEquals("title=Roads&contact=97&description=Fix%20them", sent("/newOpinion"));
        waitFor(feedback::isFinishing);
        assertEquals("Thanks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldOrARefusalKeepsTheForm() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        fillAndSend(feedback, "Roads", "", "Fix them");
        // A condition that is already true still runs the main looper once, so the click's work
        // finishes before the checks below.
        waitFor(() -> true);
        assertNotNull(((EditText) feedback.findViewById(R.id.edtContact)).getError());
        // No request reached the server: the empty contact stopped the send before any network
        // call.
        assertEquals(0, server.getRequestCount());

        fillAndSend(feedback, "Roads", "97", "Fix them");
        // No answer is registered for /newOpinion in this test, so the server replies with HTTP
        // 500.
        sent("/newOpinion");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refusal toast has appeared, yet the form is still open.
        assertFalse(feedback.isFinishing());
    }
}
