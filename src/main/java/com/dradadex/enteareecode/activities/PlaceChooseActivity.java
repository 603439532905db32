/*
 * Lets the user pick two places in turn and then opens BusTimeActivity for the pair. An instance
 * started with the extra "from" set to "home" lists places. A row tap there starts a second
 * instance of this same activity, carrying the chosen place as origin. That second instance lists
 * places fetched with the origin's id, and a tap there hands both ids and names to
 * BusTimeActivity. Each load runs asynchronously through Factory, refills the list in place and
 * also runs on swipe-to-refresh, with the spinner shown while the request is open.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.PlaceListAdapter;
import com.dradadex.enteareecode.models.PlaceModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceChooseActivity extends AppCompatActivity
{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;
    private PlaceListAdapter mAdapter;
    /**
     * Created in the constructor, so it exists before onCreate hands it to the adapter; loadData
     * clears and refills this same object rather than replacing it.
     */
    private ArrayList<PlaceModel> modelList;
    @BindView(R.id.fabNext)
    FloatingActionButton fabNext;
    /**
     * Last place tapped in the list; null until the first tap.
     */
    PlaceModel selectedPlace;

    public PlaceChooseActivity() {
        modelList = new ArrayList<>();
    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, acts as back; returning true
     * marks it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_choose);
        // Must run after setContentView and before setAdapter, which uses recyclerView and loader;
        // unbound, both fields would still be null.
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        setAdapter();

        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @OnClick(R.id.fabNext)
    public void onViewClicked() {
        Intent intent;
        // Same branching as the row click listener. selectedPlace is set only by that listener,
        // so before any row is tapped the button does nothing.
        if (selectedPlace == null)
            return;
        if (getIntent().getStringExtra("from").equals("home")) {
            intent = new Intent(this, PlaceChooseActivity.class);
            intent.putExtra("from", "place");
            intent.putExtra("from_id", selectedPlace.id);
            intent.putExtra("from_name", selectedPlace.title);
            intent.putExtra("title", getString(R.string.to_place));
        } else {
            intent = new Intent(this, BusTimeActivity.class);
            intent.putExtra("from_id", getIntent().getIntExtra("from_id", 0));
            intent.putExtra("to_id", selectedPlace.id);
            intent.putExtra("to", selectedPlace.title);
            intent.putExtra("from", getIntent().getStringExtra("from_name"));
        }
        startActivity(intent);
    }

    private void setAdapter()
    {
        mAdapter = new PlaceListAdapter(this, modelList);
        // vertical RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.SetOnItemClickListener(new PlaceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, final PlaceModel place) {
                // Stored so the FAB can repeat this navigation after the user comes back to this
                // screen.
                selectedPlace = place;
                Intent intent;
                // Example: opened with from="home", tapping place id 5 titled "A" starts a new
                // instance with from="place", from_id=5, from_name="A". That instance loads places
                // for id 5. Tapping id 9 titled "B" there takes the else branch and starts
                // BusTimeActivity with from_id=5, to_id=9, to="B", from="A". The "from" extra must
                // be present, since equals is called on it.
                if (getIntent().getStringExtra("from").equals("home")) {
                    intent = new Intent(PlaceChooseActivity.this, PlaceChooseActivity.class);
                    intent.putExtra("from", "place");
                    intent.putExtra("from_id", selectedPlace.id);
                    intent.putExtra("from_name", selectedPlace.title);
                    intent.putExtra("title", getString(R.string.to_place));
                } else {
                    intent = new Intent(PlaceChooseActivity.this, BusTimeActivity.class);
                    intent.putExtra("from_id", getIntent().getIntExtra("from_id", 0));
                    intent.putExtra("to_id", selectedPlace.id);
                    intent.putExtra("to", selectedPlace.title);
                    intent.putExtra("from", getIntent().getStringExtra("from_name"));
                }
                startActivity(intent);
            }
        });
        loadData();
    }

    void loadData() {
        // Raised here so the first load shows the spinner too; both callbacks below lower it.
        loader.setRefreshing(true);
        // from_id is 0 when the extra is absent.
        Factory.getInstance(this).getBusPlaces(getIntent().getIntExtra("from_id", 0)).enqueue(new Callback<ArrayList<PlaceModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PlaceModel>> call, Response<ArrayList<PlaceModel>> response) {
                // A non-2xx response keeps the current rows and only stops the spinner; a success
                // replaces the whole list, so repeated refreshes never duplicate rows.
                if(response.isSuccessful()) {
                    modelList.clear();
                    modelList.addAll(response.body());
                    mAdapter.notifyDataSetChanged();
                }
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<PlaceModel>> call, Throwable t) {
                loader.setRefreshing(false);
            }
        });
    }
}
