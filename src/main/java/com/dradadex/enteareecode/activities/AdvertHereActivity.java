package com.dradadex.enteareecode.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.helpers.FormHelper;
import com.dradadex.enteareecode.models.ResponseModel;
import com.dradadex.enteareecode.network.Factory;

import retrofit2.Call;

/**
 * A form of title, contact and description sent as a request to advertise. FeedbackActivity
 * sends the same form as an opinion.
 */
public class AdvertHereActivity extends AppCompatActivity {

    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.edtDescription)
    EditText edtDescription;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    Call<ResponseModel> send(String title, String contact, String description) {
        return Factory.getInstance(this).newAdvertiseWithUs(title, contact, description);
    }

    /**
     * Every field is required: an empty one is marked and nothing is sent.
     */
    @OnClick(R.id.btnSend)
    public void onViewClicked() {
        if (FormHelper.filled(edtTitle, edtContact, edtDescription))
            send(edtTitle.getText().toString(), edtContact.getText().toString(), edtDescription.getText().toString()).enqueue(FormHelper.closeOnAnswer(this));
    }
}
