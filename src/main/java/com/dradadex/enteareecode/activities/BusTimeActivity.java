/*
 * Shows bus times between two stops named in the launching intent. onCreate displays the "from"
 * and "to" names, then setAdapter attaches an adapter over modelList and starts the first load.
 * Pull-to-refresh calls loadData again. loadData queries by the "from_id" and "to_id" extras and
 * refills modelList in place, so the adapter always reads the same list.
 */
package com.dradadex.enteareecode.activities;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.BusTimeAdapter;
import com.dradadex.enteareecode.models.BusTimeModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusTimeActivity extends AppCompatActivity {

    @BindView(R.id.txtFrom)
    TextView txtFrom;
    @BindView(R.id.txtTo)
    TextView txtTo;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;
    private BusTimeAdapter mAdapter;
    /**
     * Created when the field is initialised, so the adapter built in setAdapter and every later
     * fetch share this one list.
     */
    private ArrayList<BusTimeModel> modelList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_time);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true); //for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.but_time));

        txtFrom.setText(getIntent().getStringExtra("from"));
        txtTo.setText(getIntent().getStringExtra("to"));
        // Also triggers the first fetch, so onCreate does not call loadData itself.
        setAdapter();

        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void setAdapter() {
        mAdapter = new BusTimeAdapter(this, modelList);
        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // it can skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(verticalLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Row taps are received but not acted on.
        mAdapter.SetOnItemClickListener(new BusTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BusTimeModel model) {
            }
        });
        loadData();
    }

    void loadData() {


        // Shown for both the first load and swipe refreshes; each callback below turns it off.
        loader.setRefreshing(true);

        // A missing id extra defaults to 0 and is still sent in the request.
        Factory.getInstance(this).getBusTime(getIntent().getIntExtra("from_id", 0), getIntent().getIntExtra("to_id", 0)).enqueue(new Callback<ArrayList<BusTimeModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BusTimeModel>> call, Response<ArrayList<BusTimeModel>> response) {
                // An error status keeps the previous rows; clearing before addAll stops a refresh
                // from duplicating them.
                if (response.isSuccessful()){
                    modelList.clear();
                    modelList.addAll(response.body());
                    mAdapter.notifyDataSetChanged();
                }
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<BusTimeModel>> call, Throwable t) {
                // A failure only stops the spinner and leaves the list as it is.
                loader.setRefreshing(false);
            }
        });
    }
}
