/*
 * Wires the greenDAO schema for two tables, PoiDataBaseEntity and SingleCityDataEntity, to an
 * SQLite database at schema version 3. The constructor registers both DAO classes so that their
 * configs fill daoConfigMap, and every session built here shares that map. OpenHelper creates the
 * tables when the database is first made. DevOpenHelper handles any version change by dropping and
 * recreating the tables, so stored rows are lost. createDevSession chains the steps: open a
 * writable database, build the master, then start a session.
 */
package com.sdk.address.address.storage.auto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AddressDaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes an older database opened through DevOpenHelper run onUpgrade, which wipes
     * both tables.
     */
    public static final int SCHEMA_VERSION = 3;

    public static void createAllTables(Database db, boolean ifNotExists) {
        PoiDataBaseEntityDao.createTable(db, ifNotExists);
        SingleCityDataEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        PoiDataBaseEntityDao.dropTable(db, ifExists);
        SingleCityDataEntityDao.dropTable(db, ifExists);
    }

    /**
     * Opens the database through DevOpenHelper, so a schema change here erases existing data.
     */
    public static AddressDaoSession createDevSession(Context context, String name) {
        DevOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        AddressDaoMaster daoMaster = new AddressDaoMaster(db);
        return daoMaster.createSession();
    }

    /**
     * Wraps a raw Android database in greenDAO's StandardDatabase adapter.
     */
    public AddressDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AddressDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Both DAOs must be registered here, or AddressDaoSession finds no config for them in
        // daoConfigMap.
        registerDaoClass(PoiDataBaseEntityDao.class);
        registerDaoClass(SingleCityDataEntityDao.class);
    }

    public AddressDaoSession createSession() {
        // Session scope caches loaded entities for the lifetime of the returned session.
        return new AddressDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public AddressDaoSession createSession(IdentityScopeType type) {
        return new AddressDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so no IF NOT EXISTS is used; onCreate runs only for a freshly created
            // database file, which has no tables.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // For example, version 2 on disk and 3 here drops both tables if present, then
            // onCreate recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    @Override
    public AbstractDaoSession newSession() {
        // Both newSession overrides delegate, so callers using the base type still get an
        // AddressDaoSession.
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }
}
