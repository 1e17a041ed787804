/*
 * Reads the installed package's version name and code, and opens the system installer for an APK
 * file. Both version getters share getPackageInfo and fall back to an empty name or 0 when the
 * lookup fails.
 */
package com.priraro.livefit.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * App 相关工具类
 */
public class AppUtils {

    /**
     * FileProvider authority (declared in the manifest): package name + ".fileprovider"
     */
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * 安装APK；N 及以上通过 FileProvider 授予读取权限
     */
    public static void installApp(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because context may not be an activity, for example the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, passing a file URI to another app throws FileUriExposedException. The APK
            // is therefore shared as a content URI, and the installer is granted read access to
            // it.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // This int field is deprecated from API 28 in favour of getLongVersionCode.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
