/*
 * Shows one level of a menu tree as a three-column grid and lets the user drill down. Items are
 * fetched for the id in the "menuItemId" extra and refilled into the list on the first load and on
 * swipe-to-refresh. Tapping an item that has children opens another instance of this same screen
 * for that item's id. Tapping a leaf opens ContactsActivity with the item's id, so the tree can be
 * walked to any depth and the back stack unwinds it.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.MainMenuAdapter;
import com.dradadex.enteareecode.models.MainMenuModel;
import com.dradadex.enteareecode.models.MenuItemModel;
import com.dradadex.enteareecode.network.Factory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubMenuActivity extends AppCompatActivity
{
    @BindView(R.id.recyclerMenu)
    RecyclerView recyclerMenu;
    MainMenuAdapter mainMenuAdapter;
    /**
     * Holds MenuItemModel objects from the server; addAll in loadData compiles only because
     * MenuItemModel is a subtype of MainMenuModel.
     */
    ArrayList<MainMenuModel> mainMenuModels;
    @BindView(R.id.loader)
    SwipeRefreshLayout loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));

        // Bound before setupMenu, which reads recyclerMenu and loader.
        ButterKnife.bind(this);

        setupMenu();
        loader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    void setupMenu()
    {
        mainMenuModels = new ArrayList<>();
        // The list is made before the adapter and later refilled in place, never reassigned, so
        // the span lookup below indexes the same object that was passed here.
        mainMenuAdapter = new MainMenuAdapter(mainMenuModels);
        mainMenuAdapter.setActionListener(new MainMenuAdapter.ActionListener() {
            @Override
            public void onClick(MenuItemModel model, int position)
            {
                Intent intent;

                // Children are keyed by "menuItemId", which loadData of the new instance reads;
                // leaves use "itemId" for ContactsActivity. Both pass the item's name as the
                // screen title.
                if (model.hasChild) {
                    intent = new Intent(SubMenuActivity.this, SubMenuActivity.class);
                    intent.putExtra("title", model.itemName);
                    intent.putExtra("menuItemId", model.menuId);
                }
                else {
                    intent = new Intent(SubMenuActivity.this, ContactsActivity.class);
                    intent.putExtra("title", model.itemName);
                    intent.putExtra("itemId", model.menuId);
                }
                startActivity(intent);
            }
        });
        recyclerMenu.setAdapter(mainMenuAdapter);
        final GridLayoutManager gpm = new GridLayoutManager(this, 3);
        // Example: three consecutive type-2 items share one row and a fourth wraps; any other type
        // fills all three spans alone. The lookup indexes mainMenuModels directly, so that list
        // must match the adapter's positions.
        gpm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of type 2 take one column, all others the full row
                if (mainMenuModels.get(position).getType() == 2)
                    return 1;
                else
                    return 3;
            }
        });
        recyclerMenu.setLayoutManager(gpm);
        recyclerMenu.setItemAnimator(new DefaultItemAnimator());
        loadData();
    }

    void loadData() {
        loader.setRefreshing(true);
        // menuItemId is 0 when the extra is absent.
        Factory.getInstance(this).manageItems(getIntent().getIntExtra("menuItemId", 0)).enqueue(new Callback<ArrayList<MenuItemModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MenuItemModel>> call, Response<ArrayList<MenuItemModel>> response) {
                // An unsuccessful response leaves the grid unchanged; either way the spinner is
                // turned off.
                if (response.isSuccessful()) {
                    mainMenuModels.clear();
                    mainMenuModels.addAll(response.body());
                    mainMenuAdapter.notifyDataSetChanged();
                }
                loader.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ArrayList<MenuItemModel>> call, Throwable t) {
                loader.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any option, including the up arrow, goes back.
        onBackPressed();
        return true;
    }
}
