/*
 * Stores SingleCityDataEntity objects in a four-column SQLite table through greenDAO. Each row
 * holds an auto-assigned _id key, a numeric city id, an optional city name and an optional text
 * payload. createTable and dropTable handle the schema, and bindValues and readEntity translate
 * between an entity and one row in the same column order as the Properties ordinals: the bind
 * index is the ordinal plus 1, and the cursor column is offset plus the ordinal.
 * updateKeyAfterInsert writes the row id back so that the entity can later be updated by key.
 */
package com.sdk.address.address.storage.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sdk.address.address.storage.SingleCityDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SINGLE_CITY_DATA_ENTITY".
 */
public class SingleCityDataEntityDao extends AbstractDao<SingleCityDataEntity, Long> {

    public static final String TABLENAME = "SINGLE_CITY_DATA_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, int.class, "cityId", false, "CITY_ID");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public SingleCityDataEntityDao(DaoConfig config, AddressDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CITY_ID is NOT NULL because it is bound from a primitive int; nothing in the schema
        // makes CITY_ID unique, so the same city id can appear in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE_CITY_DATA_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CITY_ID\" INTEGER NOT NULL ," +
                "\"CITY_NAME\" TEXT," +
                "\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE_CITY_DATA_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SingleCityDataEntity entity) {
        // Clears the previous entity's bindings so that a null name or data is written as NULL
        // rather than left over from the last use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound with no null check, since cityId is a primitive int widened to long.
        stmt.bindLong(2, entity.getCityId());
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SingleCityDataEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SingleCityDataEntity readEntity(Cursor cursor, int offset) {
        SingleCityDataEntity entity = new SingleCityDataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SingleCityDataEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // getInt without an isNull check: the NOT NULL column always holds a value for rows this
        // table accepts.
        entity.setCityId(cursor.getInt(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SingleCityDataEntity entity, long rowId) {
        // The row id from the insert becomes the entity id, which turns hasKey true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SingleCityDataEntity entity) {
        // Tolerates a null entity and returns a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SingleCityDataEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
