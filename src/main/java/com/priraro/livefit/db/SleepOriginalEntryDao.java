/*
 * Maps SleepOriginalEntry objects to rows of a five-column table and back, for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. On insert or update the base class
 * calls bindValues to copy fields into statement parameters, and on a query it calls readKey and
 * readEntity to turn cursor rows back into objects. After an insert, updateKeyAfterInsert stores
 * the new row id, and getKey and hasKey let the base class choose between insert and update.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 原始睡眠数据 DAO for table "SLEEP_ORIGINAL_ENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because SleepOriginalEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class SleepOriginalEntryDao extends AbstractDao<SleepOriginalEntry, Long> {

    /**
     * Must match the name written into createTable and dropTable, because greenDAO builds its own
     * SQL from this constant.
     */
    public static final String TABLENAME = "SLEEP_ORIGINAL_ENTRY";

    /**
     * Properties of entity SleepOriginalEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's offset from the cursor start in readEntity and one less
         * than its bind index. For example, TimeInMillis has ordinal 2, is bound at index 3 and is
         * read from offset + 2. The primitive long type goes with a NOT NULL column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(2, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property SleepQualitys = new Property(4, String.class, "sleepQualitys", false, "SLEEP_QUALITYS");
    }

    public SleepOriginalEntryDao(DaoConfig config) {
        super(config);
    }

    public SleepOriginalEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone, so the call can run on every
        // open; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_ORIGINAL_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"SLEEP_QUALITYS\" TEXT);"); // 4: sleepQualitys
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_ORIGINAL_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepOriginalEntry entity) {
        // Statements are reused for many entities, and null fields below are skipped rather than
        // bound. Clearing first leaves those parameters NULL instead of carrying the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so SQLite picks the next row id for the INTEGER
        // PRIMARY KEY on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }

        // The primitive time is always bound, which keeps the NOT NULL column filled.
        stmt.bindLong(3, entity.getTimeInMillis());

        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }

        String sleepQualitys = entity.getSleepQualitys();
        if (sleepQualitys != null) {
            stmt.bindString(5, sleepQualitys);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepOriginalEntry entity) {
        // Same binding as the DatabaseStatement overload above, for the Android SQLiteStatement
        // path; the two must change together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }

        stmt.bindLong(3, entity.getTimeInMillis());

        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(4, measureTime);
        }

        String sleepQualitys = entity.getSleepQualitys();
        if (sleepQualitys != null) {
            stmt.bindString(5, sleepQualitys);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so the base class can check its identity scope before
        // building a new object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SleepOriginalEntry readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which is also the column order. NULL key or text
        // columns become null, while the NOT NULL time column is read directly.
        SleepOriginalEntry entity = new SleepOriginalEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
                cursor.getLong(offset + 2), // timeInMillis
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sleepQualitys
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SleepOriginalEntry entity, int offset) {
        // Overwrites every field of an existing instance, so a refreshed entity stays the same
        // object in the session cache.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSleepQualitys(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SleepOriginalEntry entity, long rowId) {
        // Because _id is the INTEGER PRIMARY KEY, the row id is the key: an insert returning row
        // id 12 leaves get_id() at 12.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SleepOriginalEntry entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepOriginalEntry entity) {
        // Unlike getKey, this method throws on a null entity. An entity without an id counts as
        // new, so save inserts it; one with an id is updated.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update stored rows and refresh objects in place through the second
        // readEntity.
        return true;
    }

}
