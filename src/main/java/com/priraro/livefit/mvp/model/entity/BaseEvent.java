package com.priraro.livefit.mvp.model.entity;

/**
 * EventBus 事件
 * <p>
 * One class for every event the app posts. The type tells subscribers what happened, and the
 * object, when set, carries the payload; its class depends on the type (noted beside each
 * constant), so subscribers check it with instanceof before casting.
 */
public class BaseEvent {

    public enum EventType {
        DEVICE_CONNECT_STATE_CHANGE,    //设备连接状态变化 Boolean
        DEVICE_SERVICES_DISCOVERED,     //设备服务已发现
        MTU_UPDATE_SUCCESS,             //MTU设置成功
        UPDATE_BETTERY_LEVEL,           //电池电量更新
        UPDATE_DEVICE_INFO,             //设备信息更新
        SYNCING_DATA,                   //正在同步数据
        SYNC_ONE_DAY_DATA_FINISH,       //一天数据同步完成
        SYNC_SPORT_DATA_FINISH,         //运动数据同步完成
        UPDATE_REAL_TIME_DATA,          //实时数据 CurrentDataEntry
        UPDATE_TARGET_STEP,             //目标步数 Integer
        UPDATE_TARGET_SPORT_DISTANCE,   //目标运动距离 Float
        UPDATE_MEASURE_UNIT,            //公英制单位 Boolean
        UPDATE_TEMP_UNIT,               //温度单位 Boolean
        UPDATE_USERNAME,                //用户信息 UserEntry
        UPDATE_CLOCK_REMINDER,          //闹钟 ClockEntry
        UPDATE_WEATHER_INFO,            //天气 WeatherEntry
        CLEAR_PHONE_DATA,               //清除手机数据
        CHECK_APP_UPDATE,               //检查App更新
        TAKE_PHOTO,                     //手环拍照
        ERASE_FLASH_SUCCESSED,          //表盘擦除成功
        UPDATE_DIAL_PROGRESS,           //表盘传输进度 Integer
        UPDATE_DIAL_SUCCESSED,          //表盘传输成功
        UPDATE_DIAL_FAILED              //表盘传输失败
    }

    private EventType eventType;    //事件类型

    private Object object;          //事件数据

    /**
     * The object stays null until setObject is called.
     */
    public BaseEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
