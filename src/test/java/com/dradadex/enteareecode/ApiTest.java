/*
 * Drives three Api calls directly through the shared Factory instance against the base class's
 * MockWebServer: the form-encoded and the multipart way of adding a number to a category, and
 * reading one place by id. Answers are looked up by path and form body first, then by path alone.
 */
package com.dradadex.enteareecode;

import com.dradadex.enteareecode.models.EnteNaduModel;
import com.dradadex.enteareecode.network.Api;
import com.dradadex.enteareecode.network.Factory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Api calls that no screen makes, through the Factory that every screen uses.
 */
public class ApiTest extends AppTest {

    @Test
    public void addsMyNumberToACategoryAndReadsAnOurPlaceItem() throws Exception {
        Api api = Factory.getInstance(RuntimeEnvironment.getApplication());
        answers.put("/addMyNumberToCategory", "{\"code\":1,\"message\":\"Added\"}");
        // The key includes the form body, so this answer matches only a request whose body is
        // exactly enteNadId=3.
        answers.put("/getEnteNadById enteNadId=3", "{\"id\":3,\"title\":\"Old Bridge\"}");

        assertEquals("Added", api.addMyNumberToCategoryNoAttach(105, "Anu", "98").execute().body().message);
        assertEquals("category_id=105&name=Anu&phone=98", sent("/addMyNumberToCategory"));

        MediaType text = MediaType.parse("text/plain");
        api.addMyNumberToCategory(RequestBody.create(text, "105"), RequestBody.create(text, "Anu"), RequestBody.create(text, "98"),
                MultipartBody.Part.createFormData("attachment", "me.png", RequestBody.create(MediaType.parse("image/png"), "PNG"))).execute();
        // The multipart send goes to the same path and gets the same answer, but its body carries
        // part headers instead of key=value pairs.
        String body = sent("/addMyNumberToCategory");
        assertTrue(body.contains("name=\"category_id\""));
        assertTrue(body.contains("filename=\"me.png\""));

        EnteNaduModel place = api.getEnteNadById(3).execute().body();
        assertEquals("Old Bridge", place.title);
    }
}
