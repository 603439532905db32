package com.dradadex.enteareecode;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dradadex.enteareecode.activities.AddMyNumberBloodActivity;
import com.dradadex.enteareecode.activities.BloodBankActivity;
import com.dradadex.enteareecode.activities.BloodDonorsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BloodTest extends AppTest {

    /**
     * One donor with two different numbers, so the sheet's second call entry and the share text
     * each have a distinct value to check.
     */
    static final String DONORS = "[{\"id\":1,\"name\":\"Arjun R\",\"place\":\"Areekode\",\"phone1\":\"9810000001\",\"phone2\":\"9810000101\"}]";

    BloodDonorsActivity donors() throws Exception {
        // Keyed on the form body, so only a request for the AB- group gets the donor; any other
        // group falls through to HTTP 500.
        answers.put("/getBloodBankData bloodGroup=AB-", DONORS);
        BloodBankActivity bank = Robolectric.buildActivity(BloodBankActivity.class).setup().get();
        bank.findViewById(R.id.txtABn).performClick();
        BloodDonorsActivity activity = next(bank, BloodDonorsActivity.class);
        assertEquals("AB- Groups", activity.getSupportActionBar().getTitle());
        waitForRows(activity.findViewById(R.id.recycler_view), 1);
        return activity;
    }

    @Test
    public void aDonorsSheetCallsEitherNumberOrSharesBoth() throws Exception {
        BloodDonorsActivity activity = donors();
        // The second call entry is expected to start ACTION_CALL, which Android allows only with
        // CALL_PHONE, so the permission is granted before the tap.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(activity.findViewById(R.id.recycler_view), 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.lytCall2).performClick();
        Intent call = started(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9810000101", call.getDataString());
        sheet.findViewById(R.id.lytShare).performClick();
        // The share text is the name, a colon, then both numbers joined by a comma.
        assertEquals("Arjun R: 9810000001,9810000101", started(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFailedOrRefusedReloadStopsTheSpinnerAndKeepsTheRows() throws Exception {
        BloodDonorsActivity activity = donors();
        SwipeRefreshLayout loader = activity.findViewById(R.id.loader);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With no answers every request gets HTTP 500, the refused case; after shutdown the next
        // pull cannot connect, the failed case. Both must stop the spinner and leave the one
        // loaded row in place.
        answers.clear();
        pull(loader);
        waitFor(() -> !loader.isRefreshing());
        server.shutdown();
        pull(loader);
        waitFor(() -> !loader.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    AddMyNumberBloodActivity form() throws Exception {
        BloodDonorsActivity activity = donors();
        activity.findViewById(R.id.btnAddMyNumber).performClick();
        AddMyNumberBloodActivity form = next(activity, AddMyNumberBloodActivity.class);
        // The form shows the group the donor list was opened for.
        assertEquals("AB-", ((TextView) form.findViewById(R.id.txtGroup)).getText().toString());
        ((EditText) form.findViewById(R.id.edtName)).setText("Anu");
        ((EditText) form.findViewById(R.id.edtPhone)).setText("9810000002");
        // Registering the answer here is early enough, because the form sends nothing until its
        // send button is clicked.
        answers.put("/addMyBloodGroup", "{\"code\":1,\"message\":\"Added\"}");
        return form;
    }

    @Test
    public void addsMyNumberWithoutAPhoto() throws Exception {
        AddMyNumberBloodActivity form = form();
        form.findViewById(R.id.btnSend).performClick();
        // Empty optional fields are still sent as empty values, and the group is sent last.
        assertEquals("name=Anu&place=&phone=9810000002&phone2=&address=&blood_group=AB-", sent("/addMyBloodGroup"));
        waitFor(form::isFinishing);
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsMyNumberWithAPhoto() throws Exception {
        AddMyNumberBloodActivity form = form();
        Uri photo = Uri.parse("content://photos/1");
        // The picker result points at this content URI; reading it yields these bytes when the
        // form loads the photo.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream("PNGDATA".getBytes()));
        form.findViewById(R.id.btnPhoto).performClick();
        // Answers the picker intent that the photo button started, as a gallery app would.
        shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent().setData(photo));
        // ButterKnife takes no second click until the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.btnSend).performClick();
        String body = sent("/addMyBloodGroup");
        assertTrue(body.contains("name=\"blood_group\""));
        // The group is sent as its own part, so its value sits between the part headers' blank
        // line and the line break before the next boundary.
        assertTrue(body.contains("\r\n\r\nAB-\r\n"));
        assertTrue(body.contains("filename=\"photo\""));
        assertTrue(body.contains("PNGDATA"));
        waitFor(form::isFinishing);
    }

    @Test
    public void anEmptyNameSendsNothing() throws Exception {
        AddMyNumberBloodActivity form = form();
        EditText name = form.findViewById(R.id.edtName);
        name.setText("");
        form.findViewById(R.id.btnSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(name.getError());
        assertFalse(form.isFinishing());
        // The single request is the donor list load made by donors(); the form added none.
        assertEquals(1, server.getRequestCount());
    }
}
