/*
 * Keeps scanned Bluetooth devices in two parallel lists, devices and rssis, where index i in one
 * matches index i in the other. addDevice, clearDevices and the constructor keep both lists the
 * same length. addDevice checks for an existing address in one linear pass before adding.
 * selectedPosition marks the row that shows a spinner, and a row tap passes that row's current
 * adapter position to the registered listener.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priraro.livefit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 扫描到的设备列表
 * Each device is listed once, keyed by its address. A repeated advertisement only refreshes the
 * signal strength of its row. The selected row, the device being connected, shows a spinner.
 */
public class ScanDeviceListAdapter extends RecyclerView.Adapter<ScanDeviceListAdapter.MyViewHolder> {

    /**
     * Each device here has its signal strength at the same index in rssis.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    private List<Integer> rssis = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;

    public ScanDeviceListAdapter() {
    }

    /**
     * 添加设备，已存在的设备只更新信号强度
     */
    public void addDevice(BluetoothDevice device, int rssi) {
        // Devices are matched by their address string, not by object identity.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getAddress().equals(device.getAddress())) {
                // For a known address only the signal changes. The stored device object stays the
                // first one seen.
                rssis.set(i, rssi);
                notifyItemChanged(i);
                return;
            }
        }
        devices.add(device);
        rssis.add(rssi);
        // New devices go at the end, so rows stay in order of discovery and earlier positions,
        // including selectedPosition, still point at the same devices.
        notifyItemInserted(devices.size() - 1);
    }

    public void clearDevices() {
        devices.clear();
        rssis.clear();
        // Reset along with the lists so an old index cannot put a spinner on a row added later.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return devices.isEmpty();
    }

    /**
     * There is no bounds check. A position outside 0 to size - 1 throws IndexOutOfBoundsException,
     * and that includes NO_POSITION.
     */
    public BluetoothDevice getItemAtPosition(int position) {
        return devices.get(position);
    }

    /**
     * Passing -1 hides every spinner. The whole list rebinds because the previous selection is not
     * kept.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_item_scan_device_list, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);
        // The listener is attached once per holder and reads the position at tap time, so it stays
        // correct after rows are inserted above.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // NO_POSITION (-1) is passed on when the row is no longer in the list.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BluetoothDevice device = devices.get(position);
        // Only names starting with "GJ" are added, and the first two characters are dropped for
        // display, as on the device screen.
        holder.tv_name.setText(device.getName().substring(2));
        holder.tv_mac.setText(device.getAddress());
        // Produces text such as "-67dBm". Locale.ROOT keeps the digits and the minus sign in ASCII
        // whatever the phone's language.
        holder.tv_rssi.setText(String.format(Locale.ROOT, "%ddBm", rssis.get(position)));
        // Only the row whose index equals selectedPosition shows the spinner. Every other row
        // hides it, which also clears recycled rows.
        holder.pb_connecting.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mac)
        TextView tv_mac;
        @BindView(R.id.tv_rssi)
        TextView tv_rssi;
        @BindView(R.id.pb_connecting)
        ProgressBar pb_connecting;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
