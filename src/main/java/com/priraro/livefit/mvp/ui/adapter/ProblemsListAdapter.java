/*
 * Lists questions whose answers open and close, with expandedPosition as the one piece of state
 * shared by binding and clicks. onBindViewHolder stores each row's position in its tag and shows
 * the answer only at expandedPosition. One click listener, shared by all rows, reads that tag,
 * changes expandedPosition and asks only the old and new rows to rebind.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.ProblemEntry;

import java.util.List;

/**
 * 常见问题列表
 * Each row shows a question. Tapping a row opens its answer and closes the one opened before, so
 * at most one answer is shown.
 */
public class ProblemsListAdapter extends RecyclerView.Adapter<ProblemsListAdapter.MyViewHolder> {

    /**
     * The list is kept by reference and is assumed non-null whenever getItemCount reports rows.
     */
    private List<ProblemEntry> datas;
    /**
     * -1 means every answer is closed.
     */
    private int expandedPosition = -1;

    public ProblemsListAdapter() {
    }

    public void setDatas(List<ProblemEntry> datas) {
        this.datas = datas;
        // Reset because the old index would otherwise point at an unrelated question in the new
        // list.
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_problems_list, parent, false);
        // A single listener object serves every row. It finds the tapped row through the tag set
        // in onBindViewHolder.
        view.setOnClickListener(onClickListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Read back by the shared click listener.
        holder.itemView.setTag(position);
        ProblemEntry entry = datas.get(position);
        holder.tv_title.setText(entry.getTitle());
        holder.tv_content.setText(entry.getContent());
        boolean expanded = position == expandedPosition;
        holder.tv_content.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position from this row's most recent bind.
            int position = (Integer) v.getTag();
            int lastPosition = expandedPosition;
            // Tapping the open row closes it, and tapping any other row opens that one. For
            // example, with row 2 open, tapping 5 gives lastPosition 2 and expandedPosition 5, so
            // both rows rebind. Tapping 5 again gives -1, and only row 5 rebinds, through
            // lastPosition.
            expandedPosition = position == expandedPosition ? -1 : position;
            if (lastPosition != -1) {
                notifyItemChanged(lastPosition);
            }
            if (expandedPosition != -1) {
                notifyItemChanged(expandedPosition);
            }
        }
    };

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
