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
import com.priraro.livefit.mvp.model.entity.ContactEntry;

import java.util.List;

/**
 * 联系人列表
 * Shows each contact's name and number with a check mark for status 1, the contacts that are sent
 * to the device. Row taps and the swipe menu are handled by the SwipeRecyclerView, not here.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.MyViewHolder> {

    private List<ContactEntry> datas;

    public ContactListAdapter() {
    }

    /**
     * The list is kept by reference, so notifyItemChanged shows later edits of its entries.
     */
    public void setDatas(List<ContactEntry> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_contact_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ContactEntry contactEntry = datas.get(position);
        holder.tv_name.setText(contactEntry.getName());
        holder.tv_number.setText(contactEntry.getNumber());
        holder.iv_check.setImageResource(contactEntry.getStatus() == 1 ? R.drawable.icon_checked : R.drawable.icon_unchecked);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
