/*
 * Lists news items page by page, opens the detail screen for a tapped item, and supports pull to
 * refresh. newsModels is the one list the adapter shows; loadData appends each page to it, and the
 * list's current size becomes the offset of the next request. The adapter asks for more through
 * its load-more listener until an empty page turns that off.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.NewsAdapter;
import com.dradadex.enteareecode.models.NewsModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;

    ArrayList<NewsModel> newsModels;
    NewsAdapter newsAdapter;

    /**
     * No options menu is inflated here, so this handles the up arrow and goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        newsModels = new ArrayList<>();
        newsAdapter = new NewsAdapter(newsModels);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newsAdapter);

        newsAdapter.setOnClickListener(new NewsAdapter.OnClickListener() {
            @Override
            public void onClick(int position, NewsModel model) {
                Intent intent = new Intent(NewsListActivity.this, NewsActivity.class);
                intent.putExtra("newsId", model.id);
                // The item's category becomes the action bar title of the detail screen.
                intent.putExtra("title", model.category);
                startActivity(intent);
            }
        });
        newsAdapter.setLoadMoreListener(new NewsAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted rather than run at once, so the load and the data change it causes happen
                // after the current layout or scroll pass, when RecyclerView allows changes to its
                // adapter; the offset is read when the runnable runs.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadData(newsModels.size());
                    }
                });
            }
        });

        loadData(0);

        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared before reloading from 0 so that the first page is not appended a second
                // time, and paging starts again. The list is told at once, so that it shows no
                // row that is gone.
                newsModels.clear();
                newsAdapter.notifyDataSetChanged();
                newsAdapter.setMoreDataAvailable(true);
                loadData(0);
            }
        });
    }

    /**
     * Requests the page starting at offset: with 20 items loaded, the next call asks from 20. The
     * list is disabled and the spinner shown until either callback ends the load.
     */
    private void loadData(int offset) {
        Log.d("LOGIN-DEVELOPER", "loadData: " + offset);
        loader.setRefreshing(true);
        recyclerView.setEnabled(false);
        Factory.getInstance(this).getNewsUpdates(offset).enqueue(new Callback<ArrayList<NewsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<NewsModel>> call, Response<ArrayList<NewsModel>> response) {
                if (response.isSuccessful()) {
                    // An empty page marks the end, so the adapter stops asking for more; a
                    // non-empty page is appended after what is already shown.
                    if (response.body().size() > 0)
                        newsModels.addAll(response.body());
                    else
                        newsAdapter.setMoreDataAvailable(false);
                    newsAdapter.notifyDataChanged();
                }
                loader.setRefreshing(false);
                recyclerView.setEnabled(true);
            }

            @Override
            public void onFailure(Call<ArrayList<NewsModel>> call, Throwable t) {
                loader.setRefreshing(false);
                recyclerView.setEnabled(true);
            }
        });
    }
}
