/*
 * Records one outdoor workout on an AMap map. After location permission is granted, the map is set
 * up, the presenter's timer starts, and the activity acts as the map's LocationSource with its own
 * AMapLocationClient. Each accepted fix after the first is joined to the previous one with a
 * polyline segment, and its straight-line length is added to the running distance, from which
 * calories are recomputed. The timer calls updateUI with elapsed seconds to refresh duration,
 * distance, calories and pace on both the control panel and the map panel. Pause stops the timer
 * and ignores fixes, start resumes, and stop saves a SportEntry through the DAO before finishing.
 */
package com.priraro.livefit.mvp.ui.sport;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.priraro.livefit.AppApplication;
import com.priraro.livefit.R;
import com.priraro.livefit.db.SportEntryDao;
import com.priraro.livefit.di.component.DaggerGaoMapComponent;
import com.priraro.livefit.mvp.contract.MapContract;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.presenter.MapPresenter;
import com.priraro.livefit.util.PermissionUtils;
import com.priraro.livefit.util.SPUtils;
import com.priraro.livefit.util.SettingUtils;
import com.priraro.livefit.util.ToastUtils;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.themvp.base.BaseMvpActivity;
import com.priraro.themvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GaoMapActivity extends BaseMvpActivity<MapPresenter> implements MapContract.View, LocationSource, AMapLocationListener {

    @BindView(R.id.cl_control)
    ConstraintLayout cl_control;
    @BindView(R.id.cl_map)
    ConstraintLayout cl_map;
    @BindView(R.id.common_topbar)
    CommonTopBar commonTopBar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_speed_2)
    TextView tv_speed_2;

    @BindView(R.id.tv_distance_value)
    TextView tv_distance_value;
    @BindView(R.id.tv_distance_name)
    TextView tv_distance_name;
    @BindView(R.id.tv_cal_2)
    TextView tv_cal_2;
    @BindView(R.id.tv_duration_2)
    TextView tv_duration_2;
    @BindView(R.id.iv_sport_stop)
    ImageView iv_sport_stop;
    @BindView(R.id.iv_sport_start)
    ImageView iv_sport_start;
    @BindView(R.id.iv_sport_pause)
    ImageView iv_sport_pause;

    @BindView(R.id.iv_lock)
    ImageView iv_lock;
    @BindView(R.id.iv_show_map)
    ImageView iv_show_map;

    /**
     * 运动类型
     * 0 - 跑步
     * 1 - 健走
     * 2 - 自行车
     */
    private int sportType;
    /**
     * Toggled by iv_lock. While true, showing the map and pausing are refused with a toast, but
     * close, start and stop are not checked.
     */
    private boolean isLocked;
    /**
     * True while the timer runs. onLocationChanged drops every fix while it is false, and both the
     * back key and the top-bar back refuse to leave while it is true.
     */
    private boolean isSportting;
    /**
     * Derived from the whole distance on each new segment, then truncated to int for display and
     * saving.
     */
    private float calories;
    /**
     * Elapsed seconds, as last reported to updateUI by the presenter's timer.
     */
    private long duration;
    /**
     * Running total in meters, summed from the straight-line lengths between consecutive accepted
     * fixes.
     */
    private float distance;
    private boolean isMetric;
    /**
     * Satellite count of the latest successful fix. Once a start point exists, a fix with fewer
     * than 5 satellites is dropped.
     */
    private int satellites;

    /**
     * Set once the start marker is placed, so the marker is added on the first drawn segment only.
     */
    private boolean isAddStartLocation;
    /**
     * Previous accepted fix. The next segment is drawn from it, and iv_location recenters the
     * camera on it.
     */
    private LatLng lastLatLng;
    /**
     * First accepted fix of the whole session. It is kept across pause and resume and is where the
     * start marker goes.
     */
    private LatLng startLatLng;
    private Marker growMarker = null;
    /**
     * Every accepted fix in order, including the first fix after each resume. saveData converts
     * this list into the stored path.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * True until the first fix after launch, or after each resume, has been taken. That fix starts
     * the track without drawing a segment.
     */
    private boolean isFirstLocation = true;
    /**
     * 高德地图相关
     */
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Map-supplied callback that moves the location dot. It is null before activate and after
     * deactivate, and fixes are ignored while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private SportEntryDao sportEntryDao;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_gao_map;
    }

    @Override
    public void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate before it is used. It must already be bound when
        // super.onCreate returns, since it is used straight after.
        mapView.onCreate(savedInstanceState);
        Intent data = getIntent();
        if (null != data) {
            // A missing extra gives 0.
            sportType = data.getIntExtra("sportType", 0);
        }


        sportEntryDao = AppApplication.getInstance().getDaoSession().getSportEntryDao();
        // Defaults to metric when nothing is stored. It only decides whether km or miles are
        // shown; stored distance is always meters.
        isMetric = SPUtils.getBoolean(GaoMapActivity.this, "is_metric", true);
        // 按运动类型下标取名称
        String[] sportNames = {getString(R.string.run), getString(R.string.walk), getString(R.string.cycling)};
        // sportType indexes sportNames, so it must be 0, 1 or 2. Any other extra value throws
        // ArrayIndexOutOfBoundsException here.
        tv_distance_name.setText(String.format(Locale.ROOT, getString(R.string.distance_name_s), sportNames[sportType], isMetric ? "km" : "miles"));
    }

    /**
     * 初始化topbar
     */
    @Override
    protected void initTopbar() {
        commonTopBar.setTvTitle(getString(R.string.sporting));
        // Leaving is refused while a workout runs, so the user must pause first.
        commonTopBar.setLeftImage(R.drawable.ic_back, view -> {
            if (isSportting) {
                showMessage(getString(R.string.sporting_pause));
            } else {
                finish();
            }
        });
    }

    /**
     * Called only from onPermissionGranted. Registering this activity as LocationSource and
     * enabling my-location lets the map call activate with its listener, which starts the location
     * client.
     */
    private void initMap() {
        if (null == aMap) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        uiSettings.setLogoBottomMargin(-100);// 去掉左下角logo
        // The camera starts at zoom 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));

        String lang = SettingUtils.systemLanguage(this);
        // Any language other than zh gets English map labels.
        if ("zh".equals(lang)) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }

    /**
     * Reveals stop and start in place of pause, then slides them 130 px left and right over 200
     * ms. Each run begins from translationX 0, so repeated pauses replay from the centre.
     */
    private void startAnim() {
        iv_sport_stop.setVisibility(View.VISIBLE);
        iv_sport_start.setVisibility(View.VISIBLE);
        iv_sport_pause.setVisibility(View.GONE);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iv_sport_stop, "translationX", 0f, -130f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(iv_sport_start, "translationX", 0f, 130f);

        // 组合动画
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator1, objectAnimator2);
        set.setDuration(200);
        set.start();
    }

    /**
     * Duration (seconds), distance (meters) and calories are truncated to int; for example, 1234.7
     * m is saved as 1234. A zero distance still inserts the entry, after the toast.
     */
    private void saveData() {
        SportEntry sportEntry = new SportEntry();
        sportEntry.setSource(0);
        sportEntry.setSportType(sportType);
        sportEntry.setTimeInMillis(System.currentTimeMillis());
        sportEntry.setSportDuration((int) duration);
        sportEntry.setDistance((int) distance);
        sportEntry.setCal((int) calories);
        if (null != points && !points.isEmpty()) {
            // Map LatLng points are copied into the app's own LatLng entity, which is the type
            // SportEntry stores.
            ArrayList<com.priraro.livefit.mvp.model.entity.LatLng> pathline = new ArrayList<>();
            for (LatLng latLng : points) {
                pathline.add(new com.priraro.livefit.mvp.model.entity.LatLng(latLng.latitude, latLng.longitude));
            }
            sportEntry.setPathLine(pathline);
        }

        if (distance == 0) {
            ToastUtils.showSingleToast(this, getString(R.string.without_sport_path));
        }
        sportEntryDao.insert(sportEntry);
    }

    @OnClick({R.id.iv_close, R.id.iv_location, R.id.iv_lock, R.id.iv_show_map, R.id.iv_sport_stop, R.id.iv_sport_start, R.id.iv_sport_pause})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close returns from the map panel to the control panel and is never blocked by the
            // lock.
            case R.id.iv_close:
                cl_control.setVisibility(View.VISIBLE);
                cl_map.setVisibility(View.GONE);
                break;
            case R.id.iv_lock:
                isLocked = !isLocked;
                iv_lock.setImageResource(isLocked ? R.drawable.icon_lock : R.drawable.icon_unlock);
                break;
            case R.id.iv_show_map:
                if (isLocked) {
                    showMessage(getString(R.string.please_unlock));
                    return;
                }
                cl_control.setVisibility(View.GONE);
                cl_map.setVisibility(View.VISIBLE);
                break;
            // Recenters on the last accepted fix and keeps the zoom. It does nothing before the
            // first fix.
            case R.id.iv_location:
                if (null != lastLatLng) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
                }
                break;
            case R.id.iv_sport_start:
                // Resuming keeps the accumulated distance, calories and path. The timer restarts,
                // and the next fix starts the track again where the user now is.
                isSportting = true;
                isFirstLocation = true;
                mPresenter.startTimer();
                iv_sport_start.setVisibility(View.GONE);
                iv_sport_stop.setVisibility(View.GONE);
                iv_sport_pause.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_sport_pause:
                if (isLocked) {
                    showMessage(getString(R.string.please_unlock));
                    return;
                }
                isSportting = false;
                // Stopping the timer freezes duration, while distance, calories and points stay
                // for a later resume.
                mPresenter.stopTimer();
                startAnim();
                break;
            // Stop is revealed by startAnim after a pause and ignores the lock. The totals are
            // saved and the activity finishes, so there is no resume after it.
            case R.id.iv_sport_stop:
                mPresenter.stopTimer();
                iv_sport_start.setVisibility(View.GONE);
                iv_sport_stop.setVisibility(View.GONE);
                saveData();
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The timer and location client are shut down here too, so ticks and fixes stop even when
        // the user never pressed stop.
        mapView.onDestroy();
        mPresenter.stopTimer();
        deactivate();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && isSportting) {
            // While the workout runs, a toast is shown and super.onKeyDown is skipped, so the
            // default back handling does not run.
            showMessage(getString(R.string.sporting_pause));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the MapContract.View, then injects the
        // presenter into mPresenter.
        DaggerGaoMapComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onPermissionGranted() {
        // 权限通过之后初始化地图
        initMap();
        // The workout starts at once. Fixes that arrive before isSportting becomes true are
        // dropped by onLocationChanged.
        mPresenter.startTimer();
        isSportting = true;
    }

    @Override
    public void updateUI(long duration) {
        // duration is stored on the calling thread. onLocationChanged passes it back in after each
        // new segment, so the panels refresh between ticks.
        this.duration = duration;
        // 这个方法是对定时器的调用并不在ui线程中，所以需要runOnUiThread才可以更新界面
        runOnUiThread(() -> {
            // Minutes are not wrapped into hours: 3725 s shows as 62:05.
            String durationString = String.format(Locale.ROOT, "%02d:%02d", duration / 60, duration % 60);
            tv_duration.setText(durationString);
            tv_duration_2.setText(durationString);

            // Converts meters to km or miles: 2500 m shows as 2.50 km, or 1.55 miles (2500 /
            // 1609).
            tv_distance_value.setText(String.format(Locale.ROOT, "%.2f", distance / (isMetric ? 1000f : 1609f)));

            tv_cal.setText(String.valueOf((int) calories));
            tv_cal_2.setText(String.valueOf((int) calories));

            // Pace is seconds per 1000 m whatever isMetric is: 600 s over 2000 m gives 300, shown
            // as 5'00''. A zero distance is kept out of the division.
            if (distance != 0f) {
                String speedString = String.format(Locale.ROOT, "%d'%02d''", (int) (duration * 1000 / distance / 60), (int) (duration * 1000 / distance % 60));
                tv_speed.setText(speedString);
                tv_speed_2.setText(speedString);
            } else {
                tv_speed.setText("0'00''");
                tv_speed_2.setText("0'00''");
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showSingleToast(this, message);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Kept so that fixes can move the map's location dot; deactivate clears it.
        mListener = onLocationChangedListener;
        //初始化定位
        //1.构建 AMapLocationClient 的实例对象
        //2.在需要开启定位的地方，为对象设置定位参数
        //3.设置定位回调
        //4.启动定位
        if (mLocationClient == null) {
            // A client is built only when none exists, so a repeat activate only replaces the
            // listener.
            try {
                mLocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setGpsFirst(true);
                // Asks for GPS first and high accuracy, with a fix every 5000 ms, continuing until
                // it is stopped.
                mLocationOption.setInterval(5000);
                mLocationOption.setOnceLocation(false);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationClient.setLocationListener(this);
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            } catch (Exception e) {
                // Errors while building or starting the client are logged and not rethrown.
                Log.e("GaoMapActivity", "activate", e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first so no further fix is handled. The client is stopped,
        // destroyed and dropped, so a later activate builds a fresh one; a second call only clears
        // the fields.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored while paused, before the map has activated, or when the fix is null.
        if (isSportting && mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                satellites = aMapLocation.getSatellites();
                Timber.i("satellites:" + satellites);
                // The very first fix of the session is accepted whatever its satellite count.
                // After that, including the first fix after a resume, fixes with fewer than 5
                // satellites are dropped.
                if (null != startLatLng && satellites < 5) {
                    return;
                }
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (isFirstLocation) {
                    isFirstLocation = false;
                    // lastLatLng is set to this same object, so the segment block below is skipped
                    // on the first fix. Later fixes are new objects and enter it.
                    lastLatLng = latLng;
                    // startLatLng is set only on the session's first fix; the first fix after a
                    // resume leaves it unchanged.
                    if (null == startLatLng) {
                        startLatLng = latLng;
                    }
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    points.add(latLng);
                }
                if (!isFirstLocation && lastLatLng != latLng) {
                    if (!isAddStartLocation) {
                        // The start marker goes down on the first drawn segment, not on the first
                        // fix.
                        addGrowMarker(startLatLng);
                        isAddStartLocation = true;
                    }
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    drawPolyline(lastLatLng, latLng);
                    //计算移动距离
                    distance += AMapUtils.calculateLineDistance(lastLatLng, latLng);
                    // Calories are recomputed from the whole distance rather than added per
                    // segment: 2000 m gives 2 × 60 × 1.036 = 124.32, shown as 124.
                    calories = distance / 1000 * 60 * 1.036f;
                    // Refreshes the panels now instead of at the next timer tick, reusing the
                    // stored duration.
                    updateUI(duration);

                    // Advancing lastLatLng makes this fix the start of the next segment.
                    lastLatLng = latLng;
                    points.add(latLng);
                }
            } else {
                // On a non-zero error code, the code and info are logged and a toast appears for
                // each failed fix.
                String errText = "定位失败:" + aMapLocation.getErrorCode() + "," + aMapLocation.getErrorInfo();
                Timber.e("errText:" + errText);
                showMessage(getString(R.string.location_fail));
            }
        }
    }

    private void drawPolyline(LatLng startLatLng, LatLng endLatLng) {
        // Each segment is its own two-point polyline, width 10, in stepGreen, so the map gains one
        // overlay per accepted fix after the first.
        aMap.addPolyline(new PolylineOptions()
                .add(startLatLng, endLatLng)
                .width(10)
                .color(getResources().getColor(R.color.stepGreen)));
    }

    /**
     * 添加起点的大头针
     *
     * @param latLng
     */
    public void addGrowMarker(LatLng latLng) {
        // The marker is created once and centred on the point; later calls do nothing, so the
        // start pin stays where it was first placed.
        if (growMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_path_go))
                    .position(latLng).anchor(0.5f, 0.5f);
            growMarker = aMap.addMarker(markerOptions);
            startGrowAnimation();
        }
    }

    /**
     * 启动起点动画
     */
    private void startGrowAnimation() {
        if (growMarker != null) {
            //实际是缩放动画，没用到透明度
            Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(2000);
            growMarker.setAnimation(scaleAnimation);
            growMarker.startAnimation();
        }
    }

}
