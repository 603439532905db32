/*
 * Collects a donor's name, place, two phones and address and posts them with the group from the
 * starting intent. onPhotoClicked opens the picker, and onActivityResult keeps the chosen Uri in
 * photo and previews it. onSendClicked uses the plain call when photo is null and the multipart
 * call otherwise. text trims each field, and part wraps a value as a text/plain body.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.helpers.FormHelper;
import com.dradadex.enteareecode.models.ResponseModel;
import com.dradadex.enteareecode.network.Api;
import com.dradadex.enteareecode.network.Factory;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import retrofit2.Call;

/**
 * Adds the user's number as a donor of the blood group passed under "group", with a photo picked
 * from the device or without one.
 */
public class AddMyNumberBloodActivity extends AppCompatActivity {

    /**
     * Request code that links the picker started in onPhotoClicked to its result in
     * onActivityResult.
     */
    static final int PICK_PHOTO = 1;

    @BindView(R.id.txtGroup)
    TextView txtGroup;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtPlace)
    EditText edtPlace;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtPhone2)
    EditText edtPhone2;
    @BindView(R.id.edtAddress)
    EditText edtAddress;

    /**
     * The picked photo, or null to send without one.
     */
    Uri photo;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes back, including the home arrow enabled in onCreate.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_number_blood);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.blood_bank));

        // The group is only shown here; onSendClicked reads the same extra again when it builds
        // the request.
        txtGroup.setText(getIntent().getStringExtra("group"));
    }

    @OnClick(R.id.btnPhoto)
    public void onPhotoClicked() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves any earlier photo in place.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            photo = data.getData();
            Picasso.get().load(photo).into(imgPhoto);
        }
    }

    /**
     * Name and phone are required: an empty one is marked and nothing is sent.
     */
    @OnClick(R.id.btnSend)
    public void onSendClicked() {
        if (!FormHelper.filled(edtName, edtPhone))
            return;

        String group = getIntent().getStringExtra("group");
        Api api = Factory.getInstance(this);
        Call<ResponseModel> call;
        // Place, second phone and address are not checked, so they may be sent as empty strings.
        if (photo == null) {
            call = api.addMyBloodGroupNoAttach(text(edtName), text(edtPlace), text(edtPhone), text(edtPhone2), text(edtAddress), group);
        } else {
            try (InputStream in = getContentResolver().openInputStream(photo)) {
                String type = getContentResolver().getType(photo);
                // The whole image is read into memory first, so the try block can close the stream
                // before the call is queued. If the resolver reports no type, image/jpeg is
                // assumed.
                RequestBody image = RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), Okio.buffer(Okio.source(in)).readByteArray());
                // The fields go in the same order as in the plain call, plus the image as form
                // field attachment with file name photo.
                call = api.addMyBloodGroup(part(text(edtName)), part(text(edtPlace)), part(text(edtPhone)), part(text(edtPhone2)), part(text(edtAddress)), part(group),
                        MultipartBody.Part.createFormData("attachment", "photo", image));
            } catch (IOException e) {
                // When the photo cannot be read, no request is made and the form stays open.
                Toast.makeText(this, "The photo could not be read", Toast.LENGTH_LONG).show();
                return;
            }
        }
        call.enqueue(FormHelper.closeOnAnswer(this));
    }

    private static String text(EditText field) {
        // Leading and trailing spaces are dropped, so " abc " is sent as "abc", and a field
        // holding only spaces becomes empty.
        return field.getText().toString().trim();
    }

    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
