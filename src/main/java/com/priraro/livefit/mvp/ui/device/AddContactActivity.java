/*
 * Keeps a locally stored list of contacts for the wearable and lets the user add, toggle, delete
 * and send them. The list is loaded once from the database in onCreate and held in contactEntries,
 * and each change updates that list, the adapter and the database together so the three stay in
 * step. Adding runs from the top-bar button to the contacts read permission, then the system
 * contact picker, then onActivityResult. The whole list is pushed to the device through
 * CommandManager after a swipe delete, and when the send button is tapped while a device is
 * connected.
 */
package com.priraro.livefit.mvp.ui.device;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.ContactEntryDao;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.model.entity.ContactEntry;
import com.priraro.livefit.mvp.ui.adapter.ContactListAdapter;
import com.priraro.livefit.mvp.ui.adapter.DividerDecoration;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.PhoneUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddContactActivity extends BaseActivity {

    /**
     * Both request codes are 1 without clashing, because this one comes back through
     * onActivityResult and the other through the permission callback.
     */
    private static final int REQUEST_CONTACT_CODE  = 1;
    private static final int REQUEST_PERMISSION_CODE = 1;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    private String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.tv_send_to_device)
    TextView tv_send_to_device;

    /**
     * Shared by every handler in this class. A row's adapter position is used directly as an index
     * into this list, so it must hold the same items in the same order as the adapter.
     */
    private List<ContactEntry> contactEntries;
    private ContactEntryDao contactEntryDao;
    private ContactListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        contactEntryDao = AppApplication.getInstance().getDaoSession().getContactEntryDao();
        // The list must be loaded before initTopBar and initAdapter run, since their handlers and
        // the adapter's first data read from it.
        contactEntries = contactEntryDao.loadAll();
        initTopBar();
        initAdapter();
    }

    public void initTopBar() {
        commonTopBar.setTvTitle(getString(R.string.add_contact));
        commonTopBar.setUpNavigateMode();
        commonTopBar.setTvRight(getString(R.string.add), v -> {
            // With 11 or more saved entries only a tip is shown; with 10 or fewer the permission
            // check and the contact picker follow.
            if (contactEntries != null && contactEntries.size() > 10) {
                ToastUtils.showSingleToast(this, getString(R.string.add_contact_upper_limit_tip));
                return;
            }
            initPermissions();
        });
    }

    private void initPermissions() {
        // Once READ_CONTACTS is granted the granted branch opens the contact picker, whose result
        // comes back in onActivityResult under REQUEST_CONTACT_CODE.
        PermissionUtils.requestPermissions(this, REQUEST_PERMISSION_CODE, permissions, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent pickIntent= new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(pickIntent, REQUEST_CONTACT_CODE);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {

            }
        });
    }


    private void initAdapter() {
        swipeRecyclerView.setHasFixedSize(true);
        swipeRecyclerView.addItemDecoration(new DividerDecoration(this));
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each row gets one right-side swipe item: a red delete button 50dp wide at full row
        // height.
        SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddContactActivity.this)
                    .setBackgroundColor(Color.parseColor("#FF3838"))
                    .setImage(R.drawable.ic_delete)
                    .setWidth(ConvertUtils.dp2px(this, 50))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        };
        swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // Delete removes the entry from memory and from the database, refreshes the list and
        // closes the open menu, then sends the remaining contacts to the device.
        swipeRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            ContactEntry contactEntry = contactEntries.get(position);
            contactEntries.remove(contactEntry);
            contactEntryDao.delete(contactEntry);
            adapter.setDatas(contactEntries);
            swipeRecyclerView.smoothCloseMenu();
            CommandManager.getInstance(this).sendContactsCommand(contactEntries);
        });

        swipeRecyclerView.setOnItemClickListener((view, pos) -> {
            ContactEntry contactEntry = contactEntries.get(pos);
            // Status flips between 0 and 1, and any value other than 0 becomes 0 (1 gives 0, 0
            // gives 1). Only the changed row is redrawn before its database row is updated.
            contactEntry.setStatus(contactEntry.getStatus() == 0 ? 1 : 0);
            adapter.notifyItemChanged(pos);
            contactEntryDao.update(contactEntry);
        });

        adapter = new ContactListAdapter();
        swipeRecyclerView.setAdapter(adapter);
        adapter.setDatas(contactEntries);
    }

    @OnClick({R.id.tv_send_to_device})
    public void onClick(View v) {
        // Sending needs a connected device; otherwise only a warning is shown and nothing is sent.
        if (v.getId() == R.id.tv_send_to_device) {
            //请先连接硬件
            if (!AppApplication.getInstance().isConnected) {
                ToastUtils.showSingleToast(this, getString(R.string.unconnect_device));
                return;
            }
            CommandManager.getInstance(this).sendContactsCommand(contactEntries);
            ToastUtils.showSingleToast(this, getString(R.string.text_contact_send_to_device));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT_CODE && resultCode == RESULT_OK) {
            if (data == null) return;
            // The picked contact's URI becomes a string array whose first element is stored as the
            // name and second as the number.
            String[] contact = PhoneUtils.getPhoneContacts(this, data.getData());

            ContactEntry contactEntry = new ContactEntry();
            contactEntry.setName(contact[0]);
            contactEntry.setNumber(contact[1]);

            // A contact already in the list, as judged by ContactEntry.equals, is dropped with no
            // message; otherwise it is appended, shown and saved.
            if (contactEntries != null) {
                boolean isFind = false;
                for (ContactEntry entry: contactEntries) {
                    if (contactEntry.equals(entry)) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    contactEntries.add(contactEntry);
                    adapter.setDatas(contactEntries);
                    contactEntryDao.save(contactEntry);
                }
            } else {
                // With no list yet, a new one is started holding just this contact.
                contactEntries = new ArrayList<>();
                contactEntries.add(contactEntry);
                adapter.setDatas(contactEntries);
                contactEntryDao.save(contactEntry);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionUtils can call back the listener registered in initPermissions.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
