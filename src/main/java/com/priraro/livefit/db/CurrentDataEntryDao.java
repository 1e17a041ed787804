/*
 * Maps CurrentDataEntry objects to the CURRENT_DATA_ENTRY table, each row holding a band address,
 * a date string and integer totals for steps, distance, calories and sleep. greenDAO drives it:
 * bindValues fills insert and update statements, the readEntity overloads build or refill entities
 * from cursor rows, and updateKeyAfterInsert stores the generated row id on the entity. Bind
 * positions are the property ordinal plus one and cursor reads use offset plus the ordinal, so the
 * Properties list, createTable and every bind and read must keep one column order.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 当天实时数据 DAO for table "CURRENT_DATA_ENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because CurrentDataEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class CurrentDataEntryDao extends AbstractDao<CurrentDataEntry, Long> {

    public static final String TABLENAME = "CURRENT_DATA_ENTRY";

    /**
     * Properties of entity CurrentDataEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * MacAddress and Date are TEXT columns without NOT NULL, so besides _id they are the only
         * fields that can hold null; the five counters are Java ints stored in NOT NULL columns.
         */
        public final static Property MacAddress = new Property(1, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Step = new Property(3, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(4, int.class, "distance", false, "DISTANCE");
        public final static Property Cal = new Property(5, int.class, "cal", false, "CAL");
        public final static Property TotalSleepTime = new Property(6, int.class, "totalSleepTime", false, "TOTAL_SLEEP_TIME");
        public final static Property DeepSleepTime = new Property(7, int.class, "deepSleepTime", false, "DEEP_SLEEP_TIME");
    }

    public CurrentDataEntryDao(DaoConfig config) {
        super(config);
    }

    public CurrentDataEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_DATA_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"MAC_ADDRESS\" TEXT," + // 1: macAddress
                "\"DATE\" TEXT," + // 2: date
                "\"STEP\" INTEGER NOT NULL ," + // 3: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 4: distance
                "\"CAL\" INTEGER NOT NULL ," + // 5: cal
                "\"TOTAL_SLEEP_TIME\" INTEGER NOT NULL ," + // 6: totalSleepTime
                "\"DEEP_SLEEP_TIME\" INTEGER NOT NULL );"); // 7: deepSleepTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DaoMaster.DevOpenHelper calls this with ifExists true on every schema upgrade, so all
        // stored daily totals are dropped at that point.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENT_DATA_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentDataEntry entity) {
        // Clearing removes values left from the previous entity; any slot not bound below is then
        // NULL, which for _id lets SQLite pick the row id.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // A null address is left unbound and so stored as NULL, and readEntity maps NULL back to
        // null, so null and "" stay distinct after a round trip.
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }

        // bindLong widens each int counter, so a step count of 1200 is stored as the integer 1200
        // at position 4, one past its ordinal 3.
        stmt.bindLong(4, entity.getStep());

        stmt.bindLong(5, entity.getDistance());

        stmt.bindLong(6, entity.getCal());

        stmt.bindLong(7, entity.getTotalSleepTime());

        stmt.bindLong(8, entity.getDeepSleepTime());
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw SQLiteStatement; a column added to one
     * must be added to the other at the same position.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentDataEntry entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(2, macAddress);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }

        stmt.bindLong(4, entity.getStep());

        stmt.bindLong(5, entity.getDistance());

        stmt.bindLong(6, entity.getCal());

        stmt.bindLong(7, entity.getTotalSleepTime());

        stmt.bindLong(8, entity.getDeepSleepTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, so greenDAO can look up a cached entity before building a
        // new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrentDataEntry readEntity(Cursor cursor, int offset) {
        // With offset 2, for a cursor whose first two columns belong to another table, step is
        // read at index 5 and deepSleepTime at index 9.
        CurrentDataEntry entity = new CurrentDataEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // macAddress
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
                cursor.getInt(offset + 3), // step
                cursor.getInt(offset + 4), // distance
                cursor.getInt(offset + 5), // cal
                cursor.getInt(offset + 6), // totalSleepTime
                cursor.getInt(offset + 7) // deepSleepTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CurrentDataEntry entity, int offset) {
        // Refills an existing object instead of creating one, so code that already holds the
        // reference sees the row's current values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMacAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStep(cursor.getInt(offset + 3));
        entity.setDistance(cursor.getInt(offset + 4));
        entity.setCal(cursor.getInt(offset + 5));
        entity.setTotalSleepTime(cursor.getInt(offset + 6));
        entity.setDeepSleepTime(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurrentDataEntry entity, long rowId) {
        // The row id returned by the insert becomes the entity's _id; without this a later update
        // would find no key and fail to match the row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrentDataEntry entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrentDataEntry entity) {
        // No null check is made, unlike getKey, so a null entity throws here.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO this entity has setters it may change in place, as
        // updateKeyAfterInsert and the refilling readEntity do.
        return true;
    }

}
