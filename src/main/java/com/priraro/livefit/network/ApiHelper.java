package com.priraro.livefit.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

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
 * The base URL is the setting SPUtils.API_BASE_URL; it should end with "/" so the paths resolve
 * under it. With no base URL set every call goes to onError.
 */
public class ApiHelper {

    private static final String PATH_APP_INFO = "get_app_info";
    private static final String PATH_DIAL_INFO = "get_dial_info";
    private static final String PATH_FIRMWARE_INFO = "get_firmware_info";
    private static final String PATH_SUGGEST_FEEDBACK = "suggest_feedback";

    private static final Gson gson = new Gson();

    /**
     * 获取APP最新版本信息：GET get_app_info?versionName=&platform=&versionCode=&appName=
     */
    public static void get_app_info(IView view, MyObserver<BaseResponse<AppInfo>> observer,
                                    String versionName, String platform, int versionCode, String appName) {
        HttpUrl url = getUrl(PATH_APP_INFO, "versionName", versionName, "platform", platform,
                "versionCode", String.valueOf(versionCode), "appName", appName);
        get(view, url, new TypeToken<BaseResponse<AppInfo>>() {
        }.getType(), observer);
    }

    /**
     * 获取表盘列表：GET get_dial_info?dialType=&width=&height=
     */
    public static void get_dial_info(IView view, MyObserver<BaseResponse<List<DialEntry>>> observer,
                                     String dialType, int width, int height) {
        HttpUrl url = getUrl(PATH_DIAL_INFO, "dialType", dialType, "width", String.valueOf(width),
                "height", String.valueOf(height));
        get(view, url, new TypeToken<BaseResponse<List<DialEntry>>>() {
        }.getType(), observer);
    }

    /**
     * 获取固件最新版本信息：GET get_firmware_info?firmwareVersion=&productId=
     */
    public static void get_firmware_info(Activity activity, MyObserver<BaseResponse<FirmwareInfo>> observer,
                                         String firmwareVersion, String productId) {
        HttpUrl url = getUrl(PATH_FIRMWARE_INFO, "firmwareVersion", firmwareVersion, "productId", productId);
        get(activity, url, new TypeToken<BaseResponse<FirmwareInfo>>() {
        }.getType(), observer);
    }

    /**
     * 提交意见反馈：GET suggest_feedback?content=&contact=
     */
    public static void suggest_feedback(Activity activity, MyObserver<BaseResponse<Object>> observer,
                                        String content, String contact) {
        HttpUrl url = getUrl(PATH_SUGGEST_FEEDBACK, "content", content, "contact", contact);
        get(activity, url, new TypeToken<BaseResponse<Object>>() {
        }.getType(), observer);
    }

    /**
     * The path under the base URL with the query's name and value pairs; null with no base URL set.
     */
    private static HttpUrl getUrl(String path, String... query) {
        HttpUrl baseUrl = HttpUrl.parse(SPUtils.getString(AppApplication.getInstance(), SPUtils.API_BASE_URL));
        if (baseUrl == null) {
            return null;
        }
        HttpUrl.Builder builder = baseUrl.resolve(path).newBuilder();
        for (int i = 0; i < query.length; i += 2) {
            builder.addQueryParameter(query[i], query[i + 1]);
        }
        return builder.build();
    }

    private static <T> void get(final Object owner, HttpUrl url, final Type type, final MyObserver<T> observer) {
        if (url == null) {
            postError(owner, observer, new IOException("no server set"));
            return;
        }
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
