/*
 * Maps StepEntry objects to rows of a seven-column table and back, for greenDAO's AbstractDao. The
 * base class calls bindValues to copy fields into statement parameters on insert and update, and
 * readKey and readEntity to rebuild objects from cursor rows. After an insert,
 * updateKeyAfterInsert writes the row id back into the entity, which getKey and hasKey then
 * report. createTable and dropTable manage the schema on their own, with the same column order.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.StepEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 计步详细数据 DAO for table "STEP_ENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because StepEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class StepEntryDao extends AbstractDao<StepEntry, Long> {

    /**
     * Must equal the name used in createTable and dropTable, because greenDAO builds its SQL from
     * this constant.
     */
    public static final String TABLENAME = "STEP_ENTRY";

    /**
     * Properties of entity StepEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset in readEntity and one less than the bind index. For
         * example, Step has ordinal 4, is bound at 5 and is read at offset + 4. Primitive types go
         * with NOT NULL columns.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property TimeInMillis = new Property(2, long.class, "timeInMillis", false, "TIME_IN_MILLIS");
        public final static Property MeasureTime = new Property(3, String.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Step = new Property(4, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(5, int.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(6, int.class, "cal", false, "CAL");
    }

    /**
     * Builds a DAO with no owning session, unlike the DaoSession constructor below.
     */
    public StepEntryDao(DaoConfig config) {
        super(config);
    }

    public StepEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left in place; with false, execSQL fails if
        // the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"TIME_IN_MILLIS\" INTEGER NOT NULL ," + // 2: timeInMillis
                "\"MEASURE_TIME\" TEXT," + // 3: measureTime
                "\"STEP\" INTEGER NOT NULL ," + // 4: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 5: distance
                "\"CAL\" INTEGER NOT NULL );"); // 6: cal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepEntry entity) {
        // The reused statement is cleared so that fields skipped below because they are null end
        // up NULL, not set to an earlier entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next row id on insert.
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

        // step, distance and cal are primitives and are always bound, which satisfies their NOT
        // NULL columns.
        stmt.bindLong(5, entity.getStep());

        stmt.bindLong(6, entity.getDistance());

        stmt.bindLong(7, entity.getCal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepEntry entity) {
        // Same binding as the DatabaseStatement overload above, for the Android SQLiteStatement
        // path; keep the two identical.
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

        stmt.bindLong(5, entity.getStep());

        stmt.bindLong(6, entity.getDistance());

        stmt.bindLong(7, entity.getCal());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, so the base class can check its identity scope before reading the
        // other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StepEntry readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the column order; only the key and
        // the two text columns can be NULL and so need isNull checks.
        StepEntry entity = new StepEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
                cursor.getLong(offset + 2), // timeInMillis
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // measureTime
                cursor.getInt(offset + 4), // step
                cursor.getInt(offset + 5), // distance
                cursor.getInt(offset + 6) // cal
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StepEntry entity, int offset) {
        // Overwrites each field of an existing instance, keeping the object identity the session
        // cache relies on.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeInMillis(cursor.getLong(offset + 2));
        entity.setMeasureTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStep(cursor.getInt(offset + 4));
        entity.setDistance(cursor.getInt(offset + 5));
        entity.setCal(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(StepEntry entity, long rowId) {
        // The row id returned by SQLite is the INTEGER PRIMARY KEY itself; an insert giving row id
        // 3 leaves get_id() at 3.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StepEntry entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepEntry entity) {
        // Unlike getKey, this throws on a null entity. A missing id marks the entity as new, so
        // save inserts it; otherwise save updates it.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update stored rows and refresh objects in place through the second
        // readEntity.
        return true;
    }

}
