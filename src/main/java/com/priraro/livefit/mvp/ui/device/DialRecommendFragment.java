/*
 * Fetches the recommended dials for the connected band through the presenter, shows them in a
 * three-column grid, and installs the one the user taps. The install runs in stages. onClick
 * checks the connection and other transfers, then starts DownloadDialThread. That thread posts the
 * file bytes to the main-thread handler, which calls startInstall to send the erase command and
 * arm a timeout. After that, onEventMainThread moves through the MTU, start and data commands as
 * the band answers. The static CommandManager.isDrawableSending flag and the activity's
 * isCustomDial are shared with the custom-dial page, and they decide which page reacts to a
 * running transfer.
 */
package com.priraro.livefit.mvp.ui.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerDialRecommendComponent;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.contract.DialRecommendContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.DialEntry;
import com.priraro.livefit.mvp.presenter.DialRecommendPresenter;
import com.priraro.livefit.util.CloseUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 推荐表盘
 * Lists the server's dials for this band. The chosen dial's file is downloaded from its binUrl and
 * sent to the band the same way as a custom dial: erase, MTU, start, then the data.
 */
public class DialRecommendFragment extends BaseMvpFragment<DialRecommendPresenter> implements DialRecommendContract.View {

    /**
     * These are the what codes of handler messages. SEND_DIAL_TIMEOUT is the only delayed one, and
     * it is removed when the erase succeeds, when the band disconnects, or in onDestroy.
     */
    private static final int SEND_DIAL_TIMEOUT = 1;
    private static final int DOWNLOAD_DIAL_SUCCESS = 2;
    private static final int DOWNLOAD_DIAL_FAILED = 3;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_install)
    TextView tv_install;

    private DialCenterActivity dialCenterActivity;
    private DialListAdapter adapter;
    /**
     * Set by loadDialSuccessed. It stays null until then, and the adapter counts null as zero
     * items.
     */
    private List<DialEntry> dialEntries;
    /**
     * -1 until a dial is tapped.
     */
    private int selectedPosition = -1;
    /**
     * True from the install tap until success or failure. The band's dial events are only followed
     * while it is set.
     */
    private boolean isInstalling;
    /**
     * Holds the downloaded dial file from DOWNLOAD_DIAL_SUCCESS until MTU_UPDATE_SUCCESS sends its
     * length and then its contents.
     */
    private byte[] binBytes;

    /**
     * Runs the download results and the erase timeout on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_DIAL_SUCCESS:
                    // obj is the byte array that DownloadDialThread read. It is stored before
                    // startInstall, because the MTU step later reads its length.
                    binBytes = (byte[]) msg.obj;
                    startInstall();
                    break;
                case SEND_DIAL_TIMEOUT:
                    // The band did not answer the erase in time, so the sending flag is cleared
                    // for the next try.
                    CommandManager.isDrawableSending = false;
                    installFailed();
                    break;
                // A failed download happens before startInstall has set isDrawableSending, so
                // there is no flag to clear here.
                case DOWNLOAD_DIAL_FAILED:
                    installFailed();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a DialCenterActivity, or this cast throws.
        dialCenterActivity = (DialCenterActivity) getContext();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The mPresenter that init uses is supplied by this injection.
        DaggerDialRecommendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dial_recommend, container, false);
    }

    @Override
    public void init() {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView.setHasFixedSize(true);
        // The grid has three dials per row.
        recyclerView.setLayoutManager(new GridLayoutManager(dialCenterActivity, 3));
        adapter = new DialListAdapter();
        recyclerView.setAdapter(adapter);
        // The server's answer arrives later in loadDialSuccessed, so the grid starts empty.
        mPresenter.getDialInfos(getDialType());
    }

    /**
     * The band's dial type, picked as for the custom dial's assets: "131D" for product ids with a
     * "D", "132" for screen type 8, "131" otherwise.
     */
    private String getDialType() {
        String productId = AppApplication.getInstance().productId;
        // When the product id is null, the screen type decides. For example, product id "A1D"
        // gives "131D" whatever the screen, while "A1" with screen type 8 gives "132".
        if (productId != null && productId.contains("D")) {
            return "131D";
        } else if (AppApplication.getInstance().screenType == 8) {
            return "132";
        }
        return "131";
    }

    @Override
    public void loadDialSuccessed(List<DialEntry> dialEntries) {
        this.dialEntries = dialEntries;
        // Positions refer to the list being replaced, so an old selection could point at the wrong
        // dial or beyond the end.
        selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_install})
    public void onClick(View view) {
        // The checks run in order and the first one that fails ends the tap, so a disconnected
        // band is reported even while data is syncing.
        if (view.getId() == R.id.tv_install) {
            if (!AppApplication.getInstance().isConnected) {
                ToastUtils.showSingleToast(dialCenterActivity, getString(R.string.unconnect_device));
                return;
            }
            if (AppApplication.getInstance().isRefreshing) {
                ToastUtils.showSingleToast(dialCenterActivity, getString(R.string.wait_syncing_data));
                return;
            }
            // Another transfer, custom or recommended, is still running.
            if (CommandManager.isDrawableSending) {
                // No toast is shown here, and the tap is simply dropped.
                return;
            }
            if (selectedPosition == -1) {
                ToastUtils.showSingleToast(dialCenterActivity, getString(R.string.dial_center_select_dial));
                return;
            }
            // Set before the download begins, so the grid rejects new choices from this point on.
            isInstalling = true;
            tv_install.setEnabled(false);
            tv_install.setText(R.string.installing);
            // The URL is read now. A later reload of the list does not change which file this
            // download fetches.
            new DownloadDialThread(dialEntries.get(selectedPosition).getBinUrl()).start();
        }
    }

    /**
     * Same order as the custom dial: erase first, and the rest follows the band's answers.
     */
    private void startInstall() {
        // The custom page must ignore the events of this transfer.
        dialCenterActivity.isCustomDial = false;
        CommandManager.isDrawableSending = true;
        CommandManager.getInstance(dialCenterActivity).sendEraseFlashCommand(true);
        // The timeout only covers the erase step, as on the custom page.
        handler.sendEmptyMessageDelayed(SEND_DIAL_TIMEOUT, 10 * 1000);
    }

    private void installFailed() {
        isInstalling = false;
        // The view can be null here once the fragment's views are gone.
        if (tv_install != null) {
            tv_install.setText(R.string.install_fail);
            tv_install.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // Events are handled only while this page's install is running and the custom page has not
        // taken over the transfer.
        if (!isInstalling || dialCenterActivity.isCustomDial) {
            return;
        }
        switch (event.getEventType()) {
            case ERASE_FLASH_SUCCESSED:
                // An erase answer that arrives after the timeout has already cleared the flag is
                // ignored, so a transfer that was reported as failed does not restart.
                if (CommandManager.isDrawableSending) {
                    handler.removeMessages(SEND_DIAL_TIMEOUT);
                    // The dial data follows only after the band confirms this MTU change with
                    // MTU_UPDATE_SUCCESS.
                    CommandManager.getInstance(dialCenterActivity).sendMTUCommand(132);
                }
                break;
            case MTU_UPDATE_SUCCESS:
                // The start command carries the total length before any data goes out. For
                // example, a 40000-byte file sends 40000 first and then the 40000 bytes.
                CommandManager.getInstance(dialCenterActivity).sendStartDialCommand(binBytes.length);
                CommandManager.getInstance(dialCenterActivity).sendDialDataCommand(binBytes);
                break;
            case UPDATE_DIAL_PROGRESS:
                if (event.getObject() instanceof Integer && tv_install != null) {
                    // The integer carried by the event fills the placeholder in installing_d.
                    tv_install.setText(String.format(Locale.ROOT, getString(R.string.installing_d), (int) event.getObject()));
                }
                break;
            case UPDATE_DIAL_SUCCESSED:
                isInstalling = false;
                if (tv_install != null) {
                    tv_install.setText(R.string.install_success);
                    tv_install.setEnabled(true);
                }
                break;
            case UPDATE_DIAL_FAILED:
                // The flag guard means only the first failure report acts, and later duplicates do
                // nothing.
                if (CommandManager.isDrawableSending) {
                    CommandManager.isDrawableSending = false;
                    if (AppApplication.getInstance().getBleService() != null)
                        AppApplication.getInstance().getBleService().dialPacketParser = null;
                    installFailed();
                }
                break;
            case DEVICE_CONNECT_STATE_CHANGE:
                // Only a disconnect during the transfer counts as a failure (BleService has cleared
                // isDrawableSending by then; isInstalling is checked above).
                if (event.getObject() instanceof Boolean && !((boolean) event.getObject())) {
                    CommandManager.isDrawableSending = false;
                    if (AppApplication.getInstance().getBleService() != null)
                        AppApplication.getInstance().getBleService().dialPacketParser = null;
                    // The failure is reported here, so a pending timeout must not report it a
                    // second time.
                    handler.removeMessages(SEND_DIAL_TIMEOUT);
                    installFailed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showSingleToast(getContext(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending timeout and any download result already queued, so none of them run
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 下载表盘文件
     * Reads the whole dial file into memory and hands it to the handler.
     */
    private class DownloadDialThread extends Thread {
        /**
         * This is the dial's binUrl, passed in when the install was tapped.
         */
        private String binUrl;

        DownloadDialThread(String binUrl) {
            this.binUrl = binUrl;
        }

        @Override
        public void run() {
            InputStream is = null;
            try {
                URL url = new URL(binUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();
                // Any status other than 200 counts as a failure, including redirects.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns -1 at the end of the stream, and a read of zero bytes just
                    // loops again.
                    while ((len = is.read(buffer)) >= 0) {
                        bos.write(buffer, 0, len);
                    }
                    // The bytes go to the handler as the message object, so startInstall runs on
                    // the main thread.
                    handler.obtainMessage(DOWNLOAD_DIAL_SUCCESS, bos.toByteArray()).sendToTarget();
                } else {
                    handler.sendEmptyMessage(DOWNLOAD_DIAL_FAILED);
                }
                conn.disconnect();
            } catch (Exception e) {
                Timber.e("download dial exception:" + e.getMessage());
                handler.sendEmptyMessage(DOWNLOAD_DIAL_FAILED);
            } finally {
                // Runs after success, an error status or an exception, so the stream is closed on
                // every path.
                CloseUtils.closeIO(is);
            }
        }
    }

    /**
     * 表盘列表, preview picture and name, the tapped dial marked.
     */
    private class DialListAdapter extends RecyclerView.Adapter<DialListAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recy_item_dial_list, parent, false);
            final MyViewHolder holder = new MyViewHolder(view);
            // The listener is attached once per holder. Reading getAdapterPosition at click time
            // gives the row's current position, not the one it had when the holder was created.
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // The choice is locked while a dial is being sent.
                if (position == RecyclerView.NO_POSITION || isInstalling) return;
                selectedPosition = position;
                // Clears any earlier success or failure text so the button offers a fresh install.
                tv_install.setText(R.string.install);
                // Rebinding every row unmarks the previous choice and marks the new one in
                // onBindViewHolder.
                notifyDataSetChanged();
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            DialEntry dialEntry = dialEntries.get(position);
            holder.tv_name.setText(dialEntry.getName());
            // Glide is tied to this fragment, so loads stop with the fragment's lifecycle.
            Glide.with(DialRecommendFragment.this).load(dialEntry.getImgUrl()).into(holder.iv_dial);
            // Recycled rows must have their selected state reset on every bind, or a reused row
            // would keep an old mark.
            holder.itemView.setSelected(position == selectedPosition);
        }

        @Override
        public int getItemCount() {
            return dialEntries == null ? 0 : dialEntries.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_dial;
            TextView tv_name;

            MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // These views are looked up directly, because the item rows are not bound by
                // ButterKnife.
                iv_dial = itemView.findViewById(R.id.iv_dial);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
