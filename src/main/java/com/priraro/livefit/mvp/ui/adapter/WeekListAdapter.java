/*
 * Shows a list of week-day labels, each with a checked or unchecked icon read from a bitmask of
 * repeat days. Each row's position is stored as its view tag when bound, so the one shared click
 * listener can report the tapped position to the registered OnItemClickListener. updateRepeat
 * swaps in a new mask and redraws all rows; a click by itself does not change the mask.
 */
package com.priraro.livefit.mvp.ui.adapter;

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

public class WeekListAdapter extends RecyclerView.Adapter<WeekListAdapter.MyViewHolder> {

    private String[] weeks;
    /**
     * Bit n set means the label at index n is shown as checked.
     */
    private int repeat;

    public WeekListAdapter(String[] weeks, int repeat) {
        this.weeks = weeks;
        this.repeat = repeat;
    }

    public void updateRepeat(int repeat){
        this.repeat = repeat;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onItemClickListener != null){
                // The tag is the position written in onBindViewHolder, so it stays correct as row
                // views are recycled.
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(pos);
            }
        }
    };

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_item_week_list, parent, false);
        itemView.setOnClickListener(onClickListener);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.tv_week.setText(weeks[position]);
        // For position 2 the bit is 4; with repeat 5 (binary 101) rows 0 and 2 show the checked
        // icon and row 1 does not.
        int dayBit = 1 << position;
        if((repeat & dayBit) != 0){
            holder.iv_check.setImageResource(R.drawable.icon_checked);
        }else{
            holder.iv_check.setImageResource(R.drawable.icon_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return weeks == null ? 0 : weeks.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_week)
        TextView tv_week;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
