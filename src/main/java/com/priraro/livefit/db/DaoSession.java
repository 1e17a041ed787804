/*
 * Builds one session over one database. The constructor takes per-DAO configurations prepared
 * elsewhere, gives each DAO a private copy with an identity scope of the requested type, creates
 * the eight DAOs bound to this session, and registers each one under its entity class. The getters
 * then hand out those same instances for the session's lifetime. The order of steps matters: a
 * configuration needs its scope before its DAO is built, and a DAO must exist before it can be
 * registered.
 */
package com.priraro.livefit.db;

import com.priraro.livefit.mvp.model.entity.ClockEntry;
import com.priraro.livefit.mvp.model.entity.ContactEntry;
import com.priraro.livefit.mvp.model.entity.CurrentDataEntry;
import com.priraro.livefit.mvp.model.entity.DBEntry;
import com.priraro.livefit.mvp.model.entity.SleepOriginalEntry;
import com.priraro.livefit.mvp.model.entity.SportEntry;
import com.priraro.livefit.mvp.model.entity.StepEntry;
import com.priraro.livefit.mvp.model.entity.UserEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity on one database. Each DAO gets its own copy of the master's DaoConfig,
 * so the identity scope (the cache of loaded entities) belongs to this session.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned clones of the master configurations. Each carries its own identity scope, so
     * entities cached here are not shared with other sessions built from the same map.
     */
    private final DaoConfig userEntryDaoConfig;
    private final DaoConfig clockEntryDaoConfig;
    private final DaoConfig contactEntryDaoConfig;
    private final DaoConfig currentDataEntryDaoConfig;
    private final DaoConfig stepEntryDaoConfig;
    private final DaoConfig dBEntryDaoConfig;
    private final DaoConfig sleepOriginalEntryDaoConfig;
    private final DaoConfig sportEntryDaoConfig;

    /**
     * One DAO per entity table, each built on the matching cloned configuration above and holding
     * a reference back to this session.
     */
    private final UserEntryDao userEntryDao;
    private final ClockEntryDao clockEntryDao;
    private final ContactEntryDao contactEntryDao;
    private final CurrentDataEntryDao currentDataEntryDao;
    private final StepEntryDao stepEntryDao;
    private final DBEntryDao dBEntryDao;
    private final SleepOriginalEntryDao sleepOriginalEntryDao;
    private final SportEntryDao sportEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the database to the base session, whose generic entity methods rely on the
        // registrations made at the end of this constructor.
        super(db);

        // get returns null when the map has no entry for this DAO class, and clone would then
        // throw, so the map must hold a configuration for all eight DAO classes. Cloning before
        // initIdentityScope puts the scope on the copy and leaves the shared master untouched.
        userEntryDaoConfig = daoConfigMap.get(UserEntryDao.class).clone();
        userEntryDaoConfig.initIdentityScope(type);

        clockEntryDaoConfig = daoConfigMap.get(ClockEntryDao.class).clone();
        clockEntryDaoConfig.initIdentityScope(type);

        contactEntryDaoConfig = daoConfigMap.get(ContactEntryDao.class).clone();
        contactEntryDaoConfig.initIdentityScope(type);

        currentDataEntryDaoConfig = daoConfigMap.get(CurrentDataEntryDao.class).clone();
        currentDataEntryDaoConfig.initIdentityScope(type);

        stepEntryDaoConfig = daoConfigMap.get(StepEntryDao.class).clone();
        stepEntryDaoConfig.initIdentityScope(type);

        dBEntryDaoConfig = daoConfigMap.get(DBEntryDao.class).clone();
        dBEntryDaoConfig.initIdentityScope(type);

        sleepOriginalEntryDaoConfig = daoConfigMap.get(SleepOriginalEntryDao.class).clone();
        sleepOriginalEntryDaoConfig.initIdentityScope(type);

        sportEntryDaoConfig = daoConfigMap.get(SportEntryDao.class).clone();
        sportEntryDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so its entity work goes through the same database and
        // the identity scopes set up above.
        userEntryDao = new UserEntryDao(userEntryDaoConfig, this);
        clockEntryDao = new ClockEntryDao(clockEntryDaoConfig, this);
        contactEntryDao = new ContactEntryDao(contactEntryDaoConfig, this);
        currentDataEntryDao = new CurrentDataEntryDao(currentDataEntryDaoConfig, this);
        stepEntryDao = new StepEntryDao(stepEntryDaoConfig, this);
        dBEntryDao = new DBEntryDao(dBEntryDaoConfig, this);
        sleepOriginalEntryDao = new SleepOriginalEntryDao(sleepOriginalEntryDaoConfig, this);
        sportEntryDao = new SportEntryDao(sportEntryDaoConfig, this);

        // Maps each entity class to its DAO so the base session's class-based methods, such as
        // insert(entity) or load(Class, key), can find it; an entity class missing here has no DAO
        // there.
        registerDao(UserEntry.class, userEntryDao);
        registerDao(ClockEntry.class, clockEntryDao);
        registerDao(ContactEntry.class, contactEntryDao);
        registerDao(CurrentDataEntry.class, currentDataEntryDao);
        registerDao(StepEntry.class, stepEntryDao);
        registerDao(DBEntry.class, dBEntryDao);
        registerDao(SleepOriginalEntry.class, sleepOriginalEntryDao);
        registerDao(SportEntry.class, sportEntryDao);
    }

    /**
     * Every getter returns the instance created in the constructor, so repeated calls share one
     * DAO and its cache.
     */
    public UserEntryDao getUserEntryDao() {
        return userEntryDao;
    }

    public ClockEntryDao getClockEntryDao() {
        return clockEntryDao;
    }

    public ContactEntryDao getContactEntryDao() {
        return contactEntryDao;
    }

    public CurrentDataEntryDao getCurrentDataEntryDao() {
        return currentDataEntryDao;
    }

    public StepEntryDao getStepEntryDao() {
        return stepEntryDao;
    }

    public DBEntryDao getDBEntryDao() {
        return dBEntryDao;
    }

    public SleepOriginalEntryDao getSleepOriginalEntryDao() {
        return sleepOriginalEntryDao;
    }

    public SportEntryDao getSportEntryDao() {
        return sportEntryDao;
    }
}
