/*
 * Shows the total recorded distance for the sport chosen in a three-tab bar, and starts the sport
 * target, start and setting screens. init registers with the EventBus, gets the entry DAO, reads
 * the unit preference and builds the tabs. Selecting a tab stores its index as sportType and runs
 * a ReadDataTask, which sums matching entries off the main thread and then writes the formatted
 * total. totalDistance, sportType and isMetric are shared by the tab listener, the unit-change
 * handler and the task, so a unit change reformats the last total without querying again.
 * onDestroy unregisters from the bus and cancels the latest task.
 */
package com.priraro.livefit.mvp.ui.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.ui.sport.SportSettingActivity;
import com.priraro.livefit.mvp.ui.sport.SportTargetActivity;
import com.priraro.livefit.mvp.ui.sport.StartSportActivity;
import com.priraro.livefit.util.SPUtils;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportFragment extends BaseMvpFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_sport_name)
    TextView tv_sport_name;
    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;

    private SportEntryDao sportEntryDao;
    private String[] titles;
    /**
     * Index of the selected tab: 0, 1 or 2, in the same order as titles. It stays 0 until a tab is
     * selected, and it is both the query filter and the extra sent to StartSportActivity.
     */
    private int sportType;
    /**
     * The last summed distance in meters. It is kept so that a unit change can redisplay it
     * without a new query.
     */
    private float totalDistance = 0f;
    /**
     * Defaults to true when the "is_metric" preference is absent.
     */
    private boolean isMetric;
    /**
     * Only the most recently started task is kept, so onDestroy can cancel only that one.
     */
    private ReadDataTask readDataTask;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport, container, false);
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        sportEntryDao = AppApplication.getInstance().getDaoSession().getSportEntryDao();
        isMetric = SPUtils.getBoolean(getContext(), "is_metric", true);
        initTabLayout();
    }

    private void initTabLayout(){
        // titles must be filled before the adapter is attached, because getCount and getPageTitle
        // both read it.
        titles = new String[]{getString(R.string.run), getString(R.string.walk),getString(R.string.cycling)};
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection starts a new query, so switching tabs always refreshes the total
                // for that sport.
                sportType = tab.getPosition();
                // The format receives the tab title and the unit word "km" or "miles".
                tv_sport_name.setText(String.format(Locale.ROOT, getString(R.string.total_sport_distance_s), titles[sportType], isMetric?"km":"miles"));
                readDataTask = new ReadDataTask();
                readDataTask.execute();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The pager only supplies swipe handling and page titles to the tab bar; its pages are
        // empty views.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_target, R.id.iv_sport_start, R.id.iv_setting})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_target:
                startAct(SportTargetActivity.class);
                break;
            case R.id.iv_sport_start:
                Intent intent = new Intent(getContext(), StartSportActivity.class);
                // Passes the current tab index, so the started activity gets 0, 1 or 2.
                intent.putExtra("sportType", sportType);
                startActivity(intent);
                break;
            case R.id.iv_setting:
                startAct(SportSettingActivity.class);
                break;
        }
    }

    /**
     * Delivery on the main thread lets this handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event){
        switch (event.getEventType()){
            case UPDATE_MEASURE_UNIT:
                // A missing or non-Boolean payload, including null, is ignored and leaves the
                // current unit unchanged.
                if (!(event.getObject() instanceof Boolean))
                    return;
                isMetric = (boolean) event.getObject();
                tv_sport_name.setText(String.format(Locale.ROOT, getString(R.string.total_sport_distance_s), titles[sportType], isMetric ? "km" : "miles"));
                // Converts the stored meters: with totalDistance 5000, metric shows "5.00" and
                // miles shows 5000/1609 ≈ 3.1075, giving "3.11".
                tv_distance_value.setText(String.format(Locale.ROOT, "%.2f", totalDistance /(isMetric?1000f:1609f)));
                break;
        }
    }

    /**
     * Created as a field initializer, so it can exist before init runs; getCount returns 0 while
     * titles is still null.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return titles==null?0:titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a blank view. Because it is returned as the page key itself,
            // isViewFromObject can compare by identity.
            View view = new View(container.getContext());
            container.addView(view);
            return view;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // cancel(true) may interrupt the query. A cancelled AsyncTask does not call onPostExecute,
        // so it will not write to the view afterwards.
        if (readDataTask!=null && !readDataTask.isCancelled()){
            readDataTask.cancel(true);
        }
    }

    /**
     * As an inner class, the task reads sportType and writes totalDistance on the fragment itself.
     * It uses the tab index current when doInBackground runs.
     */
    private class ReadDataTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            // Summed in a local so each tab starts from zero and the main thread never reads a
            // partial sum. Only entries with Source 0, the current sportType and Distance above 0
            // are summed.
            float distance = 0f;
            // The three where conditions are combined with AND.
            List<SportEntry> sportEntries = sportEntryDao.queryBuilder()
                    .where(SportEntryDao.Properties.Source.eq(0),
                    SportEntryDao.Properties.SportType.eq(sportType),
                    SportEntryDao.Properties.Distance.gt(0))
                    .list();
            for (SportEntry sportEntry : sportEntries) {
                distance += sportEntry.getDistance();
            }
            // Only the finished sum is published to the shared field.
            totalDistance = distance;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // distance is stored in meters
            tv_distance_value.setText(String.format(Locale.ROOT, "%.2f", totalDistance/(isMetric?1000f:1609f)));
        }
    }
}
