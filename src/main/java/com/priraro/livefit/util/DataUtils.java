package com.priraro.livefit.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数据处理工具类
 */
public class DataUtils {

    /**
     * 保留 scale 位小数，向下取整 (3200 m / 1609 = 1.988... gives 1.98)
     * <p>
     * The float is taken by its shortest decimal form, so 0.29f stays 0.29.
     */
    public static float getFloatRoundFloor(int scale, float value) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.FLOOR).floatValue();
    }
}
