/*
 * Loads the server's list from getEnteNadList into a pull-to-refresh RecyclerView. enteNaduModels
 * is created once and shared with EnteNadAdapter. loadData runs at start and on every swipe; on a
 * successful response it replaces the list's contents and notifies the adapter. The spinner is
 * turned on at the start of each load and off in both callbacks.
 */
package com.dradadex.enteareecode.activities;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.EnteNadAdapter;
import com.dradadex.enteareecode.models.EnteNaduModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the places of the town that the server holds, each with its image, details and date.
 */
public class EnteNadActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;

    /**
     * Shared with enteNadAdapter; only its contents change, never the reference.
     */
    ArrayList<EnteNaduModel> enteNaduModels;
    EnteNadAdapter enteNadAdapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ente_nad);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        enteNaduModels = new ArrayList<>();
        enteNadAdapter = new EnteNadAdapter(enteNaduModels);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(enteNadAdapter);

        // The first fetch starts without a swipe; loadData shows the spinner itself.
        loadData();
        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        loader.setRefreshing(true);
        // Unlike the contacts screen, this request takes no id from the intent.
        Factory.getInstance(this).getEnteNadList().enqueue(new Callback<ArrayList<EnteNaduModel>>() {
            @Override
            public void onResponse(Call<ArrayList<EnteNaduModel>> call, Response<ArrayList<EnteNaduModel>> response) {
                // On an error status the old rows stay.
                if (response.isSuccessful()) {
                    enteNaduModels.clear();
                    enteNaduModels.addAll(response.body());
                    enteNadAdapter.notifyDataSetChanged();
                }
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<EnteNaduModel>> call, Throwable t) {
                // A failed request changes nothing but the spinner.
                loader.setRefreshing(false);
            }
        });
    }
}
