/*
 * Wraps greenDAO DAOs behind entity-typed calls, with one cached helper per database name.
 * getInstance builds the open helper by reflection from a class name. Every operation checks that
 * the open helper exists and the entity is not null, then asks the open helper for the entity's
 * AbstractDao and delegates to it. Any failed check is logged and gives an empty list, null, 0 or
 * false instead of an exception. onDestroy empties the cache, and later calls to getInstance build
 * new helpers.
 */
package com.misaza.basefram.dbhelper;

import android.content.Context;

import util.log.Logger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据库操作辅助类，指示数据库怎么去操作
 */
public class YxDbHelper implements YxDbHelperInterface {

    /**
     * Keyed by database name only, so later getInstance calls with the same name get the first
     * helper, whatever open-helper class they name.
     */
    private static HashMap<String, YxDbHelper> dbHelperHashMap = new HashMap<>();
    private String dbName;
    /**
     * Null when reflection failed; then every operation returns its default without touching a
     * database.
     */
    private DevOpenHelperInterface devOpenHelperInterface;

    /**
     * Instances are made only in getInstance, so each one is in the cache.
     */
    private YxDbHelper() {
    }

    // where conditions are ANDed, whereOr conditions form one ORed group; values go in as
    // parameters.
    private void buildQuery(QueryBuilder queryBuilder, ConditionQueryBuilder conditionQueryBuilder) {
        for (QueryCondition q : (List<QueryCondition>) conditionQueryBuilder.getWhereCondition()) {
            queryBuilder.where(toWhereCondition(q));
        }
        List<QueryCondition> whereOr = conditionQueryBuilder.getWhereOrCondition();
        // greenDAO's whereOr needs at least two conditions, so a single OR condition is added as a
        // plain AND condition.
        if (whereOr.size() == 1) {
            queryBuilder.where(toWhereCondition(whereOr.get(0)));
        } else if (whereOr.size() > 1) {
            // The first two conditions go in as separate arguments and the rest as the varargs
            // array: with four conditions, more has length 2 and holds indices 2 and 3.
            WhereCondition[] more = new WhereCondition[whereOr.size() - 2];
            for (int i = 0; i < more.length; i++) {
                more[i] = toWhereCondition(whereOr.get(i + 2));
            }
            queryBuilder.whereOr(toWhereCondition(whereOr.get(0)), toWhereCondition(whereOr.get(1)), more);
        }
        for (String property : (List<String>) conditionQueryBuilder.getOrderAsc()) {
            queryBuilder.orderRaw(property + " ASC");
        }
        for (String property : (List<String>) conditionQueryBuilder.getOrderDesc()) {
            queryBuilder.orderRaw(property + " DESC");
        }
        if (conditionQueryBuilder.getLimit() > 0) {
            queryBuilder.limit(conditionQueryBuilder.getLimit());
            // The offset is passed on only inside this branch, so it needs a positive limit.
            queryBuilder.offset(conditionQueryBuilder.getOffset());
        }
    }

    private static WhereCondition toWhereCondition(QueryCondition q) {
        // eq("name", "a") becomes the SQL fragment "name = ?" with "a" bound to the placeholder.
        return new WhereCondition.StringCondition(q.property + q.op + "?", q.value);
    }

    public static YxDbHelper getInstance(String devOpenHelperName, String dbName) {
        // The map is null after onDestroy and is rebuilt here.
        if (dbHelperHashMap == null) {
            dbHelperHashMap = new HashMap<String, YxDbHelper>();
        }
        YxDbHelper yxDbHelper = dbHelperHashMap.get(dbName);
        if (yxDbHelper == null) {
            yxDbHelper = new YxDbHelper();
            // If reflection fails, the cast keeps null and the helper is cached in that state.
            yxDbHelper.devOpenHelperInterface = (DevOpenHelperInterface) loaderClassForName(devOpenHelperName, dbName);
            yxDbHelper.dbName = dbName;

            dbHelperHashMap.put(dbName, yxDbHelper);
        }
        return yxDbHelper;
    }

    private boolean isNotNullYxDbHelperInterface() {
        return devOpenHelperInterface != null;
    }

    /**
     * The class needs a public constructor taking one String, which gets the database name. Any
     * failure is printed and yields null.
     */
    private static Object loaderClassForName(String className, String dbName) {
        Object o = null;
        try {
            Class<?> mClass = Class.forName(className);
            Constructor constructor = mClass.getConstructor(String.class);
            o = constructor.newInstance(dbName);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return o;
    }


    /**
     * Helpers handed out before keep their own open helper; only the cache is dropped.
     */
    public static void onDestroy() {
        if(dbHelperHashMap!=null){
            dbHelperHashMap.clear();
            dbHelperHashMap=null;
        }
    }

    /**
     * With no open helper the call does nothing, and nothing is logged.
     */
    @Override
    public <T> void delete(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("delete the entity is null");
                return;
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.delete(entity);
        }
    }

    /**
     * The entity only chooses the table; every row in that DAO's table is deleted.
     */
    @Override
    public <T> void deleteAll(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("deleteAll the entity is null");
                return;
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.deleteAll();
        }
    }

    /**
     * The DAO is looked up from the list object itself, not from an element. Unlike insertAll, an
     * empty list is not rejected.
     */
    @Override
    public <T> void deleteAll(List<T> entities) {
        if (isNotNullYxDbHelperInterface()) {
            if (entities == null) {
                Logger.log("deleteAll the entity is null");
                return;
            }
            AbstractDao dao = getDao(entities);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.deleteInTx(entities);
        }
    }

    /**
     * Checks by primary key; false also covers a missing open helper, null entity or missing DAO.
     */
    @Override
    public <T, K> boolean exist(T entity, K key) {
        boolean isOk = false;
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("exist the entity is null");
                return isOk;
            }

            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return isOk;
            }
            T t = (T) dao.load(key);
            isOk = (t != null);
        }
        return isOk;
    }

    /**
     * Failures return an empty list, while findBy returns null in the same cases.
     */
    @Override
    public <T> List findALL(T entity) {
        Logger.log("findALL the entity is " + (entity == null ? null : entity.getClass().getName()));
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("findALL the entity is null");
                return new ArrayList();
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return new ArrayList();
            }

            return dao.loadAll();
        } else {
            return new ArrayList();
        }
    }

    /**
     * conditionQueryBuilder is read without a null check, so it must not be null.
     */
    @Override
    public <T> List findBy(T entity, ConditionQueryBuilder conditionQueryBuilder) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("queryBuilder the entity is null");
                return null;
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return null;
            }
            QueryBuilder queryBuilder = dao.queryBuilder();
            buildQuery(queryBuilder, conditionQueryBuilder);
            return queryBuilder.list();
        } else {
            return null;
        }
    }

    /**
     * Null means a failed check or no row with that key.
     */
    @Override
    public <T, K> T findById(T entity, K key) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("findById the entity is null");
                return null;
            }

            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return null;
            }
            return (T) dao.load(key);
        } else {
            return null;
        }
    }

    /**
     * Returns greenDAO's row id; 0 marks a failed check.
     */
    @Override
    public <T> long insert(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("insert the entity is null");
                return 0;
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return 0;
            }

            return dao.insert(entity);
        } else {
            return 0;
        }
    }

    /**
     * A null or empty list, or a null first element, is rejected; insertInTx writes the rest in
     * one transaction.
     */
    @Override
    public <T> void insertAll(List<T> entities) {
        if (isNotNullYxDbHelperInterface()) {
            if (entities == null || entities.isEmpty() || entities.get(0) == null) {
                Logger.log("insertAll the entity is null");
                return;
            }
            AbstractDao dao = getDao(entities);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.insertInTx(entities);
        }
    }

    /**
     * insertOrReplace replaces any row with the same key.
     */
    @Override
    public <T> void insertOrUpdate(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("insertOrUpdate the entity is null");
                return;
            }

            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.insertOrReplace(entity);
        }
    }

    /**
     * Same checks as insertAll, then insertOrReplaceInTx in one transaction.
     */
    @Override
    public <T> void insertOrUpdateAll(List<T> entities) {
        if (isNotNullYxDbHelperInterface()) {

            if (entities == null || entities.isEmpty() || entities.get(0) == null) {
                Logger.log("insertOrupdateAll the entity is null");
                return;
            }
            AbstractDao dao = getDao(entities);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }

            dao.insertOrReplaceInTx(entities);
        }
    }

    /**
     * Forwards the context to the open helper; does nothing if reflection failed.
     */
    @Override
    public void open(Context context) {
        if (isNotNullYxDbHelperInterface()) {
            devOpenHelperInterface.open(context);
        }
    }

    /**
     * Gives the raw greenDAO builder for queries that ConditionQueryBuilder cannot express; null
     * on failure.
     */
    @Override
    public <T> QueryBuilder<T> queryBuilder(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("queryBuilder the entity is null");
                return null;
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return null;
            }
            return dao.queryBuilder();
        } else {
            return null;
        }
    }

    /**
     * Returns 0 both for an empty table and for a failed check.
     */
    @Override
    public <T> long totalCount(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("totalCount the entity is null");
                return 0;
            }
            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return 0;
            }
            return dao.count();
        } else {
            return 0;
        }
    }

    /**
     * greenDAO matches the row to update by the entity's key.
     */
    @Override
    public <T> void update(T entity) {
        if (isNotNullYxDbHelperInterface()) {
            if (entity == null) {
                Logger.log("update the entity is null");
                return;
            }

            AbstractDao dao = getDao(entity);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.update(entity);
        }
    }

    /**
     * Same list checks as insertAll; updateInTx runs in one transaction.
     */
    @Override
    public <T> void updateAll(List<T> entities) {
        if (isNotNullYxDbHelperInterface()) {
            if (entities == null || entities.isEmpty() || entities.get(0) == null) {
                Logger.log("updateAll the entity is null");
                return;
            }
            AbstractDao dao = getDao(entities);
            if (dao == null) {
                Logger.log("abstractDao the entity is null");
                return;
            }
            dao.updateInTx(entities);
        }
    }

    /**
     * Called only after the open-helper null check. The unchecked cast trusts the open helper to
     * return an AbstractDao or null.
     */
    private <T> AbstractDao getDao(T entity) {
        return (AbstractDao) devOpenHelperInterface.getAbstractDao(entity);
    }

}
