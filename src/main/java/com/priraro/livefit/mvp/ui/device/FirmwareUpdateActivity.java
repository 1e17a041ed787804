/*
 * Checks the band's firmware against the server's, downloads the newer image and flashes it over
 * Bluetooth with the Realsil GATT DFU adapter. init shows the band's version and asks the
 * presenter for the server's, which comes back through updateFirmwareInfo. A tap on tv_update
 * compares the two and runs DownloadOtaTask, whose 100 percent progress calls startOta. The DFU
 * callbacks then end either in the success branch or in otaFailed. The isUpdating flag is set only
 * by startOta and cleared on success or failure, and while it is set it blocks leaving the screen
 * and starting new taps.
 */
package com.priraro.livefit.mvp.ui.device;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.di.component.DaggerFirmwareUpdateComponent;
import com.priraro.livefit.manager.CommandManager;
import com.priraro.livefit.mvp.contract.FirmwareUpdateContract;
import com.priraro.livefit.mvp.model.entity.BaseEvent;
import com.priraro.livefit.mvp.model.entity.FirmwareInfo;
import com.priraro.livefit.mvp.presenter.FirmwareUpdatePresenter;
import com.priraro.livefit.util.SDCardUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.view.ProgressWheel;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.support.DfuHelperImpl;
import com.realsil.sdk.dfu.utils.DfuAdapter;
import com.realsil.sdk.dfu.utils.GattDfuAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class FirmwareUpdateActivity extends BaseMvpActivity<FirmwareUpdatePresenter> implements
    FirmwareUpdateContract.View {

  @BindView(R.id.common_topbar)
  CommonTopBar commonTopBar;
  @BindView(R.id.progressWheel)
  ProgressWheel progressWheel;
  @BindView(R.id.tv_version)
  TextView tv_version;
  @BindView(R.id.tv_update_state)
  TextView tv_update_state;
  @BindView(R.id.tv_update)
  TextView tv_update;

  protected OtaDeviceInfo mOtaDeviceInfo;
  private File otaFile;
  private DfuConfig dfuConfig;
  private GattDfuAdapter dfuHelper;
  private String download_firmware_url;
  private String service_firmware_version;
  private static final int GET_FIRMWARE_INFO_COMPLETED = 0x02;
  private boolean isUpdating;
  // 连接设备
  private static final int CONNECT_DEVICE = 0x01;
  private int update_progress;
  /**
   * Bound to the main looper, so the version text and the reconnect run on the main thread
   * whatever thread sends the message.
   */
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case CONNECT_DEVICE:
          //开始连接
          if (!AppApplication.getInstance().isConnected) {
            // After a flash the band is reconnected by its stored address, unless the app is
            // already connected again.
            AppApplication.getInstance().getBleService().connect(AppApplication.getInstance().macAddress, true);
          }
          break;

        case GET_FIRMWARE_INFO_COMPLETED: {
          // service_firmware_version is always set by updateFirmwareInfo before this message is
          // sent.
          tv_version.setText(String.format(Locale.ROOT, "V%s", service_firmware_version));
          break;
        }
      }
    }
  };

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerFirmwareUpdateComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int getContentView(Bundle savedInstanceState) {
    return R.layout.activity_firmware_update;
  }

  @Override
  public void initTopbar() {
    commonTopBar.setTvTitle(getString(R.string.firmware_update));
    // While flashing, the back icon only shows a wait message.
    commonTopBar.setLeftImage(R.drawable.ic_back, v -> {
      if (isUpdating) {
        FirmwareUpdateActivity.this.showMessage(getString(R.string.updating_wait));
        return;
      }
      finish();
    });

  }

  @Override
  public void init() {
    EventBus.getDefault().register(this);

    dfuHelper = GattDfuAdapter.getInstance(this);
    // The callback passed here receives every state, progress and error report handled below; the
    // result is only logged.
    boolean ret = dfuHelper.initialize(mDfuHelperCallback);
    Timber.d("dfu init. ret:" + ret);

    // With no band version yet, the band is asked for its info when connected and the server is
    // not queried; the UPDATE_DEVICE_INFO event later fills in only the version text. Otherwise
    // the known version is shown and the presenter fetches the server's.
    if (TextUtils.isEmpty(AppApplication.getInstance().firmwareVersion)) {
      if (AppApplication.getInstance().isConnected) {
        CommandManager.getInstance(this).getDeviceInfoCommand();
      }
    } else {
      tv_version.setText(String.format(Locale.ROOT, "V%s", AppApplication.getInstance().firmwareVersion));
      mPresenter.request_firmware_info();
    }

  }

  private void startOta() {
    if (AppApplication.getInstance().isConnected) {
      // The app's own link is dropped first, and the DFU adapter is given the same address to
      // connect to.
      AppApplication.getInstance().getBleService().disconnect(false);
    }
    dfuConfig = new DfuConfig();
    dfuConfig.setFileIndicator(-1);
    dfuConfig.setAddress(AppApplication.getInstance().macAddress);
    dfuConfig.setAutomaticActiveEnabled(true);
    dfuConfig.setFilePath(otaFile.getPath());
    dfuConfig.setWaitDisconnectWhenEnterOtaMode(true);
    // The protocol type comes from the device info saved in the state callback, or is 0 when none
    // has been read.
    if (mOtaDeviceInfo != null) {
      dfuConfig.setProtocolType(mOtaDeviceInfo.getProtocolType());
    } else {
      dfuConfig.setProtocolType(0);
    }

    // isUpdating must be true before startOtaProcess, because otaFailed does nothing unless it is
    // set; a false return then resets the screen to retry.
    isUpdating = true;
    tv_update_state.setText(R.string.updating);
    tv_update.setVisibility(View.GONE);

    boolean ret = dfuHelper.startOtaProcess(dfuConfig);
    Timber.d("startOtaProcess ret:" + ret);
    if (!ret) {
      otaFailed();
    }
  }

  @Override
  public void updateFirmwareInfo(FirmwareInfo firmwareInfo) {
    if (firmwareInfo != null) {
      download_firmware_url = firmwareInfo.getUrl();
      //将获取的版本号进行拼接
      String s = String.format("%04d", Integer.valueOf(firmwareInfo.getVersion()));
      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append(s);
      stringBuffer.insert(2, ".");
      stringBuffer.insert(4, ".");
      //第一个版本 前导零去掉，后面的保留
      stringBuffer.replace(0, 2, "" + Integer.valueOf(stringBuffer.substring(0, 2)));
      service_firmware_version = stringBuffer.toString();
      handler.sendEmptyMessage(GET_FIRMWARE_INFO_COMPLETED);
    } else {
      // Without server info the band's own version is used, so the comparison in onClick finds
      // nothing newer; the version text is left as it is.
      service_firmware_version = AppApplication.getInstance().firmwareVersion;
    }

  }

  @OnClick({R.id.iv_back, R.id.tv_update})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_update) {

      // After a successful flash the button reads upgrade_succeed, and a tap closes the screen.
      if (getString(R.string.upgrade_succeed).equals(tv_update.getText().toString())) {
        finish();
        return;
      }

      if (isUpdating) {
        return;
      }

      //表示比服务器的版本小，需要升级
      if (!TextUtils.isEmpty(service_firmware_version)
          && versionNumber(service_firmware_version) > versionNumber(AppApplication.getInstance().firmwareVersion)) {
        new DownloadOtaTask().execute();
      } else {
        showMessage(getString(R.string.latest_firmware));
      }
    } else if (id == R.id.iv_back) {
      if (isUpdating) {
        showMessage(getString(R.string.updating_wait));
      } else {
        finish();
      }
    }
  }

  /** "12.0.3" is 1203, the number the band and the server send; 0 while the band's is not known. */
  private static int versionNumber(String version) {
    String digits = version.replace(".", "");
    return digits.isEmpty() ? 0 : Integer.parseInt(digits);
  }

  /**
   * Refreshes the version text when the band reports its info; it does not request the server's
   * version.
   */
  @Subscribe
  public void onEventMainThread(BaseEvent baseEvent) {
    switch (baseEvent.getEventType()) {
      case UPDATE_DEVICE_INFO:
        tv_version.setText(String.format(Locale.ROOT, "V%s", AppApplication.getInstance().firmwareVersion));
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Any flash still in progress is aborted before the adapter is closed.
    if (dfuHelper != null) {
      dfuHelper.abort();
      dfuHelper.close();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // The back key is consumed while flashing, the same as the top bar icon and iv_back.
      if (isUpdating) {
        showMessage(getString(R.string.updating_wait));
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void showMessage(String string) {
    ToastUtils.showSingleToast(this, string);
  }


  private DfuAdapter.DfuHelperCallback mDfuHelperCallback = new DfuAdapter.DfuHelperCallback() {
    @Override
    public void onStateChanged(int state) {
      super.onStateChanged(state);
      Timber.d("onStateChanged status:" + state);
      switch (state) {
        // Either of these two states ends a running flash as failed; outside a flash they are
        // ignored.
        case 2049:
        case 2050:
          if (isUpdating) {
            otaFailed();
          }
          break;
        // In this state the device info is saved, and startOta reads its protocol type from it.
        case 1024:
          mOtaDeviceInfo = dfuHelper.getOtaDeviceInfo();
          break;
      }
    }

    @Override
    public void onProcessStateChanged(int status, Throughput throughput) {
      super.onProcessStateChanged(status, throughput);
      Timber.d("onProcessStateChanged status:" + status + ", message:"
          + FirmwareUpdateActivity.this.getString(DfuHelperImpl.getProgressStateResId(status)));
      // 升级成功
      if (status == 258) {
        FirmwareUpdateActivity.this.runOnUiThread(() -> {
          isUpdating = false;
          mOtaDeviceInfo = null;
          tv_update_state.setText(R.string.upgrade_succeed);
          tv_update.setVisibility(View.VISIBLE);
          tv_update.setText(R.string.upgrade_succeed);
          handler.sendEmptyMessageDelayed(CONNECT_DEVICE, 2000);
        });
      }
    }

    @Override
    public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
      super.onProgressChanged(dfuProgressInfo);
      Timber.d("onProgressChanged");
      if (dfuProgressInfo != null) {
        Timber.d("dfuProgressInfo:" + dfuProgressInfo.toString());
        // The same percent feeds the updating_d text and the wheel.
        int progress = dfuProgressInfo.getProgress();
        tv_update_state.setText(String.format(Locale.ROOT, getString(R.string.updating_d), progress));
        progressWheel.setProgress(progress);
      }
    }

    @Override
    public void onError(int type, int errorCode) {
      super.onError(type, errorCode);
      Timber.e("onError type:" + type + ", code:" + errorCode);
      // Any error type ends the flash through otaFailed on the UI thread.
      FirmwareUpdateActivity.this.runOnUiThread(() -> otaFailed());
    }
  };

  private void otaFailed() {
    // Only the first failure of a flash changes the screen; later calls see isUpdating false and
    // do nothing. The retry text leads a new tap back through the version check and the download.
    if (isUpdating) {
      isUpdating = false;
      mOtaDeviceInfo = null;
      tv_update_state.setText(R.string.update_fail);
      tv_update.setVisibility(View.VISIBLE);
      tv_update.setText(R.string.retry);
    }
  }

  /**
   * Downloads the image off the main thread into the file that startOta flashes. It is an inner
   * class, so it shares otaFile and the views with the activity.
   */
  public class DownloadOtaTask extends AsyncTask<Void, Integer, Void> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      tv_update.setText(getString(R.string.downloading));
    }

    @Override
    protected Void doInBackground(Void... voids) {
      InputStream input = null;
      FileOutputStream output = null;
      HttpURLConnection connection = null;
      try {
        Timber.d("download_firmware_url:" + download_firmware_url);
        URL url = new URL(download_firmware_url);
        connection = (HttpURLConnection) url.openConnection();
        // Asking for identity encoding keeps the content length equal to the bytes read, so the
        // percent can reach 100.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.setRequestMethod("GET");
        connection.connect();

        // 判断是否可以下载
        boolean successful = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        // Any other response writes nothing and publishes no progress, and onPostExecute then
        // shows it as a failure.
        if (successful) {
          int length = connection.getContentLength();
          Timber.d("length:" + length);
          input = connection.getInputStream();

          String filePathCache = SDCardUtils.getSDCradCacheDir(FirmwareUpdateActivity.this, "");
          // The image always goes to ota.bin in the cache directory, replacing the last one, and
          // otaFile keeps that path for startOta.
          otaFile = new File(filePathCache, "ota.bin");
          if (otaFile.exists()) {
            otaFile.delete();
          }
          output = new FileOutputStream(otaFile);
          byte data[] = new byte[1024];
          long total = 0;
          int count;
          while ((count = input.read(data, 0, data.length)) != -1) {
            total += count;
            output.write(data, 0, count);
            // total is a long, so total * 100 cannot overflow. For example, 100000 of 200000 bytes
            // gives 50, and only the last chunk of a complete body gives 100.
            int progress = length > 0 ? (int) (total * 100 / length) : 0; // 计算百分比
            // 更新下载进度
            publishProgress(progress);
          }
          // With no length (chunked) the end of the stream is the 100 that starts the OTA.
          if (length <= 0) {
            publishProgress(100);
          }
        }
      } catch (Exception e) {
        // Errors are only printed; onPostExecute turns the unfinished download into the failure
        // state.
        e.printStackTrace();
      } finally {
        try {
          if (connection != null) {
            connection.disconnect();
          }
          if (input != null) {
            input.close();
          }
          if (output != null) {
            output.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      return null;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
      // A screen left during the download has no views and starts no update.
      if (values.length > 0 && !isDestroyed()) {
        int progress = values[0];
        tv_update.setText(getString(R.string.downloading) + progress + "%");
        // startOta sets isUpdating here on the main thread before onPostExecute runs. That method
        // then finds either isUpdating set or the button text already changed, and leaves the
        // screen alone.
        if (progress == 100) {
          startOta();
        }
      }
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      // The download ended short of 100 (an error, a refused request): no OTA started, so the
      // failure and the retry are shown instead of "downloading".
      if (!isDestroyed() && !isUpdating && tv_update.getText().toString().startsWith(getString(R.string.downloading))) {
        tv_update_state.setText(R.string.update_fail);
        tv_update.setText(R.string.retry);
      }
    }

  }
}
