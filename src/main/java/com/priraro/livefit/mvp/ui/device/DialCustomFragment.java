/*
 * Builds a custom watch face from a cropped photo, a style overlay, a time position and the small
 * icons above and below the time, then sends it to the connected device. init picks a template
 * family and a crop size from the app's productId and screenType, and initView restores the saved
 * choices and draws the preview. A picked image is scaled and turned into RGB565 bytes in
 * bitmapBytes. Pressing install loads a .bin template from assets, splices those bytes into it and
 * starts an erase-flash command. EventBus events then drive the transfer in order (erase success,
 * MTU update, start and data commands), and progress, success, failure and disconnect events
 * update the install button, while a ten-second handler message fails the install if the erase
 * reply never comes.
 */
package com.priraro.livefit.mvp.ui.device;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.ui.adapter.ColorListAdapter;
import com.priraro.livefit.util.BitmapUtils;
import com.priraro.livefit.util.CloseUtils;
import com.priraro.livefit.util.ConvertUtils;
import com.priraro.livefit.util.GlideEngine;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;
import com.priraro.themvp.base.BaseMvpFragment;
import com.priraro.themvp.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DialCustomFragment extends BaseMvpFragment {

    /**
     * Message code for the install timeout. It is posted with a ten-second delay when install
     * starts and removed on ERASE_FLASH_SUCCESSED, so only a missing erase reply reaches
     * handleMessage.
     */
    private static final int SEND_DIAL_TIMEOUT = 1;
    @BindView(R.id.iv_dial_bg)
    ImageView iv_dial_bg;
    @BindView(R.id.ir_dial_style)
    ItemRelativeLayout ir_dial_style;
    @BindView(R.id.iv_dial_upper)
    ImageView iv_dial_upper;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.iv_time_above)
    ImageView iv_time_above;
    @BindView(R.id.iv_time_below)
    ImageView iv_time_below;
    @BindView(R.id.tv_take_photo)
    TextView tv_take_photo;
    @BindView(R.id.tv_local_picture)
    TextView tv_local_picture;
    @BindView(R.id.tv_install)
    TextView tv_install;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ir_time_position)
    ItemRelativeLayout ir_time_position;
    @BindView(R.id.ir_time_above_content)
    ItemRelativeLayout ir_time_above_content;
    @BindView(R.id.ir_time_below_content)
    ItemRelativeLayout ir_time_below_content;
    /**
     * Host activity, set in onAttach. Its isCustomDial flag is set on install and checked by each
     * handled event case.
     */
    private DialCenterActivity dialCenterActivity;
    private ColorListAdapter adapter;
    /**
     * Swatch palette. The adapter is built from this same array, so a clicked position indexes
     * straight into it.
     */
    private int[] color = new int[]{
            Color.WHITE,
            0xFF707070,
            Color.BLACK,
            Color.RED,
            Color.YELLOW,
            Color.GREEN,
            Color.CYAN,
            Color.BLUE,
            0xFFFFE0F0,
            0xFFFF59A3,
            0xFFFF297F,
            0xFFC81F32,
            0xFFFE653C,
            0xFFFF00FF
    };
    /**
     * Tint for the time and the two small icons in the preview. It starts as white, the first
     * palette entry.
     */
    private int selectedColor = Color.WHITE;
    /**
     * Template family chosen in init: "131D", "132" or "131". It names the asset folder and the
     * file prefix of the .bin template, and it decides how the background is spliced in.
     */
    private String dialType;
    /**
     * Preview overlay for each style index, in the same order as dialStyles. The 131D and 131
     * families use the same four drawables.
     */
    private int[] dialStyleImages;
    /**
     * Icons for content choices 1 to 4. Choice 0 (close) has no icon, so lookups subtract one.
     */
    private int[] dialSmallIcons;
    /**
     * Crop and scale size in pixels for the background. The 360x360 default stays when screenType
     * matches none of the branches in init.
     */
    private int width = 360;
    private int height = 360;
    /**
     * 表盘上下内容选项
     */
    private int dialStyle, timePosition, timeAboveContent, timeBelowContent;
    private List<String> dialStyles;
    private List<String> timePositions;
    private List<String> contents;
    /**
     * Template with the background spliced in, built on install. Its length goes with the start
     * command and the whole array with the data command after the MTU update.
     */
    private byte[] binBytes = null;
    /**
     * RGB565 pixels of the scaled background. It is null until a picture is picked, and install
     * shows a toast instead of sending while it is null.
     */
    private byte[] bitmapBytes;
    /**
     * Main-thread handler whose only handled message is the install timeout. It re-enables the
     * button with the fail text and clears CommandManager.isDrawableSending, the flag the erase
     * and failure event cases also test.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_DIAL_TIMEOUT:
                    // tv_install can be null once the view is unbound, so it is checked before
                    // use.
                    if (tv_install != null) {
                        tv_install.setText(R.string.install_fail);
                        tv_install.setEnabled(true);
                    }
                    CommandManager.isDrawableSending = false;
                    break;
                default:
                    break;
            }
        }
    };

    public static DialCustomFragment getInstance() {
        return new DialCustomFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getContext() here is the host activity; the cast throws ClassCastException if the host
        // is any other activity type.
        dialCenterActivity = (DialCenterActivity) getContext();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the inflater does not keep the root view's XML layout parameters.
        return inflater.inflate(R.layout.fragment_dial_custom, null);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void init() {
        // Registers for BaseEvent before any install can start; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Labels are built in the same order as the saved indexes: styles 0 to 3, time positions 0
        // above and 1 below, contents 0 close then date, sleep, heart rate and step.
        dialStyles = new ArrayList<>();
        dialStyles.add(getString(R.string.style_1));
        dialStyles.add(getString(R.string.style_2));
        dialStyles.add(getString(R.string.style_3));
        dialStyles.add(getString(R.string.style_4));
        timePositions = new ArrayList<>();
        timePositions.add(getString(R.string.above));
        timePositions.add(getString(R.string.below));
        contents = new ArrayList<>();
        contents.add(getString(R.string.close));
        contents.add(getString(R.string.date));
        contents.add(getString(R.string.sleep));
        contents.add(getString(R.string.heart_rate));
        contents.add(getString(R.string.step));
        dialSmallIcons = new int[]{R.drawable.ic_dial_date, R.drawable.ic_dial_sleep, R.drawable.ic_dial_hr, R.drawable.ic_dial_step};
        Log.e("DialCustomFragment", "screenType:" + AppApplication.getInstance().screenType);
        Log.e("DialCustomFragment", "productId:" + AppApplication.getInstance().productId);
        // A productId equal to "131D00" or containing "D" selects the 131D family. Otherwise
        // screenType 8 selects 132 and any other value selects 131.
        if (AppApplication.getInstance().productId != null &&
                (AppApplication.getInstance().productId.equals("131D00")
                        || AppApplication.getInstance().productId.contains("D"))) {
            dialType = "131D";
            dialStyleImages = new int[]{R.drawable.ic_dial_style_131_0,
                    R.drawable.ic_dial_style_131_1,
                    R.drawable.ic_dial_style_131_2,
                    R.drawable.ic_dial_style_131_3};
        } else {
            if (AppApplication.getInstance().screenType == 8) {
                dialType = "132";
                dialStyleImages = new int[]{R.drawable.ic_dial_style_132_0,
                        R.drawable.ic_dial_style_132_1,
                        R.drawable.ic_dial_style_132_2,
                        R.drawable.ic_dial_style_132_3};
            } else {
                dialType = "131";
                dialStyleImages = new int[]{R.drawable.ic_dial_style_131_0,
                        R.drawable.ic_dial_style_131_1,
                        R.drawable.ic_dial_style_131_2,
                        R.drawable.ic_dial_style_131_3};
            }
        }
        Timber.d("screenType:" + AppApplication.getInstance().screenType);
        // Crop size per screenType. For example, screenType 5 gives 240 wide by 135 high, so the
        // crop box is landscape. Values outside 1 to 8 keep 360x360.
        if (AppApplication.getInstance().screenType == 1) {
            width = 80;
            height = 160;
        } else if (AppApplication.getInstance().screenType == 2) {
            width = 128;
            height = 128;
        } else if (AppApplication.getInstance().screenType == 3) {
            width = 240;
            height = 240;
        } else if (AppApplication.getInstance().screenType == 4) {
            width = 240;
            height = 295;
        } else if (AppApplication.getInstance().screenType == 5) {
            width = 240;
            height = 135;
        } else if (AppApplication.getInstance().screenType == 6) {
            width = 240;
            height = 280;
        } else if (AppApplication.getInstance().screenType == 7) {
            width = 320;
            height = 360;
        } else if (AppApplication.getInstance().screenType == 8) {
            width = 172;
            height = 320;
        }
        // initView indexes into the lists, icons and dialStyleImages set above, so it must run
        // after them.
        initView();
    }

    private void initView() {
        // Restores the last choices. The defaults are style 0, time above, date above the time
        // (index 1) and nothing below. Stored values are used as list indexes without bounds
        // checks.
        dialStyle = SPUtils.getInt(dialCenterActivity, SPUtils.DIAL_STYLE, 0);
        timePosition = SPUtils.getInt(dialCenterActivity, SPUtils.DIAL_TIME_POSITION, 0);
        timeAboveContent = SPUtils.getInt(dialCenterActivity, SPUtils.DIAL_TIME_ABOVE_CONTENT, 1);
        timeBelowContent = SPUtils.getInt(dialCenterActivity, SPUtils.DIAL_TIME_BELOW_CONTENT, 0);

        iv_dial_upper.setImageResource(dialStyleImages[dialStyle]);
        ir_dial_style.setRightText(dialStyles.get(dialStyle));
        ir_time_position.setRightText(timePositions.get(timePosition));
        ir_time_above_content.setRightText(contents.get(timeAboveContent));
        ir_time_below_content.setRightText(contents.get(timeBelowContent));
        // Applies the layout and icons from the restored indexes before the color strip is set up.
        setTimePosition();
        setTimeAboveContent();
        setTimeBelowContent();
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setHasFixedSize(true);
        // Swatches scroll horizontally, one per entry in color.
        recyclerView.setLayoutManager(new LinearLayoutManager(dialCenterActivity, RecyclerView.HORIZONTAL, false));
        adapter = new ColorListAdapter(color);
        recyclerView.setAdapter(adapter);
        // Clicking a swatch tints the preview images only. The color is not written into
        // bitmapBytes or binBytes.
        adapter.setOnItemClickListener(position -> {
            selectedColor = color[position];
            adapter.setSelectedPosition(position);
            iv_time.setColorFilter(selectedColor);
            iv_time_above.setColorFilter(selectedColor);
            iv_time_below.setColorFilter(selectedColor);
        });
    }

    /**
     * One handler serves all bound views. The picture buttons open the selector, the option rows
     * open pickers, and tv_install runs the install checks and builds binBytes.
     */
    @OnClick({R.id.tv_take_photo, R.id.tv_local_picture, R.id.tv_install, R.id.ir_dial_style, R.id.ir_time_position,
            R.id.ir_time_above_content, R.id.ir_time_below_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                pictureSelector(1);
                break;
            case R.id.tv_local_picture:
                pictureSelector(0);
                break;
            case R.id.tv_install:
                // Install is refused while disconnected or while the app is syncing data. Each
                // case shows a toast and changes no state.
                if (!AppApplication.getInstance().isConnected) {
                    ToastUtils.showSingleToast(dialCenterActivity, getString(R.string.unconnect_device));
                    return;
                }
                if (AppApplication.getInstance().isRefreshing) {
                    ToastUtils.showSingleToast(dialCenterActivity, getString(R.string.wait_syncing_data));
                    return;
                }
                if (bitmapBytes != null) {
                    // After a successful install the button reads install_success, so a further
                    // press closes the activity instead of sending again. Picking a new picture
                    // resets the text to install.
                    if (getString(R.string.install_success).equals(tv_install.getText().toString())) {
                        dialCenterActivity.finish();
                        return;
                    }
                    AssetManager am = getResources().getAssets();
                    InputStream is = null;
                    try {
                        is = am.open("dial/" + dialType + "/" + dialType + "_" + dialStyle + ".bin");
                        Log.e("DialCustomFragment", "install: dial/" + dialType + "/" + dialType + "_" + dialStyle + ".bin");
                        Log.e("DialCustomFragment", "bitmapBytes.length=" + bitmapBytes.length + ",is.available():" + is.available());
                        // For 131D the buffer must hold the background starting at byte 64, so it
                        // takes the larger of the template size and the bitmap length plus 64.
                        // With a 1000-byte template and 5000 bitmap bytes the buffer is 5064
                        // bytes, and the part past the template stays zero until the splice.
                        if (dialType.equals("131D")) {
                            // the background image is written at offset 64 of the dial file
                            int specialLen = 64;
                            int bitmapBytesLen = bitmapBytes.length + specialLen;
                            Log.e("DialCustomFragment", "bitmapBytes.length+" + specialLen + "=" + bitmapBytesLen + ",is.available():" + is.available());
                            if (bitmapBytesLen >= is.available()) {
                                binBytes = new byte[bitmapBytesLen];
                            } else {
                                binBytes = new byte[is.available()];
                            }
                        } else {
                            // Here the buffer is exactly the template size, so the splice below
                            // must end inside it or arraycopy throws IndexOutOfBoundsException.
                            binBytes = new byte[is.available()];
                        }
                        int offset = 0;
                        byte[] buf = new byte[1024];
                        int length = 0;
                        // Copies the whole template to the front of binBytes in 1 KB chunks;
                        // offset marks where the next chunk lands.
                        while ((length = is.read(buf, 0, buf.length)) != -1) {
                            System.arraycopy(buf, 0, binBytes, offset, length);
                            offset += length;
                        }

                        if (dialType.equals("131D")) {
                            // Writes the background from byte 64 onward, replacing whatever the
                            // template held there.
                            System.arraycopy(bitmapBytes, 0, binBytes, 64, bitmapBytes.length);
                        } else {
                            // Reads two 4-byte values from header bytes 8 to 11 and 12 to 15, then
                            // a third at 16 plus the first value, and writes the background at the
                            // second plus the third. For example, values 32, 400 and 100 (the last
                            // read at bytes 48 to 51) put it at byte 500.
                            int resdirectoryOffSet = ConvertUtils.low4BytesToInt(binBytes[8], binBytes[9], binBytes[10], binBytes[11]);
                            int resOffsetEnd = ConvertUtils.low4BytesToInt(binBytes[12], binBytes[13], binBytes[14], binBytes[15]);
                            int addresslenth = ConvertUtils.low4BytesToInt(binBytes[16 + resdirectoryOffSet], binBytes[16 + resdirectoryOffSet + 1], binBytes[16 + resdirectoryOffSet + 2], binBytes[16 + resdirectoryOffSet + 3]);
                            System.arraycopy(bitmapBytes, 0, binBytes, resOffsetEnd + addresslenth, bitmapBytes.length);
                        }
                        // The flags are set only after the template was read and spliced, so an
                        // IOException leaves them untouched. Both flags must be set before the
                        // erase command, or the event cases below ignore the replies.
                        dialCenterActivity.isCustomDial = true;
                        CommandManager.isDrawableSending = true;
                        // A disabled button makes pictureSelector and initOptionsPicker return
                        // early, and it tells the disconnect case that a send is running.
                        tv_install.setEnabled(false);
                        tv_install.setText(R.string.installing);
                        CommandManager.getInstance(dialCenterActivity).sendEraseFlashCommand(true);
                        // Ten-second guard for the erase step; it is removed on
                        // ERASE_FLASH_SUCCESSED.
                        handler.sendEmptyMessageDelayed(SEND_DIAL_TIMEOUT, 10 * 1000);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        CloseUtils.closeIO(is);
                    }
                } else {
                    ToastUtils.showSingleToast(dialCenterActivity, getString(R.string.select_bg_picture));
                }
                break;
            // Each row opens a picker with its own list and current index. initOptionsPicker's
            // callback applies the choice by the row's id.
            case R.id.ir_dial_style:
                initOptionsPicker(getString(R.string.dial_style), dialStyles, dialStyle, view);
                break;
            case R.id.ir_time_position:
                initOptionsPicker(getString(R.string.time_position), timePositions, timePosition, view);
                break;
            case R.id.ir_time_above_content:
                initOptionsPicker(getString(R.string.time_above_content), contents, timeAboveContent, view);
                break;
            case R.id.ir_time_below_content:
                initOptionsPicker(getString(R.string.time_below_content), contents, timeBelowContent, view);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        switch (event.getEventType()) {
            case ERASE_FLASH_SUCCESSED:
                Timber.d("ERASE_FLASH_SUCCEED:" + dialCenterActivity.isCustomDial);
                // The timeout is removed here, so from this point a stall ends only through the
                // failure or disconnect cases.
                if (dialCenterActivity.isCustomDial && CommandManager.isDrawableSending) {
                    handler.removeMessages(SEND_DIAL_TIMEOUT);
                    CommandManager.getInstance(dialCenterActivity).sendMTUCommand(132);
                }
                break;
            case MTU_UPDATE_SUCCESS:
                Timber.d("MTU_UPDATE_SUCCESS");
                if (dialCenterActivity.isCustomDial) {
                    // The start command carries binBytes.length, so the size goes out before the
                    // data itself.
                    CommandManager.getInstance(dialCenterActivity).sendStartDialCommand(binBytes.length);
                    CommandManager.getInstance(dialCenterActivity).sendDialDataCommand(binBytes);
                }
                break;
            case UPDATE_DIAL_PROGRESS:
                if (dialCenterActivity.isCustomDial && event.getObject() instanceof Integer) {
                    if (tv_install != null) {
                        // The progress value is an Integer placed into the installing_d format;
                        // Locale.ROOT keeps the digits ASCII.
                        tv_install.setText(String.format(Locale.ROOT, getString(R.string.installing_d), (int) event.getObject()));
                    }
                }
                break;
            case UPDATE_DIAL_SUCCESSED:
                Timber.d("UPDATE_DIAL_SUCCEED");
                if (dialCenterActivity.isCustomDial) {
                    if (tv_install != null) {
                        // Success leaves isDrawableSending as it is and turns the button into a
                        // close action through the install_success check in onClick.
                        tv_install.setText(R.string.install_success);
                        tv_install.setEnabled(true);
                    }
                }
                break;
            case UPDATE_DIAL_FAILED:
                Timber.d("UPDATE_DIAL_FAILED");
                if (dialCenterActivity.isCustomDial && CommandManager.isDrawableSending) {
                    // Clearing the flag first means a repeated failure event does nothing, since
                    // the case requires isDrawableSending. The button is re-enabled so install can
                    // be pressed again.
                    CommandManager.isDrawableSending = false;
                    if (AppApplication.getInstance().getBleService() != null)
                        AppApplication.getInstance().getBleService().dialPacketParser = null;
                    if (tv_install != null) {
                        tv_install.setText(R.string.install_fail);
                        tv_install.setEnabled(true);
                    }
                }
                break;
            case DEVICE_CONNECT_STATE_CHANGE:
                Timber.d("DEVICE_CONNECT_STATE_CHANGE");
                // Only a disconnect (a false connection state) during an active send counts as a
                // failure here. Reconnects are ignored. BleService has cleared isDrawableSending
                // before this event comes, so the disabled button tells that a send is running.
                if (dialCenterActivity.isCustomDial && event.getObject() instanceof Boolean &&
                        !((boolean) event.getObject()) && tv_install != null && !tv_install.isEnabled()) {
                    CommandManager.isDrawableSending = false;
                    if (AppApplication.getInstance().getBleService() != null)
                        AppApplication.getInstance().getBleService().dialPacketParser = null;
                    if (tv_install != null) {
                        tv_install.setText(R.string.install_fail);
                        tv_install.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending timeout so it cannot run after the fragment is gone, and unregisters
        // from EventBus to match init.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mode 0 opens the gallery and mode 1 the camera; any other value does nothing. Both crop to
     * width by height at that aspect ratio, and both return early while an install has the button
     * disabled.
     */
    private void pictureSelector(int mode) {
        if (!tv_install.isEnabled()) {
            return;
        }
        if (mode == 0) {
            // 进入相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .isEnablePreviewAudio(false)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .isEnableCrop(true)// 是否裁剪 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .hideBottomControls(true)
                    .isGif(false)// 是否显示gif图片
                    .selectionMode(PictureConfig.SINGLE)// 多选or单选
                    .imageSpanCount(4)// 每行显示个数
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回
                    .freeStyleCropMode(0)
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropImageWideHigh(width, height)// 裁剪输出宽高
                    .withAspectRatio(width, height)//比例
                    .isOpenClickSound(false)// 拍照是否开启声音
                    .isCompress(true)// 是否压缩
                    .isDragFrame(false)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(callbackListener);//结果回调
        } else if (mode == 1) {
            // 单独拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isPreviewImage(false)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isEnableCrop(true)
                    .isGif(false)// 是否显示gif图片 true or false
                    .hideBottomControls(true)
                    .freeStyleCropMode(0)
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .cropImageWideHigh(width, height)// 裁剪输出宽高
                    .withAspectRatio(width, height)//比例
                    .isOpenClickSound(false)// 拍照是否开启声音
                    .isPreviewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .isCompress(true)// 是否压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .rotateEnabled(true)// 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(callbackListener);//结果回调
        }
    }

    /**
     * Decodes the first result's crop path, scales it to width by height, shows it as the preview
     * background and keeps its RGB565 bytes for install. Setting the text to install clears an
     * earlier install_success or install_fail.
     */
    private OnResultCallbackListener callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // A null or empty result means nothing was picked; bitmapBytes keeps its previous
            // value.
            if (result == null || result.isEmpty()) {
                return;
            }
            Bitmap bitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeFile(result.get(0).getCutPath()), width, height);
            iv_dial_bg.setImageBitmap(bitmap);
            bitmapBytes = ConvertUtils.bitmap2RGB565(bitmap);
            tv_install.setText(R.string.install);
        }

        @Override
        public void onCancel() {
            Timber.d("onCancel");
        }
    };

    /**
     * Shows a bottom dialog picker over words, starting at checkedPosition. The view passed to
     * show comes back as v in the callback, so one builder serves all four rows by switching on
     * its id.
     */
    private void initOptionsPicker(String title, List<String> words, int checkedPosition, View view) {
        if (!tv_install.isEnabled()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
            switch (v.getId()) {
                case R.id.ir_dial_style:
                    // Only a changed choice is saved and redrawn; picking the same index does
                    // nothing.
                    if (dialStyle != options1) {
                        dialStyle = options1;
                        ir_dial_style.setRightText(dialStyles.get(options1));
                        SPUtils.putInt(dialCenterActivity, SPUtils.DIAL_STYLE, dialStyle);
                        iv_dial_upper.setImageResource(dialStyleImages[dialStyle]);
                    }
                    break;
                case R.id.ir_time_position:
                    if (timePosition != options1) {
                        timePosition = options1;
                        ir_time_position.setRightText(timePositions.get(options1));
                        SPUtils.putInt(dialCenterActivity, SPUtils.DIAL_TIME_POSITION, timePosition);
                        setTimePosition();
                    }
                    break;
                case R.id.ir_time_above_content:
                    if (timeAboveContent != options1) {
                        timeAboveContent = options1;
                        ir_time_above_content.setRightText(contents.get(options1));
                        SPUtils.putInt(dialCenterActivity, SPUtils.DIAL_TIME_ABOVE_CONTENT, timeAboveContent);
                        setTimeAboveContent();
                    }
                    break;
                case R.id.ir_time_below_content:
                    if (timeBelowContent != options1) {
                        timeBelowContent = options1;
                        ir_time_below_content.setRightText(contents.get(options1));
                        SPUtils.putInt(dialCenterActivity, SPUtils.DIAL_TIME_BELOW_CONTENT, timeBelowContent);
                        setTimeBelowContent();
                    }
                    break;
                default:
                    break;
            }
        }).setTitleText(title)
                .setItemVisibleCount(5)
                .setSelectOptions(checkedPosition)
                .setDividerColor(getResources().getColor(R.color.dividerColor))
                .setTextColorCenter(getResources().getColor(R.color.white))
                .isDialog(true)
                .setDialogGravity(Gravity.BOTTOM)
                .build();
        pvOptions.setPicker(words);
        pvOptions.show(view);
    }

    /**
     * Fresh layout params are built each time, so the old top or bottom constraint is dropped. The
     * time sits 16 dp from the right of cl_dial and 27 dp from its top for index 0, or from its
     * bottom otherwise.
     */
    private void setTimePosition() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightToRight = R.id.cl_dial;
        params.rightMargin = ConvertUtils.dp2px(dialCenterActivity, 16);

        if (timePosition == 0) {
            params.topToTop = R.id.cl_dial;
            params.topMargin = ConvertUtils.dp2px(dialCenterActivity, 27);
        } else {
            params.bottomToBottom = R.id.cl_dial;
            params.bottomMargin = ConvertUtils.dp2px(dialCenterActivity, 27);
        }
        iv_time.setLayoutParams(params);
    }

    /**
     * Index 0 (close) hides the icon with INVISIBLE, which keeps its space. Indexes 1 to 4 show
     * dialSmallIcons[index - 1]; for example, 3 (heart rate) shows ic_dial_hr.
     */
    private void setTimeAboveContent() {
        if (timeAboveContent == 0) {
            iv_time_above.setVisibility(View.INVISIBLE);
        } else {
            if (iv_time_above.getVisibility() != View.VISIBLE)
                iv_time_above.setVisibility(View.VISIBLE);
            iv_time_above.setImageResource(dialSmallIcons[timeAboveContent - 1]);
        }
    }

    /**
     * Same rule as setTimeAboveContent, applied to the icon below the time.
     */
    private void setTimeBelowContent() {
        if (timeBelowContent == 0) {
            iv_time_below.setVisibility(View.INVISIBLE);
        } else {
            if (iv_time_below.getVisibility() != View.VISIBLE)
                iv_time_below.setVisibility(View.VISIBLE);
            iv_time_below.setImageResource(dialSmallIcons[timeBelowContent - 1]);
        }
    }
}
