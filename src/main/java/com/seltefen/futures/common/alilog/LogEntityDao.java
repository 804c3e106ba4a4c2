/*
 * Maps LogEntity objects to rows of the LOG_ENTITY SQLite table and back, for greenDAO's
 * AbstractDao. Writing goes through bindValues, which fills statement parameters 1 to 6 in column
 * order. Reading goes through readEntity and readKey, which take columns at offset plus 0 to 5 in
 * that same order. The column order in createTable, the Property ordinals, the bind indexes and
 * the cursor offsets must all agree, so a new column has to go in at the same position in each.
 * After an insert, updateKeyAfterInsert copies the row id into the entity, so that later updates
 * and deletes can find that row.
 */
package com.seltefen.futures.common.alilog;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_ENTITY", in the form greenDAO's generator gives it. DaoConfig reads TABLENAME
 * and the Properties below by reflection.
 */
public class LogEntityDao extends AbstractDao<LogEntity, Long> {

    public static final String TABLENAME = "LOG_ENTITY";

    /**
     * Properties of entity LogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the _id key column. The ordinals 0 to 5
         * match the cursor offsets read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndPoint = new Property(1, String.class, "endPoint", false, "END_POINT");
        public final static Property Project = new Property(2, String.class, "project", false, "PROJECT");
        public final static Property Store = new Property(3, String.class, "store", false, "STORE");
        public final static Property JsonString = new Property(4, String.class, "jsonString", false, "JSON_STRING");
        public final static Property Timestamp = new Property(5, Long.class, "timestamp", false, "TIMESTAMP");
    }

    public LogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LOG_ENTITY"
        // (...). It then does not fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"END_POINT\" TEXT," + // 1: endPoint
                "\"PROJECT\" TEXT," + // 2: project
                "\"STORE\" TEXT," + // 3: store
                "\"JSON_STRING\" TEXT," + // 4: jsonString
                "\"TIMESTAMP\" INTEGER);"); // 5: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "LOG_ENTITY", which does not
        // fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogEntity entity) {
        // Old bindings are cleared first because a statement can be reused across entities. A null
        // field is then left unbound, and SQLite treats an unbound parameter as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound. On insert the INTEGER PRIMARY KEY AUTOINCREMENT
        // column then receives a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(2, endPoint);
        }

        String project = entity.getProject();
        if (project != null) {
            stmt.bindString(3, project);
        }

        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(4, store);
        }

        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(5, jsonString);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement. The two must stay identical, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String endPoint = entity.getEndPoint();
        if (endPoint != null) {
            stmt.bindString(2, endPoint);
        }

        String project = entity.getProject();
        if (project != null) {
            stmt.bindString(3, project);
        }

        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(4, store);
        }

        String jsonString = entity.getJsonString();
        if (jsonString != null) {
            stmt.bindString(5, jsonString);
        }

        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(6, timestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's part of the cursor. The offset lets the entity be
        // read from a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LogEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a SQL NULL becomes a Java null rather than
        // whatever getLong or getString returns for it.
        LogEntity entity = new LogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endPoint
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // project
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // store
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jsonString
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // timestamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LogEntity entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndPoint(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsonString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogEntity entity, long rowId) {
        // rowId is the value SQLite gave _id, because an INTEGER PRIMARY KEY column is the rowid.
        // Storing it makes hasKey return true for this entity afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogEntity entity) {
        // True only once an id was set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows by key, not only insert new ones.
        return true;
    }
}
