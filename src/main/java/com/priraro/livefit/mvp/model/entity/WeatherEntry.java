package com.priraro.livefit.mvp.model.entity;

import java.io.Serializable;

/**
 * 天气Entry
 * <p>
 * Not stored in the database. Serializable, because the weather list is handed to
 * WeatherInfoActivity in a Bundle.
 */
public class WeatherEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private String city;        //城市

    private String date;        //日期 yyyy-MM-dd

    private int weatherCode;    //天气代码

    private int maxTemp;        //最高温度

    private int minTemp;        //最低温度

    private int liveTemp;       //实时温度

    private int humidity;       //湿度

    private int airQuality;     //空气质量

    public WeatherEntry() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public int getLiveTemp() {
        return liveTemp;
    }

    public void setLiveTemp(int liveTemp) {
        this.liveTemp = liveTemp;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    /**
     * Nothing sets this value, so it reads 0.
     */
    public int getAirQuality() {
        return airQuality;
    }
}
