/*
 * Declares the entity-typed database operations that YxDbHelper carries out on greenDAO DAOs; the
 * entity argument chooses the table and is also the object acted on where one is needed.
 */
package com.misaza.basefram.dbhelper;

import android.content.Context;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public interface YxDbHelperInterface {



    <T> void delete(T entity);

    <T> void deleteAll(T entity);
    <T> void deleteAll(List<T> entities);
    <T,K> boolean exist(T entity, K key);
    <T> List findALL(T entity);
    <T> List findBy(T entity, ConditionQueryBuilder qb);
    <T, K> T findById(T entity, K key);
    <T> long insert(T entity);
    <T> void insertAll(List<T> entities);
    <T> void insertOrUpdate(T entity);

    <T> void insertOrUpdateAll(List<T> entities);
    /**
     * Takes the context the open helper needs to open its database.
     */
    void open(Context context);
    <T> QueryBuilder<T> queryBuilder(T entity);
    <T> long totalCount(T entity);
    <T> void update(T entity);
    <T> void updateAll(List<T> entities);
}
