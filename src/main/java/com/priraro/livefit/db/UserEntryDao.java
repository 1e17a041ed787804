/*
 * Maps UserEntry objects to rows of a ten-column table and back, for greenDAO's AbstractDao. Three
 * text fields may be NULL, and the six int fields sit in NOT NULL columns. On insert and update
 * the base class calls bindValues, which copies fields in column order. On load it calls readKey
 * and then readEntity, which rebuild the object from the cursor at the given offset.
 * updateKeyAfterInsert writes the new row id back, and getKey and hasKey read it for the base
 * class's insert-or-update choice.
 */
package com.priraro.livefit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priraro.livefit.mvp.model.entity.UserEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 用户信息 DAO for table "USER_ENTRY".
 * <p>
 * Written by hand in the form of greenDAO's generated DAOs, because UserEntry carries no
 * greenDAO annotations. The columns follow the entity's fields in constructor order; "_id" is
 * the INTEGER PRIMARY KEY, so it is also the row id.
 */
public class UserEntryDao extends AbstractDao<UserEntry, Long> {

    /**
     * greenDAO uses this constant for its generated SQL, so it must stay equal to the name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "USER_ENTRY";

    /**
     * Properties of entity UserEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads every
     * public static Property here by reflection, so each column must be listed, in ordinal
     * order.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset in readEntity and one less than the bind index.
         * For example, BirthYear has ordinal 7, is bound at 8 and is read at offset + 7.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        /**
         * The int properties from Sex through BirthDay map to NOT NULL columns and are always
         * written.
         */
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Height = new Property(5, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(6, int.class, "weight", false, "WEIGHT");
        public final static Property BirthYear = new Property(7, int.class, "birthYear", false, "BIRTH_YEAR");
        public final static Property BirthMonth = new Property(8, int.class, "birthMonth", false, "BIRTH_MONTH");
        public final static Property BirthDay = new Property(9, int.class, "birthDay", false, "BIRTH_DAY");
    }

    /**
     * Builds a DAO that belongs to no session, unlike the DaoSession constructor below.
     */
    public UserEntryDao(DaoConfig config) {
        super(config);
    }

    public UserEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true leaves an existing table untouched; false makes execSQL fail when the
        // table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here has to match the Properties ordinals and the bind and read offsets
        // below.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"HEIGHT\" INTEGER NOT NULL ," + // 5: height
                "\"WEIGHT\" INTEGER NOT NULL ," + // 6: weight
                "\"BIRTH_YEAR\" INTEGER NOT NULL ," + // 7: birthYear
                "\"BIRTH_MONTH\" INTEGER NOT NULL ," + // 8: birthMonth
                "\"BIRTH_DAY\" INTEGER NOT NULL );"); // 9: birthDay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntry entity) {
        // The statement is reused, and null text fields below are skipped. Clearing first leaves
        // their parameters NULL instead of holding a previous user's text.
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

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }

        // Birth year, month and day are stored as three separate int columns, each bound
        // unconditionally.
        stmt.bindLong(5, entity.getSex());

        stmt.bindLong(6, entity.getHeight());

        stmt.bindLong(7, entity.getWeight());

        stmt.bindLong(8, entity.getBirthYear());

        stmt.bindLong(9, entity.getBirthMonth());

        stmt.bindLong(10, entity.getBirthDay());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntry entity) {
        // Mirrors the DatabaseStatement overload above for the Android SQLiteStatement path; a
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

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }

        stmt.bindLong(5, entity.getSex());

        stmt.bindLong(6, entity.getHeight());

        stmt.bindLong(7, entity.getWeight());

        stmt.bindLong(8, entity.getBirthYear());

        stmt.bindLong(9, entity.getBirthMonth());

        stmt.bindLong(10, entity.getBirthDay());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, so the base class can find a cached instance before
        // decoding the rest.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserEntry readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the column order. The key and the
        // three text columns are checked with isNull, and the NOT NULL int columns are read
        // directly.
        UserEntry entity = new UserEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
                cursor.getInt(offset + 4), // sex
                cursor.getInt(offset + 5), // height
                cursor.getInt(offset + 6), // weight
                cursor.getInt(offset + 7), // birthYear
                cursor.getInt(offset + 8), // birthMonth
                cursor.getInt(offset + 9) // birthDay
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEntry entity, int offset) {
        // Overwrites every field of an existing instance, so a refreshed user stays the same
        // object in the session cache.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setHeight(cursor.getInt(offset + 5));
        entity.setWeight(cursor.getInt(offset + 6));
        entity.setBirthYear(cursor.getInt(offset + 7));
        entity.setBirthMonth(cursor.getInt(offset + 8));
        entity.setBirthDay(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserEntry entity, long rowId) {
        // The row id is the INTEGER PRIMARY KEY itself: an insert returning row id 5 leaves
        // get_id() at 5.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEntry entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntry entity) {
        // This throws on a null entity, unlike getKey. Without an id, save treats the user as new
        // and inserts it; with one, save updates the stored row.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to update stored rows and refresh objects in place through the
        // second readEntity.
        return true;
    }

}
