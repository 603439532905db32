/*
 * Shows one news item, fetched by the id passed as the "newsId" extra, with its title, date,
 * reporter, text and picture, and lets the user share it as plain text. onCreate binds the views,
 * sets the action bar title from the "title" extra and starts the first load; a pull to refresh
 * runs the same load again. The share action does anything only after a successful load has set
 * singleNewsModel.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.models.SingleNewsModel;
import com.dradadex.enteareecode.network.Factory;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity {

    @BindView(R.id.imgNews)
    ImageView imgNews;
    @BindView(R.id.txtNewsTitle)
    TextView txtNewsTitle;
    @BindView(R.id.txtNewsDate)
    TextView txtNewsDate;
    @BindView(R.id.txtReporter)
    TextView txtReporter;
    @BindView(R.id.txtNewsDescription)
    TextView txtNewsDescription;
    @BindView(R.id.imgAd)
    ImageView imgAd;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;

    /**
     * Null until the first successful response; onOptionsItemSelected checks it before sharing.
     */
    SingleNewsModel singleNewsModel;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than share, including the up arrow, leaves the screen as a back press.
        if (item.getItemId() == R.id.mnuShare) {
            if (singleNewsModel != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The title is wrapped in asterisks on its own line, followed by the trimmed text,
                // three line breaks and a fixed sign-off line.
                share.putExtra(Intent.EXTRA_TEXT, "*" + singleNewsModel.title.trim() + "*\n" + singleNewsModel.news.trim() + "\n" + "\n" + "\n" + "Ente Areecode App");
                share.setType("text/plain");
                startActivity(share);
            }
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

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
        // A missing "newsId" extra requests id 0. Both callbacks stop the spinner, so it stops
        // whether the call succeeds, returns an error code or fails; a later refresh overwrites
        // the shown fields.
        Factory.getInstance(this).getNewsById(getIntent().getIntExtra("newsId", 0)).enqueue(new Callback<SingleNewsModel>() {
            @Override
            public void onResponse(Call<SingleNewsModel> call, Response<SingleNewsModel> response) {
                if (response.isSuccessful()) {
                    singleNewsModel = response.body();
                    txtNewsDate.setText(singleNewsModel.date);
                    txtNewsDescription.setText(singleNewsModel.news.trim());
                    txtNewsTitle.setText(singleNewsModel.title.trim());
                    txtReporter.setText(singleNewsModel.reporter.trim());
                    Picasso.get().load(singleNewsModel.image).into(imgNews);
                }
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<SingleNewsModel> call, Throwable t) {
                loader.setRefreshing(false);
            }
        });
    }
}
