/*
 * Maps DBEntry measurement records, with user id, band address, a millisecond timestamp, a
 * measure-time string and integer heart rate, blood pressure and blood oxygen values, to the
 * DBENTRY table. greenDAO calls bindValues to fill insert and update statements, readKey and the
 * readEntity overloads to turn cursor rows into entities, and updateKeyAfterInsert to store the
 * new row id on the entity. Each property's ordinal fixes both its bind position (ordinal + 1) and
 * its cursor offset (offset + ordinal), so the Properties list, createTable and all bind and read
 * methods must keep one column order.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.DBEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 心率、血压、血氧数据 DAO for table "DBENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because DBEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class DBEntryDao extends AbstractDao<DBEntry, Long> {

    public static final String TABLENAME = "DBENTRY";

    /**
     * Properties of entity DBEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * UserId, MacAddress and MeasureTime are the only nullable TEXT columns; every numeric
         * field is a primitive in a NOT NULL column and so can never read back as null.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        /**
         * TimeInMillis is the one 64-bit numeric field; it is bound with bindLong and read with
         * getLong, and reading it with getInt would truncate large values.
         */
        public final static Property TimeInMillis = new Property(3, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(4, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property HeartRateType = new Property(5, int.class, "heartRateType", false, "HEART_RATE_TYPE");
        public final static Property HeartRate = new Property(6, int.class, "heartRate", false, "HEART_RATE");
        public final static Property Systolic = new Property(7, int.class, "systolic", false, "SYSTOLIC");
        public final static Property Diastolic = new Property(8, int.class, "diastolic", false, "DIASTOLIC");
        public final static Property BloodOxygen = new Property(9, int.class, "bloodOxygen", false, "BLOOD_OXYGEN");
    }

    public DBEntryDao(DaoConfig config) {
        super(config);
    }

    public DBEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The CREATE statement's column order is the order bindValues and readEntity assume;
        // reordering here without changing them shifts every value into the wrong field.
        db.execSQL("CREATE TABLE " + constraint + "\"DBENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MAC_ADDRESS\" TEXT," + // 2: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 3: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 4: measureTime
                "\"HEART_RATE_TYPE\" INTEGER NOT NULL ," + // 5: heartRateType
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 6: heartRate
                "\"SYSTOLIC\" INTEGER NOT NULL ," + // 7: systolic
                "\"DIASTOLIC\" INTEGER NOT NULL ," + // 8: diastolic
                "\"BLOOD_OXYGEN\" INTEGER NOT NULL );"); // 9: bloodOxygen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Called by DaoMaster.DevOpenHelper with ifExists true on every schema upgrade, which
        // discards all stored measurements.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBEntry entity) {
        // Clearing prevents values from the previous entity staying bound; after it every unbound
        // slot is NULL, so a null _id lets SQLite assign the row id.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // Null strings are skipped rather than bound, leaving the slot NULL; readEntity reads NULL
        // back as null, so a missing user id round-trips as null, not as "".
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }

        stmt.bindLong(4, entity.getTimeInMillis());

        // measureTime is bound at position 5 even though it sits between two numeric fields,
        // because position always follows its ordinal 4 plus one.
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }

        // The remaining int fields are widened to long by bindLong; a heart rate of 72 with
        // ordinal 6 is stored as 72 at position 7.
        stmt.bindLong(6, entity.getHeartRateType());

        stmt.bindLong(7, entity.getHeartRate());

        stmt.bindLong(8, entity.getSystolic());

        stmt.bindLong(9, entity.getDiastolic());

        stmt.bindLong(10, entity.getBloodOxygen());
    }

    /**
     * Same steps as the DatabaseStatement overload for a raw Android SQLiteStatement; the two
     * overloads must change together or the two write paths store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBEntry entity) {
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

        stmt.bindLong(6, entity.getHeartRateType());

        stmt.bindLong(7, entity.getHeartRate());

        stmt.bindLong(8, entity.getSystolic());

        stmt.bindLong(9, entity.getDiastolic());

        stmt.bindLong(10, entity.getBloodOxygen());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at offset, giving null for a row whose _id is NULL, so
        // greenDAO can check its identity cache before building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBEntry readEntity(Cursor cursor, int offset) {
        // With offset 0, _id is index 0, timeInMillis index 3 and bloodOxygen index 9; each
        // nullable column is checked with isNull first so NULL becomes null instead of a default.
        DBEntry entity = new DBEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
                cursor.getLong(offset + 3), // timeInMillis
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // measureTime
                cursor.getInt(offset + 5), // heartRateType
                cursor.getInt(offset + 6), // heartRate
                cursor.getInt(offset + 7), // systolic
                cursor.getInt(offset + 8), // diastolic
                cursor.getInt(offset + 9) // bloodOxygen
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBEntry entity, int offset) {
        // Overwrites every field of an existing object in the same order, so callers holding that
        // instance see the row's current values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeInMillis(cursor.getLong(offset + 3));
        entity.setMeasureTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeartRateType(cursor.getInt(offset + 5));
        entity.setHeartRate(cursor.getInt(offset + 6));
        entity.setSystolic(cursor.getInt(offset + 7));
        entity.setDiastolic(cursor.getInt(offset + 8));
        entity.setBloodOxygen(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(DBEntry entity, long rowId) {
        // rowId equals _id because _id is the INTEGER PRIMARY KEY; setting it lets later update
        // and delete calls address this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBEntry entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBEntry entity) {
        // The entity must be non-null here; true only once an _id has been set, by the caller or
        // by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true because DBEntry has setters, which updateKeyAfterInsert and the refilling
        // readEntity need.
        return true;
    }

}
