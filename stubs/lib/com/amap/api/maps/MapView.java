/*
 * Stand-in for the AMap map SDK (com.amap.api.maps): a plain View that shows its AMap: no tiles,
 * a plain background, and on it the polylines, the markers and the my-location dot (with its
 * accuracy circle), placed with the Web Mercator projection around the camera's centre at the
 * camera's zoom. The activity passes its lifecycle on: onCreate restores the camera saved by
 * onSaveInstanceState; onDestroy turns the my-location layer off and drops the overlays; onPause
 * has nothing to release here (no tiles, no GL surface, no sensors).
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends View {

    private static final int BACKGROUND = 0xFFF2EFE9;
    private static final int MY_LOCATION = 0xFF1A73E8;
    private static final int ACCURACY = 0x331A73E8;
    /** Metres around the Equator. */
    private static final double EQUATOR = 2 * Math.PI * 6378137d;

    private AMap map;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final SparseArray<Drawable> icons = new SparseArray<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            getMap().restoreCamera(savedInstanceState);
        }
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            map.saveCamera(outState);
        }
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
        icons.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        if (map == null || map.getCameraTarget() == null) {
            return;
        }
        double world = 256d * getResources().getDisplayMetrics().density * Math.pow(2d, map.getZoom());
        double[] centre = project(map.getCameraTarget(), world);
        float dx = (float) (getWidth() / 2d - centre[0]);
        float dy = (float) (getHeight() / 2d - centre[1]);

        for (Polyline polyline : map.getPolylines()) {
            path.reset();
            boolean first = true;
            for (LatLng point : polyline.getPoints()) {
                double[] p = project(point, world);
                if (first) {
                    path.moveTo((float) p[0] + dx, (float) p[1] + dy);
                    first = false;
                } else {
                    path.lineTo((float) p[0] + dx, (float) p[1] + dy);
                }
            }
            linePaint.setColor(polyline.getColor());
            linePaint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, linePaint);
        }

        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Drawable icon = icon(marker.getIcon().getResourceId());
            if (icon == null) {
                continue;
            }
            double[] p = project(marker.getPosition(), world);
            float x = (float) p[0] + dx;
            float y = (float) p[1] + dy;
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            int left = Math.round(x - w * marker.getAnchorU());
            int top = Math.round(y - h * marker.getAnchorV());
            icon.setBounds(left, top, left + w, top + h);
            canvas.save();
            canvas.scale(marker.getScaleX(), marker.getScaleY(), x, y);
            icon.draw(canvas);
            canvas.restore();
        }

        Location me = map.getMyLocation();
        if (me != null) {
            double[] p = project(new LatLng(me.getLatitude(), me.getLongitude()), world);
            float x = (float) p[0] + dx;
            float y = (float) p[1] + dy;
            float density = getResources().getDisplayMetrics().density;
            if (me.hasAccuracy()) {
                double metresPerPixel = EQUATOR * Math.cos(Math.toRadians(me.getLatitude())) / world;
                dotPaint.setStyle(Paint.Style.FILL);
                dotPaint.setColor(ACCURACY);
                canvas.drawCircle(x, y, (float) (me.getAccuracy() / metresPerPixel), dotPaint);
            }
            dotPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 8 * density, dotPaint);
            dotPaint.setColor(MY_LOCATION);
            canvas.drawCircle(x, y, 6 * density, dotPaint);
        }
    }

    private Drawable icon(int resourceId) {
        Drawable icon = icons.get(resourceId);
        if (icon == null) {
            icon = getContext().getDrawable(resourceId);
            icons.put(resourceId, icon);
        }
        return icon;
    }

    /**
     * Web Mercator pixel position of a point in a world the given number of pixels wide.
     */
    private static double[] project(LatLng point, double world) {
        double x = (point.longitude + 180d) / 360d * world;
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999d, Math.min(0.9999d, sin));
        double y = (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * world;
        return new double[]{x, y};
    }
}
