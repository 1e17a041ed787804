/*
 * Lists alarm clocks: each ClockEntry becomes a row showing its time as HH:MM, a readable repeat
 * description and an on/off switch icon. setDatas replaces the whole list and rebinds it, and
 * getRepeatStr turns the weekday mask into text through the Context given at construction. Only
 * the switch is clickable, and its click reports the row position to an OnItemClickListener.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.priraro.livefit.mvp.model.entity.ClockEntry;

import java.util.List;
import java.util.Locale;

public class ClockListAdapter extends RecyclerView.Adapter<ClockListAdapter.MyViewHolder> {

    /**
     * Holds the caller's list itself, so later changes to that list show up at the next rebind;
     * null means no rows.
     */
    private List<ClockEntry> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Used only to read string resources in getRepeatStr.
     */
    private Context context;

    public ClockListAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ClockEntry> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClockListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_clock_list, parent, false);
        return new ClockListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClockListAdapter.MyViewHolder holder, int position) {
        // The position is stored on the switch rather than the row, because only the switch
        // carries the click listener.
        holder.iv_switch.setTag(position);
        ClockEntry clockEntry = datas.get(position);
        int repeat = clockEntry.getRepeat();
        // Locale.ROOT keeps ASCII digits on any device; for example, hour 7 and minute 5 give
        // 07:05.
        holder.tv_time.setText(String.format(Locale.ROOT, "%02d:%02d", clockEntry.getHour(), clockEntry.getMinute()));
        holder.tv_repeat.setText(getRepeatStr(repeat));
        holder.iv_switch.setImageResource(clockEntry.getStatus() ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        // The same listener instance is set again on every bind, which replaces the earlier one
        // rather than adding another.
        holder.iv_switch.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    // repeatSet is a weekday bit mask: bit 0 = Sunday ... bit 6 = Saturday
    private String getRepeatStr(int repeatSet) {
        String repeatStr;
        // Zero means no weekday bit is set, which is shown as a one-time reminder.
        if (repeatSet == 0) {
            repeatStr = context.getString(R.string.only_remind_once);
        } else if (repeatSet == 62) {
            // Monday to Friday
            repeatStr = context.getString(R.string.working_day);
        } else if (repeatSet == 127) {
            // all seven days
            repeatStr = context.getString(R.string.everyday);
        } else {
            // Other masks list each set day in a fixed order from Sunday to Saturday. For example,
            // 5 (bits 0 and 2) gives the sunday and tuesday strings joined by a full-width comma.
            StringBuilder stringBuilder = new StringBuilder();
            if ((repeatSet & 1) != 0) {
                stringBuilder.append(context.getString(R.string.sunday));
            }

            if ((repeatSet & 2) != 0) {
                // A separator is added only when the builder already holds text, so the first day
                // listed has no leading comma.
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("，");
                }
                stringBuilder.append(context.getString(R.string.monday));
            }

            if ((repeatSet & 4) != 0) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("，");
                }
                stringBuilder.append(context.getString(R.string.tuesday));
            }

            if ((repeatSet & 8) != 0) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("，");
                }
                stringBuilder.append(context.getString(R.string.wednesday));
            }

            if ((repeatSet & 0x10) != 0) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("，");
                }
                stringBuilder.append(context.getString(R.string.thursday));
            }

            if ((repeatSet & 0x20) != 0) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("，");
                }
                stringBuilder.append(context.getString(R.string.friday));
            }

            if ((repeatSet & 0x40) != 0) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("，");
                }
                stringBuilder.append(context.getString(R.string.saturday));
            }

            // Bits above 6 are never read, so a mask such as 128, with no low bits set, yields an
            // empty string.
            repeatStr = stringBuilder.toString();
        }
        return repeatStr;
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The tag is the position from the last bind of this switch.
                onItemClickListener.onSwitchClick((Integer) v.getTag());
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSwitchClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_repeat)
        TextView tv_repeat;
        @BindView(R.id.iv_switch)
        ImageView iv_switch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
