/*
 * Displays weather entries passed in through the launching Intent. The first entry fills the
 * headline views and the full list goes to a RecyclerView adapter. init reads the list and the
 * stored temperature unit, builds the adapter, and then calls updateWeather. updateWeather
 * converts temperatures to Fahrenheit when the Celsius setting is off and turns humidity into an
 * air-quality label. Exceptions while reading the extras or showing the data are caught and
 * ignored, which can leave views unfilled.
 */
package com.priraro.livefit.mvp.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerWeatherInfoComponent;
import com.priraro.livefit.manager.WeatherInfoManager;
import com.priraro.livefit.mvp.contract.WeatherInfoContract;
import com.priraro.livefit.mvp.model.entity.WeatherEntry;
import com.priraro.livefit.mvp.presenter.WeatherInfoPresenter;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.mvp.ui.adapter.WeatherListAdapter;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

import java.util.List;
import java.util.Locale;

public class WeatherInfoActivity extends BaseMvpActivity<WeatherInfoPresenter> implements WeatherInfoContract.View {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_weather_unit)
    TextView tv_weather_unit;
    @BindView(R.id.tv_weather_temp)
    TextView tv_weather_temp;
    @BindView(R.id.tv_temp_range)
    TextView tv_temp_range;
    @BindView(R.id.tv_air_quality)
    TextView tv_air_quality;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private WeatherListAdapter adapter;
    /**
     * Null unless the Intent carried a bundle under the key bundle holding a serializable list
     * under weatherInfoList.
     */
    private List<WeatherEntry> weatherEntries;
    /**
     * Read once in init from the is_temp_c preference, which defaults to true. Every temperature
     * that updateWeather shows is formatted by it.
     */
    private boolean isTempC;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWeatherInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_weather_info;
    }

    @Override
    protected void initTopbar() {
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvTitle(getString(R.string.weather));
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            try {
                Bundle bundle = intent.getBundleExtra("bundle");
                if (bundle != null) {
                    // The cast is unchecked. A list holding other element types fails later, when
                    // updateWeather reads the first element, and the try around that call catches
                    // it.
                    weatherEntries = (List<WeatherEntry>) bundle.getSerializable("weatherInfoList");
                }
            } catch (Exception e) {
            }
        }

        isTempC = SPUtils.getBoolean(this, "is_temp_c", true);
        tv_weather_unit.setText(isTempC ? "°C" : "℉");
        // Must come before updateWeather, which passes the list to adapter.
        initAdapter();
        try {
            updateWeather(weatherEntries);
        } catch (Exception e) {
        }
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        DividerDecoration decoration = new DividerDecoration(this);
        decoration.setDrawBottomDivider(true);
        // Converts 16dp to pixels for both divider margins.
        int margin = ConvertUtils.dp2px(this, 16);
        decoration.setMargin(margin, margin);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeatherListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateWeather(List<WeatherEntry> weatherEntries) {
        if (weatherEntries != null && !weatherEntries.isEmpty()) {
            WeatherEntry entry = weatherEntries.get(0);
            int curT = entry.getLiveTemp();
            int maxT = entry.getMaxTemp();
            int minT = entry.getMinTemp();

            tv_address.setText(entry.getCity());
            // Celsius values appear as stored. Fahrenheit uses C × 1.8 + 32 with one decimal, so
            // 20 shows as 68.0, and a maximum of 25 with a minimum of 15 shows as 77.0℉/59.0℉.
            if (isTempC) {
                tv_weather_temp.setText(String.valueOf(curT));
                tv_temp_range.setText(String.format(Locale.ROOT, "%d°C/%d°C", maxT, minT));
            } else {
                tv_weather_temp.setText(String.format(Locale.ROOT, "%.1f", curT * 1.8f + 32));
                tv_temp_range.setText(String.format(Locale.ROOT, "%.1f℉/%.1f℉", maxT * 1.8f + 32, minT * 1.8f + 32));
            }
            // Levels above 3 show excellent, 2 or 3 show just, and 1 or below show poor.
            int airQuality = WeatherInfoManager.getAirQuality(entry.getHumidity());
            if (airQuality > 3) tv_air_quality.setText(String.format(getString(R.string.air_s), getString(R.string.excellent)));
            else if (airQuality > 1) tv_air_quality.setText(String.format(getString(R.string.air_s), getString(R.string.just)));
            else tv_air_quality.setText(String.format(getString(R.string.air_s), getString(R.string.poor)));
        } else {
            // With no data, only the temperature texts get placeholders. The address and
            // air-quality views keep whatever they held before.
            tv_weather_temp.setText("--");
            tv_temp_range.setText(isTempC ? "--°C/--°C" : "--℉/--℉");
        }
        // Runs in both branches, so the adapter may receive null or an empty list.
        adapter.setDatas(weatherEntries);
    }

    @Override
    public void showMessage(String message) {

    }
}
