/*
 * Shows eight blood-group labels and opens a donor list for whichever one is tapped. onCreate
 * inflates the layout, has ButterKnife bind the labels and their click handlers, and titles the
 * action bar from the launching intent's "title" extra. Each click handler passes a fixed group
 * string to loadBloodBank, which starts BloodDonorsActivity with that group.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradadex.enteareecode.R;

public class BloodBankActivity extends AppCompatActivity {

    @BindView(R.id.txtOp)
    TextView txtOp;
    @BindView(R.id.txtOn)
    TextView txtOn;
    @BindView(R.id.txtAp)
    TextView txtAp;
    @BindView(R.id.txtAn)
    TextView txtAn;
    @BindView(R.id.txtBp)
    TextView txtBp;
    @BindView(R.id.txtBn)
    TextView txtBn;
    @BindView(R.id.txtABp)
    TextView txtABp;
    @BindView(R.id.txtABn)
    TextView txtABn;

    /**
     * Every menu item, including the up arrow enabled in onCreate, is treated as back navigation,
     * and returning true marks the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_bank);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; the @OnClick handlers below are wired in the same step.
        ButterKnife.bind(this);
        getSupportActionBar().setHomeButtonEnabled(true); //for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
    }

    @OnClick(R.id.txtOp)
    public void onTxtOpClicked() {
        //O Positive
        loadBloodBank("O+");
    }

    @OnClick(R.id.txtOn)
    public void onTxtOnClicked() {
        loadBloodBank("O-");
    }

    @OnClick(R.id.txtAp)
    public void onTxtApClicked() {
        loadBloodBank("A+");
    }

    @OnClick(R.id.txtAn)
    public void onTxtAnClicked() {
        loadBloodBank("A-");
    }

    @OnClick(R.id.txtBp)
    public void onTxtBpClicked() {
        loadBloodBank("B+");
    }

    @OnClick(R.id.txtBn)
    public void onTxtBnClicked() {
        loadBloodBank("B-");
    }

    @OnClick(R.id.txtABp)
    public void onTxtABpClicked() {
        loadBloodBank("AB+");
    }

    @OnClick(R.id.txtABn)
    public void onTxtABnClicked() {
        loadBloodBank("AB-");
    }

    /**
     * BloodDonorsActivity reads "group" for its query and "title" for its action bar, so "AB-"
     * produces the title "AB- Groups".
     */
    void loadBloodBank(String group) {
        Intent intent = new Intent(BloodBankActivity.this, BloodDonorsActivity.class);
        intent.putExtra("group", group);
        intent.putExtra("title", group + " Groups");
        startActivity(intent);
    }
}
