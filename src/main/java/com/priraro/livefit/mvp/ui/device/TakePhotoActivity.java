/*
 * Runs a camera screen whose shutter can be fired from the phone or by an event from the device.
 * Each resume requests camera and storage permissions; once they are granted it starts the
 * CameraView and sends take-photo command 1. Each pause stops the camera and sends command 2. A
 * capture from either source arrives as JPEG bytes in onPictureTaken. savePicture then decodes,
 * rotates and stores the image on a lazily created background thread, and shows it as a thumbnail
 * on the UI thread. onDestroy unregisters from EventBus, stops that thread and releases the
 * camera.
 */
package com.priraro.livefit.mvp.ui.device;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priraro.livefit.R;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.TimeUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TakePhotoActivity extends BaseActivity {

  @BindView(R.id.common_topbar)
  CommonTopBar commonTopBar;

  @BindView(R.id.camera)
  CameraView mCameraView;

  private Handler mBackgroundHandler;

  @BindView(R.id.iv_picture)
  ImageView iv_picture;

  @BindView(R.id.iv_switch_flash)
  ImageView iv_switch_flash;

  private String[] permissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
  };

  /**
   * FLASH_STATE and FLASH_ICONS are parallel arrays indexed by mCurrentFlash, so they must keep
   * the same length and order.
   */
  private Flash[] FLASH_STATE = {Flash.AUTO, Flash.OFF, Flash.ON};

  private int[] FLASH_ICONS = {
      R.drawable.ic_flash_auto,
      R.drawable.ic_flash_off,
      R.drawable.ic_flash_on,
  };

  /**
   * Starts at 0, the AUTO entry, and changes only through the cycling step in onClick.
   */
  private int mCurrentFlash;

  private final static int REQUEST_CODE = 1;

  private Bitmap bitmap = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    setContentView(R.layout.activity_take_photo);
    // Registered here and unregistered in onDestroy, so device events reach the activity for its
    // whole lifetime, including while it is paused.
    EventBus.getDefault().register(this);
    mCameraView.addCameraListener(new CameraListener() {
      @Override
      public void onCameraOpened(CameraOptions options) {
        super.onCameraOpened(options);
      }

      @Override
      public void onPictureTaken(byte[] jpeg) {
        // 保存文件
        savePicture(jpeg);
      }
    });
  }

  @Override
  public void initTopbar() {
    commonTopBar.setTvTitle(getString(R.string.band_take_photo));
    commonTopBar.setUpNavigateMode();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume because onPause stops the camera; returning to the screen restarts the
    // camera only after the permission check passes.
    initPermissions();
  }

  private void initPermissions() {
    PermissionUtils
        .requestPermissions(this, REQUEST_CODE, permissions, new PermissionUtils.OnPermissionListener() {
          @Override
          public void onPermissionGranted() {
            mCameraView.start();
            CommandManager.getInstance(TakePhotoActivity.this).sendTakePhotoCommand(1);
          }

          @Override
          public void onPermissionDenied(String[] deniedPermissions) {
            //不允许，直接返回
            finish();
          }
        });
  }

  private void savePicture(byte[] bytes) {
    // Missing or empty data is ignored and no task is posted.
    if (null == bytes || bytes.length == 0)
      return;

    // Decoding, rotating and inserting into MediaStore all run on the background thread; only the
    // Glide load is posted back to the UI thread.
    getBackgroundHandler().post(() -> {
      bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      // An image wider than it is tall is turned 90 degrees, so 1920x1080 becomes 1080x1920;
      // portrait images pass through unchanged.
      if (w > h) {
        Matrix m = new Matrix();
        m.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
      }
      runOnUiThread(() -> {
        try {
          Glide.with(TakePhotoActivity.this).load(bitmap).into(iv_picture);
        } catch (Exception ignored) {
        }
      });

      // The image is titled with the current time from TimeUtils, and the scan broadcast lets the
      // gallery see the new entry; any failure is only logged.
      try {
        Uri uri = Uri.parse(MediaStore.Images.Media
            .insertImage(getContentResolver(), bitmap,
                TimeUtils.getYYYYMMddHHmmss(System.currentTimeMillis()),
                null));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  private Handler getBackgroundHandler() {
    // Creates the thread only on first use, so all saves queue on one thread and run one at a
    // time.
    if (mBackgroundHandler == null) {
      HandlerThread thread = new HandlerThread("background");
      thread.start();
      mBackgroundHandler = new Handler(thread.getLooper());
    }
    return mBackgroundHandler;
  }

  @OnClick({R.id.take_picture, R.id.iv_switch_camera, R.id.iv_switch_flash, R.id.iv_picture})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.take_picture:
        if (mCameraView != null) {
          mCameraView.capturePicture();
        }
        break;
      case R.id.iv_switch_camera:
        if (mCameraView != null) {
          mCameraView.toggleFacing();
          // After toggleFacing, the flash button is shown only for the back camera and hidden for
          // the front one.
          if (mCameraView.getFacing() == Facing.BACK) {
            if (iv_switch_flash.getVisibility() != View.VISIBLE) {
              iv_switch_flash.setVisibility(View.VISIBLE);
            }
          } else {
            if (iv_switch_flash.getVisibility() != View.GONE) {
              iv_switch_flash.setVisibility(View.GONE);

            }
          }
        }
        break;
      case R.id.iv_switch_flash:
        if (mCameraView != null) {
          // Cycles 0 → 1 → 2 → 0, which is AUTO → OFF → ON → AUTO, and updates the camera and the
          // icon together.
          mCurrentFlash = (mCurrentFlash + 1) % FLASH_STATE.length;
          mCameraView.setFlash(FLASH_STATE[mCurrentFlash]);
          iv_switch_flash.setImageResource(FLASH_ICONS[mCurrentFlash]);
        }
        break;
      case R.id.iv_picture:
        // Opens whatever app handles the gallery category, not the saved image itself.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onEventMainThread(BaseEvent event) {
    switch (event.getEventType()) {
      // A TAKE_PHOTO event captures just as the shutter button does, so the picture follows the
      // same path through onPictureTaken and savePicture.
      case TAKE_PHOTO:
        if (mCameraView != null) {
          mCameraView.capturePicture();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    mCameraView.stop();
    CommandManager.getInstance(this).sendTakePhotoCommand(2);
  }

  @Override
  protected void onDestroy() {
    // 释放事件总线
    EventBus.getDefault().unregister(this);
    // 关闭线程
    if (mBackgroundHandler != null) {
      // quitSafely, available from API 18, lets saves already due finish before the thread ends;
      // on older versions quit drops any pending work.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        mBackgroundHandler.getLooper().quitSafely();
      } else {
        mBackgroundHandler.getLooper().quit();
      }
      mBackgroundHandler = null;
    }
    // 释放摄像头
    mCameraView.destroy();
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionUtils
        .onRequestPermissionsResult(this, REQUEST_CODE, permissions, grantResults);
  }
}
