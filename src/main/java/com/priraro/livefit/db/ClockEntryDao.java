/*
 * Maps alarm ClockEntry objects to rows of the CLOCK_ENTRY table and back for greenDAO.
 * AbstractDao calls bindValues to fill insert and update statements, readKey and readEntity to
 * turn cursor rows into entities, and updateKeyAfterInsert to copy the row id SQLite assigns back
 * onto a new entity. Property ordinals, bind positions and cursor offsets all follow the column
 * order of createTable, so moving one column means changing every one of them together.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.ClockEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 闹钟 DAO for table "CLOCK_ENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because ClockEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class ClockEntryDao extends AbstractDao<ClockEntry, Long> {

    public static final String TABLENAME = "CLOCK_ENTRY";

    /**
     * Properties of entity ClockEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset read by readKey and bind position 1; each later
         * property follows bind position = ordinal + 1, so Minute with ordinal 3 is bound at 4 and
         * read at offset + 3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Status = new Property(1, boolean.class, "status", false, "STATUS");
        public final static Property Hour = new Property(2, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(3, int.class, "minute", false, "MINUTE");
        public final static Property Repeat = new Property(4, int.class, "repeat", false, "REPEAT");
        public final static Property FirstTimeInMillis = new Property(5, long.class, "firstTimeInMillis", false, "FIRST_TIME_IN_MILLIS");
    }

    public ClockEntryDao(DaoConfig config) {
        super(config);
    }

    public ClockEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the statement fails if the table already exists; with true it does nothing in
        // that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"HOUR\" INTEGER NOT NULL ," + // 2: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 3: minute
                "\"REPEAT\" INTEGER NOT NULL ," + // 4: repeat
                "\"FIRST_TIME_IN_MILLIS\" INTEGER NOT NULL );"); // 5: firstTimeInMillis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockEntry entity) {
        // Clearing first matters because a statement can be reused: a null _id would otherwise
        // keep the id bound for the previous entity, and the insert would reuse that key instead
        // of letting SQLite assign one.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        // SQLite has no boolean type, so status is stored as 1 or 0; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(2, entity.getStatus() ? 1L : 0L);

        stmt.bindLong(3, entity.getHour());

        stmt.bindLong(4, entity.getMinute());

        stmt.bindLong(5, entity.getRepeat());

        stmt.bindLong(6, entity.getFirstTimeInMillis());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the two
     * must stay identical or rows written through one path read back wrong.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockEntry entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        stmt.bindLong(2, entity.getStatus() ? 1L : 0L);

        stmt.bindLong(3, entity.getHour());

        stmt.bindLong(4, entity.getMinute());

        stmt.bindLong(5, entity.getRepeat());

        stmt.bindLong(6, entity.getFirstTimeInMillis());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ClockEntry readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, 0 for a plain query; a
        // null _id stays null rather than becoming 0.
        ClockEntry entity = new ClockEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getShort(offset + 1) != 0, // status
                cursor.getInt(offset + 2), // hour
                cursor.getInt(offset + 3), // minute
                cursor.getInt(offset + 4), // repeat
                cursor.getLong(offset + 5) // firstTimeInMillis
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ClockEntry entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getShort(offset + 1) != 0);
        entity.setHour(cursor.getInt(offset + 2));
        entity.setMinute(cursor.getInt(offset + 3));
        entity.setRepeat(cursor.getInt(offset + 4));
        entity.setFirstTimeInMillis(cursor.getLong(offset + 5));
    }

    /**
     * Runs after an insert with the new row id; since _id is the primary key, storing it here lets
     * a later update or delete find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ClockEntry entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ClockEntry entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, there is no null check here, so the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(ClockEntry entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
