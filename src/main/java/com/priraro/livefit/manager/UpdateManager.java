/*
 * Checks the server for a newer build and, when the reply carries a download URL, takes the user
 * from a prompt dialog to a progress dialog while a worker thread streams the APK into a cache
 * directory. Network results and download progress reach the UI as messages to MyHandle, which
 * updates the views and finally hands the file to the registered listener. The volatile cancel
 * flag is shared by the UI and the worker thread: the cancel button and the 100% message both set
 * it, and each new download clears it.
 */
package com.priraro.livefit.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priraro.livefit.R;
import com.priraro.livefit.mvp.model.entity.AppInfo;
import com.priraro.livefit.mvp.model.entity.BaseResponse;
import com.priraro.livefit.network.ApiHelper;
import com.priraro.livefit.network.MyObserver;
import com.priraro.livefit.network.ObserverOnNextListener;
import com.priraro.livefit.util.AppUtils;
import com.priraro.livefit.util.CommDialogUtils;
import com.priraro.livefit.util.SDCardUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.dialog.CommDialog;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.mvp.IView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import timber.log.Timber;

public class UpdateManager {

    /**
     * Message codes posted to MyHandle: the first two come from the version check and the third
     * from the download thread.
     */
    private static final int IS_UPDATE = 1;//有更新版本
    private static final int NO_UPDATE = 2;//无更新版本
    private static final int UPDATE_DOWNLOAD_PROGRESS = 3;//更新下载的进度
    private Context context;
    private IView view;
    private MyHandle handler;

    private ProgressBar progressbar;
    private TextView tv_progress;
    private Dialog dialog_pro;

    /**
     * Volatile because the UI thread writes it while the download thread reads it inside its copy
     * loop.
     */
    private volatile boolean cancel_downlaod_apk;//是否取消下载
    /**
     * Only the value 1 changes behaviour: it adds a waiting dialog and an "already latest" toast.
     */
    private int flag;//更新模式
    /**
     * Filled by the version check; an empty value or the text "null" counts as no update.
     */
    private String download_app_url;//更新的地址
    private String app_update_desc;//后台状态的更新说明
    private CommDialog commDialog;

    private File apk_file;//更新APK下载后的文件路径

    private OnDownloadApkCompletedListener onDownloadApkCompletedListener;

    // 设置APK下载完成回调
    public void setDownloadApkCompletedListener(OnDownloadApkCompletedListener onDownloadApkCompletedListener) {
        // Read only when the 100% message is handled, so it must be set before the download ends.
        this.onDownloadApkCompletedListener = onDownloadApkCompletedListener;
    }

    /**
     * @param context 上下文
     * @param view    view
     */
    public UpdateManager(Context context, IView view) {
        this.context = context;
        this.view = view;
        if (context instanceof BaseMvpActivity) {
            // Handler() binds to the calling thread's Looper, so the constructor has to run on the
            // UI thread for handleMessage to touch views; only an activity context gets a handler,
            // and every later message goes through it.
            handler = new MyHandle((BaseMvpActivity) context);
        } else {
            Throwable throwable = new Throwable("context is must Activity");
        }
    }


    /**
     * @param flag 更新模式，1 时显示请求中的dialog和无更新提示
     */
    public void checkUpdate(int flag) {
        this.flag = flag;
        // With a flag other than 1 the check runs silently: no waiting dialog and no toast when
        // there is nothing new.
        if (flag == 1) {
            CommDialog.Builder builder = new CommDialog.Builder(context).setContentView(R.layout.dialog_request_version)//正在请求网络dialog
                    .setCancelable(true);
            // Kept in a field so both onNext and onError can dismiss it when the reply arrives.
            dialog_pro = builder.create();
            dialog_pro.show();
        }

        get_app_version();
    }

    /**
     * 获取服务版本
     */
    private void get_app_version() {
        MyObserver<BaseResponse<AppInfo>> myObserver = new MyObserver<>(new ObserverOnNextListener<BaseResponse<AppInfo>>() {
            @Override
            public void onNext(BaseResponse<AppInfo> baseResponse) {
                // The waiting dialog closes before any branch, so it also closes on a non-200 or
                // empty reply.
                if (dialog_pro != null) {
                    dialog_pro.dismiss();
                }
                if (baseResponse != null) {

                    Timber.i("baseResponse:" + baseResponse.toString());

                    // Any other code ends the check with no message, even when flag is 1.
                    if (baseResponse.getCode() == 200) {
                        AppInfo appInfo = baseResponse.getData();
                        if (appInfo != null) {
                            appInfo.getVersion();
                            download_app_url = appInfo.getUrl();
                            app_update_desc = appInfo.getUpContent();
                            // A URL alone marks an update; "null" in any letter case is treated as
                            // missing, so "NULL" leads to NO_UPDATE when flag is 1.
                            if (!TextUtils.isEmpty(download_app_url) && !"null".equalsIgnoreCase(download_app_url)) {
                                // Posted rather than called so the dialog is built on the
                                // handler's thread.
                                handler.sendEmptyMessage(IS_UPDATE);
                            } else {
                                if (flag == 1) {
                                    handler.sendEmptyMessage(NO_UPDATE);
                                }
                            }
                        } else {
                            if (flag == 1) {
                                handler.sendEmptyMessage(NO_UPDATE);
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.i("onError:" + e.getMessage());
                if (dialog_pro != null) {
                    dialog_pro.dismiss();
                }
                // Network failures toast whatever the flag is, unlike the no-update case.
                showMessage(context.getString(R.string.network_unavailable));
            }
        });
        // Sends the installed version name, version code and platform; the server's reply decides
        // whether an update exists.
        ApiHelper.get_app_info(view, myObserver, AppUtils.getAppVersionName(context), "android", AppUtils.getAppVersionCode(context), "LiveFit");
    }

    //服务有更新版本
    private void showUpdateAppAlertDialog() {
        CommDialogUtils.showCommDialog(context, context.getString(R.string.version_update), app_update_desc,
                context.getString(R.string.right_now_update),
                context.getString(R.string.later_update),
                (dialog, which) -> {
                    // The positive button closes the prompt and then opens the progress dialog
                    // that starts the download.
                    dialog.dismiss();
                    showDownloadApkDialog();
                });
    }

    private void showDownloadApkDialog() {
        CommDialog.Builder builder = new CommDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        // These two fields must be set before downloadApk runs, because progress messages write to
        // them.
        progressbar = view.findViewById(R.id.progressbar);
        tv_progress = view.findViewById(R.id.tv_progress);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        builder.setContentView(view);
        // The flag stops the thread only after its current read and write, so some bytes may still
        // land in the file.
        tv_cancel.setOnClickListener(v -> {
            commDialog.dismiss();
            cancel_downlaod_apk = true;
        });
        commDialog = builder.create();
        commDialog.show();
        // Made non-cancelable so only the cancel text or the end of the download can close it.
        commDialog.setCancelable(false);
        downloadApk();
    }

    //从服务器上下载apk到本地缓存目录
    private void downloadApk() {
        // Cleared here because both a previous cancel and a previous completion leave it true,
        // which would end the new loop after its first chunk.
        cancel_downlaod_apk = false;
        new DownloadApkThread().start();
    }


    //下载到本地
    class DownloadApkThread extends Thread {
        @Override
        public void run() {
            // With no URL or no cache directory nothing is downloaded, but the dialog is still
            // dismissed at the end of run.
            if (!TextUtils.isEmpty(download_app_url)) {
                String appTempDir = SDCardUtils.getSDCradCacheDir(context, "download_apk");
                if (!TextUtils.isEmpty(appTempDir)) {
                    InputStream is = null;
                    FileOutputStream fos = null;
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(download_app_url);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.connect();
                        int code = conn.getResponseCode();
                        if (code == HttpURLConnection.HTTP_OK) {
                            // HttpURLConnection returns -1 when the server gives no length.
                            int length = conn.getContentLength();
                            is = conn.getInputStream();
                            File file = new File(appTempDir);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            // Same fixed name each time; FileOutputStream truncates it, so every
                            // download replaces the last file.
                            apk_file = new File(file, "livefit.apk");
                            if (!apk_file.exists()) {
                                apk_file.delete();
                            }
                            fos = new FileOutputStream(apk_file);
                            byte[] buffer = new byte[1024];
                            int len;
                            long total = 0;
                            // read returns -1 at end of stream, which ends the loop.
                            while ((len = is.read(buffer)) >= 0) {
                                total += len;
                                fos.write(buffer, 0, len);
                                // 100 (the install) is sent below, once the file is whole and closed;
                                // with no length (chunked) only the end of the stream tells that.
                                if (total < length) {
                                    // Long arithmetic avoids overflow on large files; for example
                                    // 512000 of 1024000 bytes gives 50; one message is posted per
                                    // chunk read.
                                    int jindu = (int) (total * 100L / length);
                                    Message message = new Message();
                                    message.what = UPDATE_DOWNLOAD_PROGRESS;
                                    message.arg1 = jindu;
                                    handler.sendMessage(message);
                                }
                                //判断是否取消
                                if (cancel_downlaod_apk) {
                                    break;
                                }
                            }
                            fos.close();
                            // With a known length a cancelled or short download sends no 100; with
                            // length -1, any uncancelled finish passes since total is at least 0.
                            if (!cancel_downlaod_apk && total >= length) {
                                handler.obtainMessage(UPDATE_DOWNLOAD_PROGRESS, 100, 0).sendToTarget();
                            }

                        } else {
                            // A non-200 response toasts a failure, and no file is written.
                            showMessage(context.getString(R.string.download_failed));
                        }
                    } catch (Exception e) {
                        // Bad URLs, I/O errors and mid-stream failures all land here with the same
                        // toast.
                        e.printStackTrace();
                        showMessage(context.getString(R.string.download_failed));
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // Runs after every path (finish, cancel, failure or skip) so the progress dialog never
            // stays open.
            if (commDialog != null) {
                if (commDialog.isShowing()) {
                    commDialog.dismiss();
                }
            }
        }
    }

    private void showMessage(String msg) {
        ToastUtils.showSingleToast(context, msg);
    }


    /**
     * Holds the activity weakly so queued messages don't keep it alive; once it is gone every
     * message is dropped.
     */
    private class MyHandle extends Handler {
        WeakReference<BaseMvpActivity> activityReference;

        public MyHandle(BaseMvpActivity baseActivity) {
            this.activityReference = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseMvpActivity baseActivity = activityReference.get();
            if (baseActivity != null) {
                switch (msg.what) {
                    case IS_UPDATE:
                        showUpdateAppAlertDialog();
                        break;
                    case NO_UPDATE:
                        showMessage(context.getString(R.string.already_latest_version));
                        break;
                    case UPDATE_DOWNLOAD_PROGRESS:
                        int progress = msg.arg1;
                        // Relies on the views set in showDownloadApkDialog, which always comes
                        // before any progress message.
                        progressbar.setProgress(progress);
                        tv_progress.setText(String.format(Locale.ROOT, "%d%%", progress));
                        // Only the worker thread's final message carries 100, so the listener
                        // fires once per finished download.
                        if (progress == 100) {
                            // Marks the download done; downloadApk clears it again before the next
                            // run.
                            cancel_downlaod_apk = true;

                            if (onDownloadApkCompletedListener != null) {
                                onDownloadApkCompletedListener.downloadApkCompleted(apk_file);
                            }
                        }
                        break;
                }
            }

        }
    }


    /**
     * Receives the finished APK file on the handler's thread.
     */
    public interface OnDownloadApkCompletedListener {
        // 设置回调接口
        void downloadApkCompleted(File file);
    }
}
