/*
 * Maps PoiDataBaseEntity objects to rows of one SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into an insert or
 * update statement, and readEntity fills an entity back from a cursor. Three places share the
 * column positions: the Properties ordinals, the CREATE TABLE column order and the bind/read
 * indexes. A column that is added or moved must change all three together. SQLite assigns the _id
 * key on insert, and updateKeyAfterInsert copies it back into the entity.
 */
package com.sdk.address.address.storage.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sdk.address.address.storage.PoiDataBaseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POI_DATA_BASE_ENTITY".
 */
public class PoiDataBaseEntityDao extends AbstractDao<PoiDataBaseEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "POI_DATA_BASE_ENTITY";

    /**
     * Ordinals 0 to 4 equal the cursor offsets that readEntity adds to its start offset, and each
     * is one less than the 1-based bind index in bindValues; the last argument is the column name
     * in the table.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoiId = new Property(1, String.class, "poiId", false, "POI_ID");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Lat = new Property(3, double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(4, double.class, "lng", false, "LNG");
    }

    public PoiDataBaseEntityDao(DaoConfig config, AddressDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign keys when none is bound; LAT and LNG are NOT
        // NULL because they are bound from primitive doubles, while the two text columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"POI_DATA_BASE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"POI_ID\" TEXT," +
                "\"DISPLAY_NAME\" TEXT," +
                "\"LAT\" REAL NOT NULL ," +
                "\"LNG\" REAL NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POI_DATA_BASE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PoiDataBaseEntity entity) {
        // Compiled statements are reused, and a null field skips its bind, so without this clear
        // that column would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id bound, _id stays NULL on insert and SQLite picks the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindString(2, poiId);
        }
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(3, displayName);
        }
        stmt.bindDouble(4, entity.getLat());
        stmt.bindDouble(5, entity.getLng());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PoiDataBaseEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PoiDataBaseEntity readEntity(Cursor cursor, int offset) {
        PoiDataBaseEntity entity = new PoiDataBaseEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PoiDataBaseEntity entity, int offset) {
        // offset is where this entity's columns start in the row, so a cursor over wider rows can
        // be read with a non-zero offset; the text columns check isNull so NULL becomes null
        // rather than an empty string.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPoiId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check on the coordinates, since the schema forbids NULL in LAT and LNG.
        entity.setLat(cursor.getDouble(offset + 3));
        entity.setLng(cursor.getDouble(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PoiDataBaseEntity entity, long rowId) {
        // Stores the SQLite row id as the key, so an entity inserted with a null id carries its
        // assigned key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PoiDataBaseEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PoiDataBaseEntity entity) {
        // Only the id is checked, so hasKey stays false until an insert or a read sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
