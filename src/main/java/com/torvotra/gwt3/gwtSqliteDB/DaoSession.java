/*
 * Holds one DAO per stored entity type, all sharing the single database passed to the session. For
 * each DAO, the constructor clones the template configuration from the map, sets up its identity
 * scope with the given type, builds the DAO from that clone and registers it under its entity
 * class. clear empties all six identity scopes together. Callers reach each DAO through its
 * getter.
 */
package com.torvotra.gwt3.gwtSqliteDB;

import com.torvotra.gwt3.networkService.module.BaseJianZhiData;
import com.torvotra.gwt3.networkService.module.DictList;
import com.torvotra.gwt3.networkService.module.LanguageData;
import com.torvotra.gwt3.networkService.module.NewAddDuty;
import com.torvotra.gwt3.networkService.module.NewAddPerson;
import com.torvotra.gwt3.networkService.module.RSImageBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final BaseJianZhiDataDao baseJianZhiDataDao;
    private final DictListDao dictListDao;
    private final LanguageDataDao languageDataDao;
    private final NewAddDutyDao newAddDutyDao;
    private final NewAddPersonDao newAddPersonDao;
    private final RSImageBeanDao rSImageBeanDao;

    private final DaoConfig baseJianZhiDataDaoConfig;
    private final DaoConfig dictListDaoConfig;
    private final DaoConfig languageDataDaoConfig;
    private final DaoConfig newAddDutyDaoConfig;
    private final DaoConfig newAddPersonDaoConfig;
    private final DaoConfig rSImageBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope, so cached entities are not
        // shared with the map's templates or with other sessions. If the map lacks any of the six
        // DAO classes, the constructor throws here.
        baseJianZhiDataDaoConfig = daoConfigMap.get(BaseJianZhiDataDao.class).clone();
        baseJianZhiDataDaoConfig.initIdentityScope(type);

        dictListDaoConfig = daoConfigMap.get(DictListDao.class).clone();
        dictListDaoConfig.initIdentityScope(type);

        languageDataDaoConfig = daoConfigMap.get(LanguageDataDao.class).clone();
        languageDataDaoConfig.initIdentityScope(type);

        newAddDutyDaoConfig = daoConfigMap.get(NewAddDutyDao.class).clone();
        newAddDutyDaoConfig.initIdentityScope(type);

        newAddPersonDaoConfig = daoConfigMap.get(NewAddPersonDao.class).clone();
        newAddPersonDaoConfig.initIdentityScope(type);

        rSImageBeanDaoConfig = daoConfigMap.get(RSImageBeanDao.class).clone();
        rSImageBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready; each one gets its cloned config and
        // this session.
        baseJianZhiDataDao = new BaseJianZhiDataDao(baseJianZhiDataDaoConfig, this);
        dictListDao = new DictListDao(dictListDaoConfig, this);
        languageDataDao = new LanguageDataDao(languageDataDaoConfig, this);
        newAddDutyDao = new NewAddDutyDao(newAddDutyDaoConfig, this);
        newAddPersonDao = new NewAddPersonDao(newAddPersonDaoConfig, this);
        rSImageBeanDao = new RSImageBeanDao(rSImageBeanDaoConfig, this);

        // Registering each DAO by entity class lets the session's generic methods choose the right
        // DAO from an entity's class alone.
        registerDao(BaseJianZhiData.class, baseJianZhiDataDao);
        registerDao(DictList.class, dictListDao);
        registerDao(LanguageData.class, languageDataDao);
        registerDao(NewAddDuty.class, newAddDutyDao);
        registerDao(NewAddPerson.class, newAddPersonDao);
        registerDao(RSImageBean.class, rSImageBeanDao);
    }
    
    public void clear() {
        // Empties only the in-memory identity caches; database rows are untouched, so later loads
        // read them afresh.
        baseJianZhiDataDaoConfig.clearIdentityScope();
        dictListDaoConfig.clearIdentityScope();
        languageDataDaoConfig.clearIdentityScope();
        newAddDutyDaoConfig.clearIdentityScope();
        newAddPersonDaoConfig.clearIdentityScope();
        rSImageBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the life of the session.
     */
    public BaseJianZhiDataDao getBaseJianZhiDataDao() {
        return baseJianZhiDataDao;
    }

    public DictListDao getDictListDao() {
        return dictListDao;
    }

    public LanguageDataDao getLanguageDataDao() {
        return languageDataDao;
    }

    public NewAddDutyDao getNewAddDutyDao() {
        return newAddDutyDao;
    }

    public NewAddPersonDao getNewAddPersonDao() {
        return newAddPersonDao;
    }

    public RSImageBeanDao getRSImageBeanDao() {
        return rSImageBeanDao;
    }

}
