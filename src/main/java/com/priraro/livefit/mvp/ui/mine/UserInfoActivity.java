/*
 * Lets the user view and edit a profile (avatar, nickname, sex, height, weight and birthday) and
 * save it. init fills the picker lists and asks the presenter to load the entry for the saved user
 * id. updateUserInfo then either copies that entry into the screen's fields and rows, or starts a
 * new entry and marks it for insert. Each dialog and picker writes its choice into the shared
 * userEntry and the matching row. The tick button stores the entry through the DAO, sends it to
 * the device, posts an event and closes. Photos come from the camera, after a permission request,
 * or from the gallery, and are handled in onActivityResult.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.di.component.DaggerUserInfoComponent;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.contract.UserInfoContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.UserEntry;
import com.priraro.livefit.mvp.presenter.UserInfoPresenter;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.dialog.CommDialog;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;

    @BindView(R.id.iv_head_portrait)
    ImageView iv_head_portrait;

    @BindView(R.id.ir_nickname)
    ItemRelativeLayout ir_nickname;

    @BindView(R.id.ir_sex)
    ItemRelativeLayout ir_sex;

    @BindView(R.id.ir_height)
    ItemRelativeLayout ir_height;

    @BindView(R.id.ir_weight)
    ItemRelativeLayout ir_weight;

    @BindView(R.id.ir_birthday)
    ItemRelativeLayout ir_birthday;

    /**
     * Kept as a field so that onPermissionGranted can close the picture dialog once the camera has
     * started.
     */
    private CommDialog commDialog;

    /**
     * The object that every edit writes into; only updateUserInfo sets it, either to the loaded
     * entry or to a new one.
     */
    private UserEntry userEntry;

    private UserEntryDao userEntryDao;

    /**
     * Index 0 is female and index 1 is male, which matches how updateUserInfo turns the stored sex
     * value into text.
     */
    private List<String> sexOptions = new ArrayList<>();

    private List<Integer> heights = new ArrayList<>();

    private List<Integer> weights = new ArrayList<>();

    /**
     * These current choices preselect the pickers, and the defaults hold until updateUserInfo
     * overwrites them; birthMonth is zero-based as in Calendar, so 0 means January.
     */
    private int sex, height = 170;

    private int weight = 60, birthYear = 1990, birthMonth = 0, birthDay = 1;

    private String userId, nickName, imgUrl;

    private static final int TAKE_PHOTO_CODE = 1;
    private static final int LOCAL_PICTURE_CODE = 2;

    /**
     * Cleared only when no stored entry was found, so that the tick button calls save (insert)
     * instead of update.
     */
    private boolean isUpdate = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.user_info));
        commonTopBar.setUpNavigateMode();
        // The entry is written only when init has obtained the DAO, but the activity closes either
        // way. Storing first, then sending the device command and posting UPDATE_USERNAME with the
        // entry, means that listeners receive the values just saved.
        commonTopBar.setIvRight(R.drawable.icon_tick_white, view -> {
            if (userEntryDao != null) {
                if (isUpdate) {
                    userEntryDao.update(userEntry);
                } else {
                    userEntryDao.save(userEntry);
                }
                //向设备发送用户信息
                CommandManager.getInstance(UserInfoActivity.this).sendUserInfoCommand(userEntry);
                BaseEvent baseEvent = new BaseEvent(BaseEvent.EventType.UPDATE_USERNAME);
                baseEvent.setObject(userEntry);
                EventBus.getDefault().post(baseEvent);
            }
            finish();
        });
    }

    @Override
    public void init() {
        sexOptions.add(getString(R.string.female));
        sexOptions.add(getString(R.string.male));
        // Both bounds are included, so 50 to 250 gives 201 heights; the index is the value minus
        // 50, so 170 cm sits at index 120.
        for (int i = 50; i < 251; i++) {
            heights.add(i);
        }
        // 10 to 250 gives 241 weights; the index is the value minus 10, so 60 kg sits at index 50.
        for (int i = 10; i < 251; i++) {
            weights.add(i);
        }
        userEntryDao = AppApplication.getInstance().getDaoSession().getUserEntryDao();
        // The id is read from shared preferences under USER_ID and passed to the presenter with
        // the DAO to look up the stored entry.
        userId = SPUtils.getString(this, "USER_ID");
        mPresenter.getUserInfo(userEntryDao, userId);
    }

    @Override
    public UserInfoActivity getActivity() {
        return this;
    }

    /**
     * 选项选择器
     */
    private void initOptionsPicker() {
        // options1 is the index in sexOptions and is stored as sex directly, so 0 means female and
        // 1 means male; setSelectOptions(sex) opens the picker with the current choice
        // highlighted.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    sex = options1;
                    ir_sex.setRightText(sexOptions.get(sex));
                    userEntry.setSex(sex);
                }).setTitleText(getString(R.string.sex))
                .setSelectOptions(sex)
                .setItemVisibleCount(5)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        optionsPickerView.setPicker(sexOptions);
        optionsPickerView.show();
    }

    /**
     * 初始化数字选择器
     */
    private void initNumbersPicker(String title, String unit, List<Integer> numbers, int selectedValue, View anchor) {
        // v is compared with ir_weight and ir_height, the anchors that onClick passes in and that
        // show(anchor) is given. options1 is turned back into a value through weights or heights;
        // index 50 in weights, for example, is 60 kg.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    switch (v.getId()) {
                        case R.id.ir_weight:
                            weight = weights.get(options1);
                            ir_weight.setRightText(String.format("%dkg", weight));
                            userEntry.setWeight(weight);
                            break;
                        case R.id.ir_height:
                            height = heights.get(options1);
                            ir_height.setRightText(String.format("%dcm", height));
                            userEntry.setHeight(height);
                            break;
                    }

                }).setTitleText(title)
                .setLabels(unit, "", "")
                .setItemVisibleCount(5)
                .setSelectOptions(numbers.indexOf(selectedValue))
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        optionsPickerView.setPicker(numbers);
        // The anchor passed here is the view that the callback's switch tests by id.
        optionsPickerView.show(anchor);
    }

    /**
     * 初始化年月日选择器
     */
    private void initTimePicker() {
        // The range runs from 1 January 1900 up to the current moment, so a future date cannot be
        // picked; set only changes the date fields, not the time of day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        // The callback reads back the year, the zero-based month and the day, and the text adds 1
        // to the month. Picking 5 March 1990 stores birthMonth 2 and shows "1990-03-05";
        // Locale.ROOT keeps the digits ASCII.
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            //获取年选择结果
            birthYear = calendar.get(Calendar.YEAR);
            //获取月选择结果
            birthMonth = calendar.get(Calendar.MONTH);
            //获取日选择结果
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
            ir_birthday.setRightText(String.format(Locale.ROOT, "%04d-%02d-%02d",
                    birthYear, birthMonth + 1, birthDay));
            userEntry.setBirthYear(birthYear);
            userEntry.setBirthMonth(birthMonth);
            userEntry.setBirthDay(birthDay);
        })
                .setTitleText(getString(R.string.birthday))
                .setItemVisibleCount(5)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), "", "", "")
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        // The picker opens at the current birthday; with the defaults 1990, 0 and 1 that is 1
        // January 1990.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(birthYear, birthMonth, birthDay);
        timePickerView.setDate(selectedDate);
        timePickerView.show();
    }

    /**
     * 显示拍照功能对话框
     */
    private void showEditPictureDialog(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_picture, null);
        TextView tv_take_photo = view.findViewById(R.id.tv_take_photo);
        TextView tv_local_picture = view.findViewById(R.id.tv_local_picture);
        commDialog = new CommDialog.Builder(mContext)
                .setContentView(view)
                .setDialogGravity(Gravity.BOTTOM)
                .setAnimations(R.style.picker_view_slide_anim)
                .create();

        // One listener serves both rows, dispatched by view id. The camera row only asks the
        // presenter for camera permission, because the camera is launched in onPermissionGranted,
        // which also closes this dialog.
        View.OnClickListener onClickListener = clickView -> {
            switch (clickView.getId()) {
                //打开系统相册功能
                case R.id.tv_local_picture:
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // The gallery is started only when some activity resolves the pick intent,
                    // which avoids ActivityNotFoundException. The dialog closes only after the
                    // launch returns, so a thrown exception leaves it open.
                    if (getPackageManager().resolveActivity(pickIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        try {
                            startActivityForResult(pickIntent, LOCAL_PICTURE_CODE);
                            commDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                //打开系统拍照功能
                case R.id.tv_take_photo:
                    //检查相机权限
                    mPresenter.requestCameraPermission();
                    break;
                default:
                    break;
            }
        };
        tv_take_photo.setOnClickListener(onClickListener);
        tv_local_picture.setOnClickListener(onClickListener);
        commDialog.show();
    }

    /**
     * 显示输入姓名对话框
     */
    private void showInputDialog(Context mContext) {
        View inputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_input_name, null);
        EditText et_name = inputView.findViewById(R.id.et_name);
        Button btnCancel = inputView.findViewById(R.id.btnCancel);
        Button btnSubmit = inputView.findViewById(R.id.btnSubmit);
        // The dialog is local, and the listener below captures it so that either button can close
        // it.
        CommDialog inputNickNameDialog = new CommDialog.Builder(mContext)
                .setContentView(inputView)
                .create();
        // Submit trims the text and stores it even when it is empty, then closes the dialog;
        // Cancel closes it without changing anything.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btnCancel:
                    inputNickNameDialog.dismiss();
                    break;
                case R.id.btnSubmit:
                    nickName = et_name.getText().toString().trim();
                    ir_nickname.setRightText(nickName);
                    userEntry.setNickName(nickName);
                    inputNickNameDialog.dismiss();
                    break;
                default:
                    break;
            }
        };
        btnCancel.setOnClickListener(onClickListener);
        btnSubmit.setOnClickListener(onClickListener);
        inputNickNameDialog.show();
    }

    @OnClick(value = {R.id.ir_nickname, R.id.ir_sex, R.id.ir_height, R.id.ir_weight,
            R.id.ir_birthday, R.id.iv_head_portrait, R.id.tv_edit_head_portrait})
    public void onClick(View view) {
        // iv_head_portrait falls through to tv_edit_head_portrait, so tapping either the picture
        // or its edit label opens the same picture dialog.
        switch (view.getId()) {
            case R.id.iv_head_portrait:
                //显示编辑头像对话框
            case R.id.tv_edit_head_portrait:
                showEditPictureDialog(this);
                break;
            case R.id.ir_nickname:
                //修改昵称
                showInputDialog(this);
                break;
            case R.id.ir_sex:
                //选择性别
                initOptionsPicker();
                break;
            case R.id.ir_height:
                //选择身高
                initNumbersPicker(getString(R.string.height), "cm", heights, height, ir_height);
                break;
            case R.id.ir_weight:
                //选择体重
                initNumbersPicker(getString(R.string.weight), "kg", weights, weight, ir_weight);
                break;
            case R.id.ir_birthday:
                //选择出生日期
                initTimePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUserInfo(UserEntry userEntry) {
        // A non-null entry is copied into the fields so the pickers open at the stored values. A
        // null entry means none is stored for userId, so a new one keyed by that id is created and
        // isUpdate is cleared.
        if (userEntry != null) {
            this.userEntry = userEntry;
            imgUrl = userEntry.getImgUrl();
            nickName = userEntry.getNickName();
            sex = userEntry.getSex();
            height = userEntry.getHeight();
            weight = userEntry.getWeight();
            birthYear = userEntry.getBirthYear();
            birthMonth = userEntry.getBirthMonth();
            birthDay = userEntry.getBirthDay();
            //加载图片
            Glide.with(this).load(imgUrl).error(R.drawable.icon_head).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_head_portrait);
            ir_nickname.setRightText(nickName);
            // Any stored sex value other than 0 is shown as male.
            ir_sex.setRightText(getString(sex == 0 ? R.string.female : R.string.male));
            // A value of 0 counts as unset, so the height, weight and birthday rows keep their
            // layout text when the stored value is 0.
            if (height != 0) {
                ir_height.setRightText(String.format(Locale.ROOT, "%d cm", height));
            }
            if (weight != 0) {
                ir_weight.setRightText(String.format(Locale.ROOT, "%d kg", weight));
            }
            if (birthYear != 0) {
                ir_birthday.setRightText(String.format(Locale.ROOT, "%04d-%02d-%02d", birthYear, birthMonth + 1, birthDay));
            }
        } else {
            this.userEntry = new UserEntry();
            this.userEntry.setUserId(userId);
            isUpdate = false;
        }
    }

    @Override
    public void onPermissionGranted() {
        //打开系统拍照功能
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This uses the same resolve check as the gallery path; the picture dialog is closed only
        // after the camera launch returns without throwing.
        if (getPackageManager().resolveActivity(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                startActivityForResult(cameraIntent, TAKE_PHOTO_CODE);
                if (commDialog != null && commDialog.isShowing()) {
                    commDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {
        // Without camera permission the only result is a toast; the picture dialog stays as it
        // was.
        showMessage(getString(R.string.take_photo_permission_denied));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showSingleToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output location, the capture intent returns a small Bitmap under the "data"
        // extra. insertImage adds it to MediaStore and returns a content URI string, which becomes
        // the avatar address.
        if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap bitmap = (Bitmap) bundle.get("data");
                    if (bitmap != null) {
                        imgUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null);
                        userEntry.setImgUrl(imgUrl);
                        Glide.with(this).load(imgUrl).error(R.drawable.icon_head).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_head_portrait);
                    }
                }
            }
        } else if (requestCode == LOCAL_PICTURE_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The picker's read grant on the URI ends with this screen, so the picture is
                    // copied into the app's files and the copy's location is stored.
                    File head = new File(getFilesDir(), "head_" + System.currentTimeMillis());
                    try (InputStream in = getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(head)) {
                        // The copy works in 8 KB chunks until read returns -1, and only count
                        // bytes of each read are written, so the last, shorter chunk is not
                        // padded.
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                        // imgUrl changes only after a complete copy; after an IOException it keeps
                        // its earlier value, and that earlier value is what setImgUrl stores.
                        imgUrl = Uri.fromFile(head).toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    userEntry.setImgUrl(imgUrl);
                    Glide.with(this).load(imgUrl).error(R.drawable.icon_head).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_head_portrait);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission results are also passed to PermissionUtils together with this activity.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
