package com.priraro.livefit.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priraro.livefit.mvp.model.entity.LatLng;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Stores SportEntry.pathLine in one TEXT column as a JSON array, for example
 * [{"latitude":22.54,"longitude":113.93},...]. SportEntryDao calls it only for non-null values,
 * so a null path stays a NULL column and reads back as null.
 */
public class PathLineConverter implements PropertyConverter<ArrayList<LatLng>, String> {

    private static final Type PATH_LINE_TYPE = new TypeToken<ArrayList<LatLng>>() {
    }.getType();

    private final Gson gson = new Gson();

    @Override
    public ArrayList<LatLng> convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, PATH_LINE_TYPE);
    }

    @Override
    public String convertToDatabaseValue(ArrayList<LatLng> entityProperty) {
        return gson.toJson(entityProperty, PATH_LINE_TYPE);
    }
}
