/*
 * Shows the contacts of one category in a pull-to-refresh list. onCreate links contactModels to
 * ContactAdapter. loadData then asks the server for the category in the itemId extra and refills
 * that same list in place, so notifyDataSetChanged shows the new rows. The first load and every
 * swipe both go through loadData, which turns the spinner on; both callbacks turn it off.
 */
package com.dradadex.enteareecode.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.ContactAdapter;
import com.dradadex.enteareecode.models.ContactModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the contacts of the category passed under "itemId". Tapping a contact calls its phone.
 */
public class ContactsActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;

    /**
     * Shared with contactAdapter. It is only cleared and refilled, never replaced, so the adapter
     * keeps seeing it.
     */
    ArrayList<ContactModel> contactModels;
    ContactAdapter contactAdapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item goes back, including the home arrow.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from the starting intent; if the extra is missing, the title is null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        contactModels = new ArrayList<>();
        contactAdapter = new ContactAdapter(contactModels);
        contactAdapter.setOnClickListener(new ContactAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ContactModel model) {
                // As on the donor sheet: without CALL_PHONE this only asks for it.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // For example, a phone of 0123 gives the Uri tel:0123.
                intent.setData(Uri.parse("tel:" + model.phone));
                if (ActivityCompat.checkSelfPermission(ContactsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ContactsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    startActivity(intent);
                }
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(contactAdapter);

        // The first load runs at once; the listener set below reuses the same method for swipes.
        loadData();
        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        // The spinner is shown on every load, including the first one, which no swipe started.
        loader.setRefreshing(true);
        // A missing itemId extra requests category 0.
        Factory.getInstance(this).getContacts(getIntent().getIntExtra("itemId", 0)).enqueue(new Callback<ArrayList<ContactModel>>() {
            @Override
            public void onResponse(Call<ArrayList<ContactModel>> call, Response<ArrayList<ContactModel>> response) {
                // An error status keeps the previous rows; only a successful body replaces them.
                if (response.isSuccessful()) {
                    // Filling the same list rather than assigning a new one keeps the adapter's
                    // reference valid.
                    contactModels.clear();
                    contactModels.addAll(response.body());
                    contactAdapter.notifyDataSetChanged();
                }
                // Runs for both a successful response and an error status.
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<ContactModel>> call, Throwable t) {
                // A network failure leaves the list untouched and only stops the spinner.
                loader.setRefreshing(false);
            }
        });
    }
}
