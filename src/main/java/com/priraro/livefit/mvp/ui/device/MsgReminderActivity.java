/*
 * Keeps the message-reminder choices as one int bitmask, saved under
 * APP_MSG_REMINDER_SELECTED_TYPE and drawn by AppListAdapter. Row 0 switches every bit on or off
 * (0x1FFF, bits 0 to 12). Rows 1 and 2 own bits 0 and 1 and need the runtime permissions in the
 * permissions array. Any later row n owns bit n - 1 and needs notification listener access. When a
 * tap must wait for a grant, clickPosition records the row, and the bit is set later by the
 * permission callback (rows 0 to 2) or by onActivityResult after the notification settings page
 * returns (row 0 and rows 3 and up).
 */
package com.priraro.livefit.mvp.ui.device;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.ui.adapter.AppListAdapter;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.SettingUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;

public class MsgReminderActivity extends BaseActivity {
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Bit n - 1 belongs to row n, so 0x1FFF means rows 1 to 13 are all on. It is read from SPUtils
     * in onCreate and written back after every change.
     */
    private int selectedType;
    private AppListAdapter adapter;
    /**
     * Cached result of SettingUtils.isNotificationEnabled, read in onCreate and refreshed only
     * when the notification settings page returns in onActivityResult.
     */
    private boolean isNotificationEnabled;

    /**
     * Request code for the notification listener settings page, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Passed to PermissionUtils together with the permissions array.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 2;
    /**
     * Requested as one set by initPermissions, both when the screen opens and on taps that switch
     * on rows 0 to 2 or that need notification access.
     */
    private String[] permissions = {
            Manifest.permission.RECEIVE_SMS,        // 接收短信权限
            Manifest.permission.READ_SMS,           // 读取短信权限
            Manifest.permission.READ_CALL_LOG,      // 读取通话记录权限
            Manifest.permission.GET_ACCOUNTS,       // 读取账户信息权限
            Manifest.permission.READ_CONTACTS       // 读取联系人权限
    };

    /**
     * Row of the last tap, or -1 before any tap. The grant callback and onActivityResult read it
     * to know which bit to set once access arrives.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_reminder);

        // The default of 0 leaves every row off on first launch.
        selectedType = SPUtils.getInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", 0);
        isNotificationEnabled = SettingUtils.isNotificationEnabled(this);
        initAdapter();

        // With clickPosition still -1, a grant from this request only refreshes the adapter.
        initPermissions();
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.msg_reminder));
        commonTopBar.setUpNavigateMode();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AppListAdapter(this, selectedType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            clickPosition = position;
            // Row 0 is all-or-nothing: only the exact value 0x1FFF counts as on, so a partial mask
            // such as 5 is switched to 0x1FFF rather than to 0.
            if (position == 0) {
                if (selectedType == 0x1FFF) {
                    selectedType = 0;
                    adapter.setSelectedType(selectedType);
                    SPUtils.putInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", selectedType);
                } else {
                    // 通知权限验证
                    if (!isNotificationEnabled) {
                        // Both requests start here. The grant callback sets bits 0 and 1 (value
                        // 3), and if the settings page returns with access on, onActivityResult
                        // sets the full 0x1FFF.
                        initPermissions();
                        gotoNotificationAccessSetting();
                    } else {
                        selectedType = 0x1FFF;
                        adapter.setSelectedType(selectedType);
                        SPUtils.putInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", selectedType);
                    }
                }
            }
            else if (position < 3) {
                if ((selectedType & (1 << (position - 1))) != 0) {
                    selectedType -= 1 << (position - 1);
                    adapter.setSelectedType(selectedType);
                    SPUtils.putInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", selectedType);
                } else {
                    // 电话短信App权限验证
                    initPermissions();
                }
            } else {
                // 通知权限验证
                if (!isNotificationEnabled) {
                    // The bit is left alone here; onActivityResult flips it once the settings page
                    // comes back with access on.
                    initPermissions();
                    gotoNotificationAccessSetting();
                } else {
                    // Subtracting or adding is exact because the test above already says whether
                    // the bit is set. For example, row 4 uses 1 << 3 = 8, so a mask of 8 becomes 0
                    // and 0 becomes 8.
                    if ((selectedType & (1 << (position - 1))) != 0) {
                        selectedType -= 1 << (position - 1);
                    } else {
                        selectedType += 1 << (position - 1);
                    }
                    adapter.setSelectedType(selectedType);
                    SPUtils.putInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", selectedType);
                }
            }
        });
    }

    /**
     * 去打开系统通的知权限设置页面
     */
    private void gotoNotificationAccessSetting() {
        // If no activity resolves this intent, nothing starts, onActivityResult never runs, and
        // the tapped row stays as it was.
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        if (getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener below is where rows 0 to 2 actually get switched on. A denial leaves the mask
     * unchanged.
     */
    private void initPermissions() {
        PermissionUtils.requestPermissions(this, REQUEST_PERMISSIONS_CODE,
                permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Rows 3+ wait for notification access: onActivityResult sets their bit.
                if (clickPosition != -1 && clickPosition < 3) {
                    if (clickPosition == 0) {
                        // Row 0 sets 3, the bits of rows 1 and 2. Other rows set their own bit,
                        // for example row 2 sets 1 << 1 = 2.
                        selectedType |= 3;
                    } else {
                        selectedType |= (1 << (clickPosition - 1));
                    }
                    SPUtils.putInt(MsgReminderActivity.this,
                            "APP_MSG_REMINDER_SELECTED_TYPE", selectedType);
                }
                // Refreshes the list even when no row is pending, as after the request made in
                // onCreate.
                adapter.setSelectedType(selectedType);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            // Re-read because the user may have changed access on the settings page. If access is
            // still off, the tap is dropped and the mask stays as it was.
            isNotificationEnabled = SettingUtils.isNotificationEnabled(this);
            if (isNotificationEnabled) {
                // The tap handler's switching on, done only after access was granted. Row 0 sets
                // 0x1FFF (the grant may already have set rows 1 and 2), other rows flip their own bit.
                if (clickPosition == 0) {
                    selectedType = 0x1FFF;
                } else {
                    if ((selectedType & (1 << (clickPosition - 1))) != 0) {
                        selectedType -= 1 << (clickPosition - 1);
                    } else {
                        selectedType += 1 << (clickPosition - 1);
                    }
                }
                adapter.setSelectedType(selectedType);
                SPUtils.putInt(this, "APP_MSG_REMINDER_SELECTED_TYPE", selectedType);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer on to PermissionUtils, which began the request in
        // initPermissions with REQUEST_PERMISSIONS_CODE.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
