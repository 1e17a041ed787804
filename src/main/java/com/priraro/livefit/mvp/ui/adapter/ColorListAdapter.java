/*
 * Shows a row of color circles from an int array and marks one as selected. A tap reports the
 * tapped position to an OnItemClickListener, and setSelectedPosition changes which circle is
 * marked.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.view.CircleColorView;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.MyViewHolder> {

    private int[] colors;
    /**
     * Starts at 0, so the first color shows as selected until a position is set.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public ColorListAdapter(int[] colors) {
        this.colors = colors;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every item so the previously selected circle is redrawn as unselected.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_color_list, parent, false);
        // Attached once per view; the reported position comes from the tag refreshed in each bind.
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.circleColorView
                .setCircleColor(colors[position])
                .setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return colors == null ? 0 : colors.length;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onAdapterViewClick((Integer) v.getTag());
            }
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAdapterViewClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleColorView circleColorView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root view of the row layout must itself be a CircleColorView, or this cast
            // throws ClassCastException.
            circleColorView = (CircleColorView) itemView;
        }
    }
}
