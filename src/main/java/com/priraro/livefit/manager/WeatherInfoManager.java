/*
 * Turns a weather description into a numeric condition code, a code into an icon drawable, and an
 * AQI number into one of five levels. getWeatherCode's output is meant for getWeatherIcon, which
 * merges codes 3 to 5 into one rain icon and 7 to 9 into one snow icon, so finer code differences
 * don't show. All methods are static and keep no state.
 */
package com.priraro.livefit.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.priraro.livefit.R;

/**
 * 天气状况判断工具类
 */
public class WeatherInfoManager {

    /**
     * 根据天气描述获取天气状况码
     *
     * @param weather_txt 天气描述
     * @return 天气状况码，未知天气为 0
     */
    public static int getWeatherCode(String weather_txt) {
        // Every branch, default included, overwrites this start value, so unknown text yields 0,
        // not 11.
        int resultCode = 11;
        // A null argument makes a String switch throw NullPointerException; matching is exact, so
        // any text not listed here falls to default.
        switch (weather_txt) {
            // Code 5, like 4 and 3 below, ends up with the shared rain icon.
            case "暴雨":
                resultCode = 5;
                break;
            case "大暴雨":
                resultCode = 5;
                break;
            case "特大暴雨":
                resultCode = 5;
                break;
            case "大雨":
                resultCode = 5;
                break;
            // Code 8, like 7 and 9, ends up with the shared snow icon.
            case "暴雪":
                resultCode = 8;
                break;
            case "大雪":
                resultCode = 8;
                break;
            case "中雪-大雪":
                resultCode = 8;
                break;
            case "大雪-暴雪":
                resultCode = 8;
                break;
            case "极端降雨":
                resultCode = 5;
                break;
            case "暴雨-大暴雨":
                resultCode = 5;
                break;
            case "大暴雨-特大暴雨":
                resultCode = 5;
                break;
            case "大雨-暴雨":
                resultCode = 5;
                break;

            case "雪":
                resultCode = 7;
                break;
            case "中雪":
                resultCode = 7;
                break;
            case "小雪":
                resultCode = 7;
                break;
            case "阵雪":
                resultCode = 7;
                break;
            case "小雪-中雪":
                resultCode = 7;
                break;
            // Code 9 also maps to the snow icon in getWeatherIcon.
            case "雨雪天气":
                resultCode = 9;
                break;

            case "中雨":
                resultCode = 4;
                break;
            case "中雨-大雨":
                resultCode = 4;
                break;

            case "小雨":
                resultCode = 3;
                break;
            case "细雨":
                resultCode = 3;
                break;
            case "阵雨":
                resultCode = 3;
                break;
            case "雨":
                resultCode = 3;
                break;
            case "毛毛雨":
                resultCode = 3;
                break;
            case "小雨-中雨":
                resultCode = 3;
                break;
            case "冻雨":
                resultCode = 3;
                break;
            // Code 6 is the only one drawn with the thunder-shower icon.
            case "雷阵雨并伴有冰雹":
                resultCode = 6;
                break;
            case "强阵雨":
                resultCode = 6;
                break;
            case "雷阵雨":
                resultCode = 6;
                break;

            case "强雷阵雨":
                resultCode = 6;
                break;

            // 晴天
            case "晴":
                resultCode = 1;
                break;

            // 雾天
            case "雾":
                resultCode = 11;
                break;
            case "大雾":
                resultCode = 11;
                break;
            case "浓雾":
                resultCode = 11;
                break;
            case "强浓雾":
                resultCode = 11;
                break;
            case "轻雾":
                resultCode = 11;
                break;
            case "特强浓雾":
                resultCode = 11;
                break;

            case "雨夹雪":
                resultCode = 9;
                break;
            case "阵雨夹雪":
                resultCode = 9;
                break;

            // Code 10 is the only one drawn with the sunny-cloudy icon.
            case "晴间多云":
                resultCode = 10;

                break;

            // 阴天、多云
            case "阴":
                resultCode = 2;

                break;
            case "少云":
                resultCode = 2;

                break;
            case "多云":
                resultCode = 2;

                break;
            case "平静":
                resultCode = 2;

                break;
            case "有风":
                resultCode = 2;

                break;
            default:
                resultCode = 0;
                break;
        }
        return resultCode;
    }

    /**
     * 获取天气状况图标
     *
     * @param context    上下文
     * @param resultCode 天气状况码
     * @return 对应的图标
     */
    public static Drawable getWeatherIcon(Context context, int resultCode) {
        Drawable drawable = null;
        // Default is written first but still only catches values no case matches, such as 0 from
        // unknown text or 12.
        switch (resultCode) {
            // 未知天气
            default:
                drawable = context.getResources().getDrawable(R.drawable.ic_weather_no);
                break;
            // 晴天
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_sunny);
                break;
            // 阴天、多云
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_cloudy);
                break;
            // Fall-through: codes 3, 4 and 5 share one rain drawable.
            case 3:
            case 4:
            case 5:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_rain);
                break;
            case 6:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_thunder_shower);
                break;
            // Fall-through: codes 7, 8 and 9 share one snow drawable.
            case 7:
            case 8:
            case 9:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_snow);
                break;
            case 10:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_sunny_cloudy);
                break;
            case 11:
                drawable = context.getResources().getDrawable(R.drawable.icon_weather_wind);
                break;
        }
        return drawable;
    }

    /**
     * 获取空气质量水平
     * 46-64 为 0
     * 25-85 其余为 1
     * 20-90 其余为 2
     * 10-95 其余为 3
     * 其他为 4
     */
    public static int getAirQuality(int aqi) {
        // Examples: 50 gives 0, 45 gives 1, 22 gives 2, 91 gives 3, 9 or 100 gives 4.
        int resultCode = 0;
        // Strict bounds: 45 and 65 fail here and drop into the outer ranges, where they score 1.
        if (aqi > 45 && aqi < 65) {
            resultCode = 0;
        } else if (aqi >= 10 && aqi <= 95) {
            if (aqi >= 20 && aqi <= 90) {
                if (aqi >= 25 && aqi <= 85) {
                    resultCode = 1;
                } else {
                    resultCode = 2;
                }
            } else {
                resultCode = 3;
            }
        } else {
            // Anything below 10 or above 95 takes the last level, including negative numbers.
            resultCode = 4;
        }

        return resultCode;
    }

}
