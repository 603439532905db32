/*
 * Lists blood donors for one group and lets the user call a donor or share the donor's numbers.
 * The group arrives in the "group" extra. onCreate builds an adapter over a list the activity
 * owns, and loadData refills that same list from the network, both on first open and on each
 * pull-to-refresh. Tapping a row opens an ActionSheet whose buttons dial phone1 or phone2, or send
 * both numbers as plain text. The add button passes the group on to AddMyNumberBloodActivity.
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
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.BloodContactAdapter;
import com.dradadex.enteareecode.helpers.ActionSheet;
import com.dradadex.enteareecode.models.BloodDonorModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BloodDonorsActivity extends AppCompatActivity {

    BloodContactAdapter bloodContactAdapter;
    /**
     * The adapter holds this exact list instance, so loadData changes its contents in place
     * instead of replacing it.
     */
    ArrayList<BloodDonorModel> bloodDonorModels;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;
    @BindView(R.id.btnAddMyNumber)
    Button btnAddMyNumber;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_donors);
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true); //for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        bloodDonorModels = new ArrayList<>();
        bloodContactAdapter = new BloodContactAdapter(bloodDonorModels);
        bloodContactAdapter.setOnClickListener(new BloodContactAdapter.OnClickListener() {
            @Override
            public void onClick(int position, final BloodDonorModel bloodDonorModel) {
                // The sheet's inner views exist only once it is shown, so they are looked up and
                // wired inside onShow, with the tapped donor captured from the row callback.
                new ActionSheet(BloodDonorsActivity.this, R.layout.action_blood_contact, true)
                        .setOnShowListener(new ActionSheet.OnShowListener() {
                            @Override
                            public void onShow(View v, final ActionSheet dialog) {
                                LinearLayout callOne = v.findViewById(R.id.lytCall1);
                                LinearLayout callTwo = v.findViewById(R.id.lytCall2);
                                LinearLayout share = v.findViewById(R.id.lytShare);
                                TextView txtPhone = v.findViewById(R.id.txtPhone1);
                                TextView txtPhone2 = v.findViewById(R.id.txtPhone2);

                                txtPhone.setText(bloodDonorModel.phone1);
                                txtPhone2.setText(bloodDonorModel.phone2);
                                callOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // ACTION_CALL dials directly, without a confirmation
                                        // screen, which is why CALL_PHONE must be granted first.
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:" + bloodDonorModel.phone1));
                                        // If the permission is not yet granted, this tap only asks
                                        // for it (request code 1), and the call is placed on a
                                        // later tap once it is granted.
                                        if (ActivityCompat.checkSelfPermission(BloodDonorsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(BloodDonorsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        } else {
                                            startActivity(intent);
                                        }

                                    }
                                });
                                callTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        // Same permission flow as the first number, but dialing
                                        // phone2.
                                        intent.setData(Uri.parse("tel:" + bloodDonorModel.phone2));
                                        if (ActivityCompat.checkSelfPermission(BloodDonorsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(BloodDonorsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                        } else {
                                            startActivity(intent);
                                        }

                                    }
                                });

                                share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        // For example, name "Donor" with phones "111" and "222"
                                        // gives "Donor: 111,222".
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, bloodDonorModel.name + ": "+ bloodDonorModel.phone1 + "," + bloodDonorModel.phone2);
                                        sendIntent.setType("text/plain");
                                        startActivity(sendIntent);
                                    }
                                });
                            }
                        }).show();
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bloodContactAdapter);

        // Initial fetch; later fetches come from the swipe listener below.
        loadData();

        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        // Shows the spinner for both the first load and manual refreshes; each callback path below
        // turns it off again.
        loader.setRefreshing(true);
        // Retrofit's enqueue runs the request off the main thread and, on Android, delivers the
        // callbacks on the main thread, so the list and adapter can be changed directly inside
        // them.
        Factory.getInstance(this).getBloodBankData(getIntent().getStringExtra("group")).enqueue(new Callback<ArrayList<BloodDonorModel>>() {
            @Override
            public void onResponse(Call<ArrayList<BloodDonorModel>> call, Response<ArrayList<BloodDonorModel>> response) {
                // Only a successful response replaces the rows, and an error status keeps the
                // previous ones; clearing before addAll stops a refresh from duplicating rows.
                if (response.isSuccessful()) {
                    bloodDonorModels.clear();
                    bloodDonorModels.addAll(response.body());
                    bloodContactAdapter.notifyDataSetChanged();
                }
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<BloodDonorModel>> call, Throwable t) {
                // A network or parsing failure leaves the current rows as they are and only stops
                // the spinner.
                loader.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.btnAddMyNumber)
    public void onViewClicked() {
        Intent intent = new Intent(BloodDonorsActivity.this, AddMyNumberBloodActivity.class);
        // Forwards the group being viewed, read again from this activity's launching intent.
        intent.putExtra("group", getIntent().getStringExtra("group"));
        startActivity(intent);
    }
}
