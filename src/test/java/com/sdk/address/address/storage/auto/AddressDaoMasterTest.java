/*
 * Exercises the generated greenDAO AddressDaoMaster and its dev session against a real on-disk
 * SQLite file. One test inserts and reads both entity types, compares an identity-scoped session
 * with an unscoped one, then drops and recreates the tables. The other writes a different stored
 * version and reopens the file to confirm the dev helper's upgrade wipes existing rows.
 */
package com.sdk.address.address.storage.auto;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sdk.address.address.storage.PoiDataBaseEntity;
import com.sdk.address.address.storage.SingleCityDataEntity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressDaoMasterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static PoiDataBaseEntity poi(String name) {
        PoiDataBaseEntity poi = new PoiDataBaseEntity();
        poi.setPoiId("id-" + name);
        poi.setDisplayName(name);
        poi.setLat(39.9);
        poi.setLng(116.3);
        return poi;
    }

    @Test
    public void devSessionStoresAndReadsBothEntities() {
        AddressDaoSession session = AddressDaoMaster.createDevSession(ctx, "address.db");
        PoiDataBaseEntity gate = poi("Gate A");
        long id = session.getPoiDataBaseEntityDao().insert(gate);
        // insert writes the new row key back into the entity, so the returned id and getId agree.
        assertEquals(Long.valueOf(id), gate.getId());
        SingleCityDataEntity city = new SingleCityDataEntity();
        city.setCityId(1);
        city.setCityName("Beijing");
        city.setData("{\"hot\":[]}");
        session.getSingleCityDataEntityDao().insert(city);

        // The session's identity scope hands back the very instance that was inserted until the
        // scope is cleared.
        assertSame(gate, session.getPoiDataBaseEntityDao().load(id));
        session.clearIdentityScopes();
        // After clearIdentityScopes, load builds a new object from the stored row.
        PoiDataBaseEntity read = session.getPoiDataBaseEntityDao().load(id);
        assertNotSame(gate, read);
        assertEquals("Gate A", read.getDisplayName());
        assertEquals(116.3, read.getLng(), 0);
        List<SingleCityDataEntity> cities = session.getSingleCityDataEntityDao().queryBuilder()
                .where(SingleCityDataEntityDao.Properties.CityId.eq(1)).list();
        assertEquals("{\"hot\":[]}", cities.get(0).getData());

        Database db = session.getDatabase();
        AddressDaoMaster master = new AddressDaoMaster(db);
        // IdentityScopeType.None gives a session without caching, so two loads of one id return
        // two objects.
        AddressDaoSession plain = (AddressDaoSession) master.newSession(IdentityScopeType.None);
        assertNotSame(plain.getPoiDataBaseEntityDao().load(id), plain.getPoiDataBaseEntityDao().load(id));

        // Drop with ifExists true, then create with ifNotExists false, which leaves empty tables
        // that even the unscoped session on the same database sees.
        AddressDaoMaster.dropAllTables(db, true);
        AddressDaoMaster.createAllTables(db, false);
        assertEquals(0, plain.getPoiDataBaseEntityDao().count());
        db.close();
    }

    @Test
    public void devHelperUpgradeWipesTheTables() {
        AddressDaoSession old = AddressDaoMaster.createDevSession(ctx, "upgrade.db");
        old.getPoiDataBaseEntityDao().insert(poi("Old"));
        SQLiteDatabase raw = (SQLiteDatabase) old.getDatabase().getRawDatabase();
        // Storing version 2 makes the next open go through the dev helper's upgrade path, which
        // this test expects to drop the old rows.
        raw.setVersion(2);
        raw.close();

        AddressDaoSession upgraded = AddressDaoMaster.createDevSession(ctx, "upgrade.db");
        assertEquals(0, upgraded.getPoiDataBaseEntityDao().count());
        upgraded.getDatabase().close();
    }
}
