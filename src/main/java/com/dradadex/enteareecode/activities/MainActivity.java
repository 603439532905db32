/*
 * Builds the home screen: a three-column menu grid, a promotion slider that turns itself, a
 * scrolling news line and a side drawer, and routes taps on each of them to other screens.
 * onCreate binds the views with ButterKnife before anything else touches them, then fills the
 * menu, wires the drawer and slider, starts the slide timer and requests the home data. The slide
 * list is shared by its adapter, the timer's runnable and the network callback, which appends to
 * it when the reply arrives. The timer runs from onCreate until onDestroy cancels it.
 */
package com.dradadex.enteareecode.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradadex.enteareecode.R;
import com.dradadex.enteareecode.adapters.MainMenuAdapter;
import com.dradadex.enteareecode.adapters.SliderViewPagerAdapter;
import com.dradadex.enteareecode.models.HomeDataModel;
import com.dradadex.enteareecode.models.MainMenuModel;
import com.dradadex.enteareecode.models.MenuItemModel;
import com.dradadex.enteareecode.models.SliderItemModel;
import com.dradadex.enteareecode.network.Factory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.recyclerMenu)
    RecyclerView recyclerMenu;
    @BindView(R.id.profilePanel)
    LinearLayout profilePanel;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The same list object is held by sliderViewPagerAdapter and read by the timer runnable, so
     * loadAds fills it in place rather than replacing it.
     */
    ArrayList<SliderItemModel> sliderItemModels;
    SliderViewPagerAdapter sliderViewPagerAdapter;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.txtNews)
    TextView txtNews;
    @BindView(R.id.nav)
    NavigationView nav;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * Backing list of the menu grid; its order is the on-screen order, and the span lookup reads
     * it by position.
     */
    ArrayList<MainMenuModel> mainMenuModels;
    MainMenuAdapter mainMenuAdapter;

    /**
     * Index of the next slider page to show. The timer task resets it to 0 once it reaches the
     * slide count.
     */
    int currentPage = 0;
    /**
     * Runs its task on a background thread, so the task only posts work back to the main thread
     * through a Handler.
     */
    Timer timer;
    final long DELAY_MS = 1000;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 5000; // time in milliseconds between successive task executions.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setupMenu();
        // A TextView only runs marquee scrolling while it is selected, so this lets the news line
        // scroll if its layout asks for a marquee.
        txtNews.setSelected(true);

        sliderItemModels = new ArrayList<>();

        // A null tint list makes the drawer show its menu icons in their own colours instead of
        // one shared tint.
        nav.setItemIconTintList(null);
        nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mnuAd: {
                        Intent intent = new Intent(MainActivity.this, AdvertHereActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.mnuFeedBack: {
                        Intent intent = new Intent(MainActivity.this, FeedbackActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
                // Returning false leaves the tapped drawer item unmarked, so the drawer keeps no
                // selection after the other screen opens.
                return false;
            }
        });

        sliderViewPagerAdapter = new SliderViewPagerAdapter(sliderItemModels);
        sliderViewPagerAdapter.setOnClickListener(new SliderViewPagerAdapter.OnClickListener() {
            @Override
            public void onClick(int position, SliderItemModel model) {
                if (model.url != null) {
                    String url = model.url;
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }
            }
        });
        viewPager.setAdapter(sliderViewPagerAdapter);

        // Lets the pager draw its pages into its padding instead of cutting them off at the
        // padding edge.
        viewPager.setClipToPadding(false);

        //init task
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps around the slide count: with three slides the pages shown are 0, 1, 2, 0
                // and so on. While no slides have loaded it resets to 0 on every tick.
                if (currentPage >= sliderItemModels.size()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // The first tick comes after DELAY_MS (1 s), then one every PERIOD_MS (5 s); each tick
        // only posts Update, because the ViewPager must not be touched from the timer thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        loadAds();

        initFireBase();
    }

    @Override
    protected void onDestroy() {
        // The slider's timer would otherwise keep ticking for a screen that is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Subscribes this device to the "news" messaging topic; the completion listener does nothing
     * with the result.
     */
    private void initFireBase() {
        FirebaseMessaging.getInstance().subscribeToTopic("news").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        });
    }

    /**
     * Shows a waiting text in the news line, then fetches the home data asynchronously; Retrofit
     * delivers the callback on Android's main thread, so views are set directly. On failure
     * nothing changes and the waiting text stays.
     */
    void loadAds() {
        txtNews.setText("Loading..Please wait..");
        Factory.getInstance(this).getHomeData().enqueue(new Callback<HomeDataModel>() {
            @Override
            public void onResponse(Call<HomeDataModel> call, Response<HomeDataModel> response) {
                if (response.isSuccessful()) {
                    // Appends rather than replaces, so a second call of loadAds would add the same
                    // slides again.
                    sliderItemModels.addAll(response.body().sliders);
                    txtNews.setText(response.body().news);
                    sliderViewPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<HomeDataModel> call, Throwable t) {

            }
        });
    }

    /**
     * The adapter is attached to the still-empty list first, the items are added below, and then
     * one notifyDataSetChanged shows them all.
     */
    void setupMenu() {
        mainMenuModels = new ArrayList<>();
        mainMenuAdapter = new MainMenuAdapter(mainMenuModels);
        mainMenuAdapter.setActionListener(new MainMenuAdapter.ActionListener() {
            @Override
            public void onClick(MenuItemModel model, int position) {
                // Items with hasChild open the sub-menu screen, passing their menuId as
                // "menuItemId" and their name as "title"; the rest are dispatched on menuId below.
                if (model.hasChild) {
                    Intent intent = new Intent(MainActivity.this, SubMenuActivity.class);
                    intent.putExtra("menuItemId", model.menuId);
                    intent.putExtra("title", model.itemName);
                    startActivity(intent);
                } else {
                    // Only ids 1, 4, 8 and 14 open a screen of their own; any other childless
                    // item, such as 11, does nothing when tapped.
                    switch (model.menuId) {
                        case 1: {
                            Intent intent = new Intent(MainActivity.this, PlaceChooseActivity.class);
                            intent.putExtra("from", "place");
                            intent.putExtra("from_id", 1);
                            intent.putExtra("from_name", getString(R.string.areekode));
                            intent.putExtra("title", getString(R.string.to_place));
                            startActivity(intent);
                            break;
                        }
                        case 8: {
                            Intent intent = new Intent(MainActivity.this, EnteNadActivity.class);
                            intent.putExtra("title", getString(R.string.our_place));
                            startActivity(intent);
                            break;
                        }
                        case 4: {
                            Intent intent = new Intent(MainActivity.this, BloodBankActivity.class);
                            intent.putExtra("title", getString(R.string.blood_bank));
                            startActivity(intent);
                            break;
                        }
                        case 14: {
                            Intent intent = new Intent(MainActivity.this, NewsListActivity.class);
                            intent.putExtra("title", getString(R.string.news));
                            startActivity(intent);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        });
        recyclerMenu.setAdapter(mainMenuAdapter);
        // Three columns per row: items whose getType() returns 2 take one column each, three to a
        // row, while every other type takes all three and fills a row alone.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mainMenuModels.get(position).getType();
                if (viewType == 2) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        recyclerMenu.setLayoutManager(manager);
        recyclerMenu.setItemAnimator(new DefaultItemAnimator());
        // The switch keys on menuId, not on position, so these lines can be reordered without
        // changing what a tap opens.
        mainMenuModels.add(new MenuItemModel(getString(R.string.but_time), R.drawable.ic_bus, 1, false));
        mainMenuModels.add(new MenuItemModel(getString(R.string.news), R.drawable.ic_news, 14, false));
        mainMenuModels.add(new MenuItemModel(getString(R.string.auto_time), R.drawable.rickshaw, 2, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.vehicles), R.drawable.ic_vehicle, 3, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.blood_bank), R.drawable.ic_blood, 4, false));
        mainMenuModels.add(new MenuItemModel(getString(R.string.hospital), R.drawable.ic_clinic, 10, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.workers), R.drawable.ic_worker, 6, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.business), R.drawable.ic_business, 7, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.our_place), R.drawable.ic_our_place, 8, false));
        mainMenuModels.add(new MenuItemModel(getString(R.string.e_service), R.drawable.ic_service, 9, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.classifieds), R.drawable.ic_classfied, 11, false));
        mainMenuModels.add(new MenuItemModel(getString(R.string.data_collection), R.drawable.ic_data_collection, 12, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.hair_cut), R.drawable.ic_hair_cut, 5, true));
        mainMenuModels.add(new MenuItemModel(getString(R.string.institute), R.drawable.ic_institute, 13, true));
        mainMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the drawer from the start edge, which is the left side in left-to-right layouts.
     */
    @OnClick(R.id.imgMenu)
    public void onViewClicked() {
        drawer.openDrawer(Gravity.START);
    }
}
