/*
 * Gives one session access to the two address tables through their DAOs. The constructor clones
 * each of the master's shared configs and gives each clone an identity scope of the requested
 * type. Because of the clones, entity caches belong to this session and are not shared with the
 * master or other sessions. registerDao maps each entity class to its DAO so that the base
 * session's generic methods can find it.
 */
package com.sdk.address.address.storage.auto;

import com.sdk.address.address.storage.PoiDataBaseEntity;
import com.sdk.address.address.storage.SingleCityDataEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AddressDaoSession extends AbstractDaoSession {

    private final DaoConfig poiDataBaseEntityDaoConfig;
    private final DaoConfig singleCityDataEntityDaoConfig;

    private final PoiDataBaseEntityDao poiDataBaseEntityDao;
    private final SingleCityDataEntityDao singleCityDataEntityDao;

    public AddressDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null if AddressDaoMaster did not register this DAO, and clone then throws a
        // NullPointerException.
        poiDataBaseEntityDaoConfig = daoConfigMap.get(PoiDataBaseEntityDao.class).clone();
        poiDataBaseEntityDaoConfig.initIdentityScope(type);

        singleCityDataEntityDaoConfig = daoConfigMap.get(SingleCityDataEntityDao.class).clone();
        singleCityDataEntityDaoConfig.initIdentityScope(type);

        poiDataBaseEntityDao = new PoiDataBaseEntityDao(poiDataBaseEntityDaoConfig, this);
        singleCityDataEntityDao = new SingleCityDataEntityDao(singleCityDataEntityDaoConfig, this);

        // Only these two entity classes are known to this session's generic methods.
        registerDao(PoiDataBaseEntity.class, poiDataBaseEntityDao);
        registerDao(SingleCityDataEntity.class, singleCityDataEntityDao);
    }

    /**
     * Empties both caches so the next load reads rows from the database again.
     */
    public void clearIdentityScopes() {
        poiDataBaseEntityDaoConfig.clearIdentityScope();
        singleCityDataEntityDaoConfig.clearIdentityScope();
    }

    public PoiDataBaseEntityDao getPoiDataBaseEntityDao() {
        return poiDataBaseEntityDao;
    }

    public SingleCityDataEntityDao getSingleCityDataEntityDao() {
        return singleCityDataEntityDao;
    }

}
