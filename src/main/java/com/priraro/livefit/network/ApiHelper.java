package com.priraro.livefit.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.mvp.model.entity.AppInfo;
import com.priraro.livefit.mvp.model.entity.BaseResponse;
import com.priraro.livefit.mvp.model.entity.DialEntry;
import com.priraro.livefit.mvp.model.entity.FirmwareInfo;
import com.priraro.livefit.util.SPUtils;
import com.priraro.themvp.mvp.IView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 服务器接口
 * <p>
 * Every call is a plain GET on (base URL + path) with the arguments as query parameters, sent
 * asynchronously on the shared OkHttpClient. The JSON body is parsed with Gson into the observer's
 * BaseResponse type and handed to the observer on the main thread. A failed request, a status other
 * than 2xx or a body that is not valid JSON goes to onError with the exception. The first argument
 * ties the call to its screen: when it is a LifecycleOwner that is destroyed by the time the result
 * arrives, the result is dropped.
 * <p>
 * The base URL is the setting SPUtils.API_BASE_URL, or DEFAULT_BASE_URL when unset; it should end
 * with "/" so the paths resolve under it.
 */
public class ApiHelper {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static final String PATH_APP_INFO = "get_app_info";
    private static final String PATH_DIAL_INFO = "get_dial_info";
    private static final String PATH_FIRMWARE_INFO = "get_firmware_info";

    private static final Gson gson = new Gson();

    /**
     * 获取APP最新版本信息：GET get_app_info?versionName=&platform=&versionCode=&appName=
     */
    public static void get_app_info(IView view, MyObserver<BaseResponse<AppInfo>> observer,
                                    String versionName, String platform, int versionCode, String appName) {
        HttpUrl url = getUrl(PATH_APP_INFO).newBuilder()
                .addQueryParameter("versionName", versionName)
                .addQueryParameter("platform", platform)
                .addQueryParameter("versionCode", String.valueOf(versionCode))
                .addQueryParameter("appName", appName)
                .build();
        get(view, url, new TypeToken<BaseResponse<AppInfo>>() {
        }.getType(), observer);
    }

    /**
     * 获取表盘列表：GET get_dial_info?dialType=&width=&height=
     */
    public static void get_dial_info(IView view, MyObserver<BaseResponse<List<DialEntry>>> observer,
                                     String dialType, int width, int height) {
        HttpUrl url = getUrl(PATH_DIAL_INFO).newBuilder()
                .addQueryParameter("dialType", dialType)
                .addQueryParameter("width", String.valueOf(width))
                .addQueryParameter("height", String.valueOf(height))
                .build();
        get(view, url, new TypeToken<BaseResponse<List<DialEntry>>>() {
        }.getType(), observer);
    }

    /**
     * 获取固件最新版本信息：GET get_firmware_info?firmwareVersion=&productId=
     */
    public static void get_firmware_info(Activity activity, MyObserver<BaseResponse<FirmwareInfo>> observer,
                                         String firmwareVersion, String productId) {
        HttpUrl url = getUrl(PATH_FIRMWARE_INFO).newBuilder()
                .addQueryParameter("firmwareVersion", firmwareVersion)
                .addQueryParameter("productId", productId)
                .build();
        get(activity, url, new TypeToken<BaseResponse<FirmwareInfo>>() {
        }.getType(), observer);
    }

    private static HttpUrl getUrl(String path) {
        String baseUrl = SPUtils.getString(AppApplication.getInstance(), SPUtils.API_BASE_URL);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = DEFAULT_BASE_URL;
        }
        return HttpUrl.get(baseUrl).resolve(path);
    }

    private static <T> void get(final Object owner, HttpUrl url, final Type type, final MyObserver<T> observer) {
        Request request = new Request.Builder().url(url).get().build();
        OkHttpManager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(owner, observer, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        postError(owner, observer, new IOException("HTTP " + response.code() + " " + call.request().url()));
                        return;
                    }
                    final T result = gson.fromJson(body.string(), type);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed(owner)) return;
                            observer.onNext(result);
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    postError(owner, observer, e);
                }
            }
        });
    }

    private static void postError(final Object owner, final MyObserver<?> observer, final Throwable e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed(owner)) return;
                observer.onError(e);
            }
        });
    }

    private static boolean isDestroyed(Object owner) {
        return owner instanceof LifecycleOwner
                && ((LifecycleOwner) owner).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
