package com.priraro.livefit.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priraro.livefit.R;
import com.priraro.livefit.manager.WeatherInfoManager;
import com.priraro.livefit.mvp.model.entity.WeatherEntry;
import com.priraro.livefit.util.SPUtils;

import java.util.List;
import java.util.Locale;

/**
 * 天气预报列表
 * One row per forecast day: date, weather icon and the day's highest and lowest temperature, in
 * the unit stored under is_temp_c.
 */
public class WeatherListAdapter extends RecyclerView.Adapter<WeatherListAdapter.MyViewHolder> {

    private Context context;
    private List<WeatherEntry> datas;
    private boolean isTempC;

    public WeatherListAdapter(Context context) {
        this.context = context;
        // Celsius is used when the preference was never set, as on the weather screen.
        isTempC = SPUtils.getBoolean(context, "is_temp_c", true);
    }

    /**
     * null clears the list.
     */
    public void setDatas(List<WeatherEntry> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_weather_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WeatherEntry entry = datas.get(position);
        // The date is kept as the "yyyy-MM-dd" text of the forecast.
        holder.tv_date.setText(entry.getDate());
        holder.iv_weather.setImageDrawable(WeatherInfoManager.getWeatherIcon(context, entry.getWeatherCode()));
        int maxT = entry.getMaxTemp();
        int minT = entry.getMinTemp();
        // The range reads max first, then min, with Fahrenheit as C * 1.8 + 32 to one decimal.
        if (isTempC) {
            holder.tv_temp_range.setText(String.format(Locale.ROOT, "%d°C/%d°C", maxT, minT));
        } else {
            holder.tv_temp_range.setText(String.format(Locale.ROOT, "%.1f℉/%.1f℉", maxT * 1.8f + 32, minT * 1.8f + 32));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_weather)
        ImageView iv_weather;
        @BindView(R.id.tv_temp_range)
        TextView tv_temp_range;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
