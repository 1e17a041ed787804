/*
 * Shows the user's clock reminders in a swipeable list and keeps a connected device in step with
 * them. Once mPresenter is injected, init asks the presenter for the stored entries. They come
 * back through updateClocks and become the shared clockEntries list. Three things change that
 * list: a swipe delete, the adapter's item callback (which flips an entry's status) and
 * updateClock. Each of them refreshes the adapter and then pushes the whole list through
 * CommandManager. Tapping a row opens ClockSettingActivity with that row's entry, and the add
 * button opens it with no entry.
 */
package com.priraro.livefit.mvp.ui.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerClockReminderComponent;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.contract.ClockContract;
import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.presenter.ClockPresenter;
import com.priraro.livefit.mvp.ui.adapter.ClockListAdapter;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ClockReminderActivity extends BaseMvpActivity<ClockPresenter> implements ClockContract.View {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.iv_add_clock)
    ImageView iv_add_clock;

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    private ClockListAdapter adapter;

    /**
     * Null until updateClocks first runs. After that, this one list object is what the adapter is
     * given and what is sent to the device, so every edit goes through it.
     */
    private List<ClockEntry> clockEntries;

    private CommandManager mManager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects it. init
        // relies on the mPresenter that this sets.
        DaggerClockReminderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.clock_reminder));
        commonTopBar.setUpNavigateMode();
    }


    @Override
    public void init() {
        // Kept for sendClockCommand, which every list change ends with.
        mManager = CommandManager.getInstance(this);

        initAdapter();

        mPresenter.getClockEntries();
    }

    private void initAdapter() {
        swipeRecyclerView.setHasFixedSize(true);

        //设置分割线
        DividerDecoration itemDecoration = new DividerDecoration(this);
        itemDecoration.setDrawBottomDivider(true);
        // The same 16 dp value, converted to pixels for this screen density, is used for both
        // divider margins.
        int margin = ConvertUtils.dp2px(this, 16);
        itemDecoration.setMargin(margin,margin);
        swipeRecyclerView.addItemDecoration(itemDecoration);

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置创建器
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(ClockReminderActivity.this)
                    .setBackgroundColor(Color.parseColor("#FF3838"))
                    .setImage(R.drawable.ic_delete)
                    .setWidth(ConvertUtils.dp2px(ClockReminderActivity.this, 49))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        };
        swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);

        //设置侧滑item监听
        swipeRecyclerView.setOnItemMenuClickListener((SwipeMenuBridge menuBridge, int adapterPosition) -> {
            // The entry is read before it is removed so the presenter deletes the swiped one. The
            // list is then refreshed, the open menu closed, and the shortened list sent to the
            // device.
            ClockEntry clockEntry = clockEntries.get(adapterPosition);
            mPresenter.deteleClockEntry(clockEntry);
            clockEntries.remove(adapterPosition);
            adapter.setDatas(clockEntries);
            swipeRecyclerView.smoothCloseMenu();
            sendClockCommand();
        });

        // The "bundle" and "clockEntry" keys must match what ClockSettingActivity reads in
        // onCreate, or the editor opens in create mode.
        swipeRecyclerView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ClockSettingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("clockEntry", clockEntries.get(position));
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        });

        adapter = new ClockListAdapter(this);
        swipeRecyclerView.setAdapter(adapter);

        // Flips the entry's status in place and keeps it at the same position. It then persists
        // the entry through the presenter and resends the full list so the device sees the change.
        adapter.setOnItemClickListener(position -> {
            ClockEntry clockEntry = clockEntries.get(position);
            clockEntry.setStatus(!clockEntry.getStatus());
            clockEntries.remove(position);
            clockEntries.add(position, clockEntry);
            adapter.setDatas(clockEntries);
            mPresenter.updateClockEntry(clockEntry);
            sendClockCommand();
        });
    }

    @OnClick({R.id.iv_add_clock})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add_clock) {
            // Caps the list at five clocks. While entries are still unloaded (null), the add is
            // allowed.
            if (clockEntries != null && clockEntries.size() >= 5) {
                showMessage(getString(R.string.add_clock_upper_limit_tip));
                return;
            }
            // Started without extras, so ClockSettingActivity finds no entry and opens in create
            // mode.
            startAct(ClockSettingActivity.class);
        }
    }

    @Override
    public void updateClocks(List<ClockEntry> mClockEntries) {
        // Replaces the shared list wholesale; later edits mutate this object.
        this.clockEntries = mClockEntries;
        adapter.setDatas(this.clockEntries);
    }

    @Override
    public void updateClock(ClockEntry clockEntry) {
        if (clockEntries == null) {
            clockEntries = new ArrayList<>();
        }
        // Upserts by _id. An entry whose id matches one in the list replaces it at the same index;
        // otherwise it is appended. For example, editing the second clock keeps it second, while a
        // new clock lands at the end. The list is created here if updateClock arrives before
        // updateClocks.
        boolean isModify = false;
        for (int i = 0; i < clockEntries.size(); i++) {
            if (clockEntries.get(i).get_id().equals(clockEntry.get_id())) {
                clockEntries.remove(i);
                clockEntries.add(i, clockEntry);
                isModify = true;
                break;
            }
        }
        if (!isModify) {
            clockEntries.add(clockEntry);
        }
        adapter.setDatas(clockEntries);
        sendClockCommand();
    }

    /**
     * Sends the whole current list, not just the changed entry, so the device receives the full
     * set after each edit.
     */
    private void sendClockCommand() {
        mManager.sendClockReminderCommand(clockEntries);
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showSingleToast(this,s);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_clock_reminder;
    }
}
