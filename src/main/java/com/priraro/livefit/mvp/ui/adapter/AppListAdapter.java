/*
 * Lists apps, each with an icon, a name and an on/off switch whose state comes from one int bit
 * mask: row 0 stands for all apps and row p for bit p-1. Names and icons are loaded once from
 * resource arrays. Clicks pass the row position to an OnItemClickListener, and setSelectedType
 * replaces the mask.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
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

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.MyViewHolder> {

    private String[] appNames;
    private Integer[] appIcons;
    private int selectedType;
    private OnItemClickListener onItemClickListener;

    public AppListAdapter(Context context, int selectedType) {
        this.selectedType = selectedType;
        appNames = context.getResources().getStringArray(R.array.appNames);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.appIcons);
        appIcons = new Integer[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            // Entries that are not resources fall back to icon_all_select.
            appIcons[i] = typedArray.getResourceId(i, R.drawable.icon_all_select);
        }
        // Recycle only after the loop, because recycling hands the TypedArray back for reuse and
        // its values can no longer be read.
        typedArray.recycle();
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        // All rows are rebound because row 0 depends on the whole mask.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_app_list, parent, false);
        // Set once per view. The position comes from the tag updated in each bind, so recycled
        // rows report their current row.
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The item count comes from appNames, so appIcons must be at least as long.
        holder.iv_logo.setImageResource(appIcons[position]);
        holder.tv_name.setText(appNames[position]);

        if (position == 0) {
            // the first item is "all": on only when every app bit is set
            if (selectedType == 8191) {
                holder.iv_switch.setImageResource(R.drawable.icon_switch_on);
            } else {
                holder.iv_switch.setImageResource(R.drawable.icon_switch_off);
            }
        } else {
            // Example: position 3 tests bit 2 (value 4), so with selectedType 5 rows 1 and 3 are
            // on. Row 0 needs exactly 8191, so any extra higher bit turns it off.
            if ((1 << (position - 1) & selectedType) != 0) {
                holder.iv_switch.setImageResource(R.drawable.icon_switch_on);
            } else {
                holder.iv_switch.setImageResource(R.drawable.icon_switch_off);
            }
        }
    }

    @Override
    public int getItemCount() {
        return appNames == null ? 0 : appNames.length;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Clicks are dropped while no listener is set.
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

        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_switch)
        ImageView iv_switch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
