/*
 * Turns each SportEntry into a row. getSportName maps the type code to a string, TimeUtils formats
 * the start time, the distance is converted using the unit chosen at construction, and the
 * duration in seconds is split into hours, minutes and seconds. isMetric has no setter, so
 * switching units needs a new adapter. Row taps go through one shared listener, which reads the
 * position stored in the row's tag.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.util.DataUtils;
import com.priraro.livefit.util.TimeUtils;

import java.util.List;
import java.util.Locale;

/**
 * 运动记录列表
 * One row per sport record: type, start time, distance in km or miles, duration and calories.
 */
public class SportListAdapter extends RecyclerView.Adapter<SportListAdapter.MyViewHolder> {

    private List<SportEntry> datas;
    /**
     * Chooses between km and miles for every row of this adapter.
     */
    private boolean isMetric;
    private OnItemClickListener onItemClickListener;

    public SportListAdapter(boolean isMetric) {
        this.isMetric = isMetric;
    }

    /**
     * null clears the list.
     */
    public void setDatas(List<SportEntry> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_sport_list, parent, false);
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The shared onClickListener reads this position back when the row is tapped.
        holder.itemView.setTag(position);
        // datas is non-null here, because getItemCount returns 0 while it is null.
        SportEntry sportEntry = datas.get(position);
        holder.tv_sport_type.setText(getSportName(context, sportEntry.getSportType()));
        holder.tv_time.setText(TimeUtils.getYYYYMMddHHmm(sportEntry.getTimeInMillis()));
        // Metres are divided by 1000 for km or 1609 for miles, as on the summary above the list.
        holder.tv_distance.setText(String.format(Locale.ROOT, "%s %s",
                DataUtils.getFloatRoundFloor(2, sportEntry.getDistance() / (isMetric ? 1000f : 1609f)),
                isMetric ? "km" : "miles"));
        // The duration is stored in seconds.
        int duration = sportEntry.getSportDuration();
        // For 3725 s: 3725/3600 = 1 hour, 3725%3600/60 = 2 minutes and 3725%60 = 5 seconds, shown
        // as 01:02:05. Hours do not wrap at 24, so 90000 s shows 25:00:00.
        holder.tv_duration.setText(String.format(Locale.ROOT, "%02d:%02d:%02d",
                duration / 3600, duration % 3600 / 60, duration % 60));
        // Locale.ROOT keeps the calorie digits in ASCII whatever the phone's language.
        holder.tv_cal.setText(String.format(Locale.ROOT, "%d kcal", sportEntry.getCal()));
    }

    /**
     * Sport types 0 run, 1 walk and 2 cycling, as on the sport tab.
     */
    private String getSportName(Context context, int sportType) {
        switch (sportType) {
            case 0:
                return context.getString(R.string.run);
            case 1:
                return context.getString(R.string.walk);
            case 2:
                return context.getString(R.string.cycling);
            default:
                // Any other code, including a negative one, shows "--" instead of failing.
                return "--";
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The tag holds the position from the row's most recent bind. Taps are dropped
                // while no listener is set.
                onItemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sport_type)
        TextView tv_sport_type;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.tv_cal)
        TextView tv_cal;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
