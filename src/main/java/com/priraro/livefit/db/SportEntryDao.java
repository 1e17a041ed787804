/*
 * Maps SportEntry objects to rows of a thirteen-column table and back, for greenDAO's AbstractDao.
 * Most fields are copied straight into columns, but two are converted: hasGps is stored as 1 or 0,
 * and the path list goes through a PathLineConverter held by this DAO, turning it into one JSON
 * text column on write and back into a list on read. The base class calls bindValues on insert and
 * update, and readKey and readEntity when loading. After an insert, updateKeyAfterInsert writes
 * the row id back.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.LatLng;
import com.priraro.livefit.mvp.model.entity.SportEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;

/**
 * 运动数据 DAO for table "SPORT_ENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because SportEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class SportEntryDao extends AbstractDao<SportEntry, Long> {

    /**
     * greenDAO builds its SQL from this constant, so it must stay equal to the name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "SPORT_ENTRY";

    /**
     * Properties of entity SportEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset used in readEntity and the bind index minus one.
         * For example, HasGps has ordinal 11, is bound at 12 and read at offset + 11.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(3, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(4, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Source = new Property(5, int.class, "source", false, "SOURCE");
        public final static Property SportType = new Property(6, int.class, "sportType", false, "SPORT_TYPE");
        public final static Property SportDuration = new Property(7, int.class, "sportDuration", false, "SPORT_DURATION");
        public final static Property Step = new Property(8, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(9, int.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(10, int.class, "cal", false, "CAL");
        /**
         * Declared as boolean, but the column is an INTEGER holding 1 or 0.
         */
        public final static Property HasGps = new Property(11, boolean.class, "hasGps", false, "HAS_GPS");
        /**
         * Declared as String because the column holds text; the entity field is an ArrayList of
         * LatLng, converted by pathLineConverter.
         */
        public final static Property PathLine = new Property(12, String.class, "pathLine", false, "PATH_LINE");
    }

    /**
     * One converter per DAO, used on both the write and the read path for column 12.
     */
    private final PathLineConverter pathLineConverter = new PathLineConverter();

    public SportEntryDao(DaoConfig config) {
        super(config);
    }

    public SportEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field has a NOT NULL column, while the key, the text fields and the path
        // allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MAC_ADDRESS\" TEXT," + // 2: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 3: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 4: measureTime
                "\"SOURCE\" INTEGER NOT NULL ," + // 5: source
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 6: sportType
                "\"SPORT_DURATION\" INTEGER NOT NULL ," + // 7: sportDuration
                "\"STEP\" INTEGER NOT NULL ," + // 8: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 9: distance
                "\"CAL\" INTEGER NOT NULL ," + // 10: cal
                "\"HAS_GPS\" INTEGER NOT NULL ," + // 11: hasGps
                "\"PATH_LINE\" TEXT);"); // 12: pathLine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportEntry entity) {
        // Null fields below are skipped instead of bound. Clearing the reused statement first
        // makes those parameters NULL rather than leaving an earlier entity's values in place.
        stmt.clearBindings();

        // With no id, parameter 1 stays NULL and SQLite assigns the next row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }

        stmt.bindLong(4, entity.getTimeInMillis());

        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }

        // The int columns from source through cal are always bound, which matches their NOT NULL
        // constraint.
        stmt.bindLong(6, entity.getSource());

        stmt.bindLong(7, entity.getSportType());

        stmt.bindLong(8, entity.getSportDuration());

        stmt.bindLong(9, entity.getStep());

        stmt.bindLong(10, entity.getDistance());

        stmt.bindLong(11, entity.getCal());

        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(12, entity.getHasGps() ? 1L : 0L);

        // A null path skips the converter, leaving PATH_LINE NULL; an empty list is converted, so
        // it is stored as JSON text and reads back as an empty list rather than null.
        ArrayList<LatLng> pathLine = entity.getPathLine();
        if (pathLine != null) {
            stmt.bindString(13, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportEntry entity) {
        // Mirrors the DatabaseStatement overload above for the Android SQLiteStatement path; any
        // column change must be made in both.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }

        stmt.bindLong(4, entity.getTimeInMillis());

        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }

        stmt.bindLong(6, entity.getSource());

        stmt.bindLong(7, entity.getSportType());

        stmt.bindLong(8, entity.getSportDuration());

        stmt.bindLong(9, entity.getStep());

        stmt.bindLong(10, entity.getDistance());

        stmt.bindLong(11, entity.getCal());

        stmt.bindLong(12, entity.getHasGps() ? 1L : 0L);

        ArrayList<LatLng> pathLine = entity.getPathLine();
        if (pathLine != null) {
            stmt.bindString(13, pathLineConverter.convertToDatabaseValue(pathLine));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can look for a cached instance by key
        // before decoding the rest of the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SportEntry readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the column order. Nullable columns
        // are checked with isNull first, and the primitive columns are read directly.
        SportEntry entity = new SportEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
                cursor.getLong(offset + 3), // timeInMillis
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // measureTime
                cursor.getInt(offset + 5), // source
                cursor.getInt(offset + 6), // sportType
                cursor.getInt(offset + 7), // sportDuration
                cursor.getInt(offset + 8), // step
                cursor.getInt(offset + 9), // distance
                cursor.getInt(offset + 10), // cal
                cursor.getShort(offset + 11) != 0, // hasGps
                cursor.isNull(offset + 12) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 12)) // pathLine
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportEntry entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeInMillis(cursor.getLong(offset + 3));
        entity.setMeasureTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSource(cursor.getInt(offset + 5));
        entity.setSportType(cursor.getInt(offset + 6));
        entity.setSportDuration(cursor.getInt(offset + 7));
        entity.setStep(cursor.getInt(offset + 8));
        entity.setDistance(cursor.getInt(offset + 9));
        entity.setCal(cursor.getInt(offset + 10));
        // Any nonzero stored value reads as true; the write path only stores 1 or 0.
        entity.setHasGps(cursor.getShort(offset + 11) != 0);
        // Same conversion as the constructor path, so a refreshed entity gets a new list decoded
        // from the stored JSON.
        entity.setPathLine(cursor.isNull(offset + 12) ? null : pathLineConverter.convertToEntityProperty(cursor.getString(offset + 12)));
    }

    @Override
    protected final Long updateKeyAfterInsert(SportEntry entity, long rowId) {
        // Since _id is the INTEGER PRIMARY KEY, the returned row id is the key; for example, row
        // id 7 sets get_id() to 7.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SportEntry entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportEntry entity) {
        // Throws on a null entity, unlike getKey. A missing id makes save insert the entity, and a
        // present id makes it update.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows and refresh objects in place through the
        // second readEntity.
        return true;
    }

}
