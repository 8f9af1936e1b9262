/*
 * Session over the app's database, made by DaoMaster.newSession; it registers no DAOs and passes
 * only the database to greenDAO's base session.
 */
package com.youquanyun.app.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the app's greenDAO schema.
 */
public class DaoSession extends AbstractDaoSession {
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
    }
}
