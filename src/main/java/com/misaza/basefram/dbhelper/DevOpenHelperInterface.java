/*
 * Opens a database for a context and maps an entity to its DAO.
 */
package com.misaza.basefram.dbhelper;

import android.content.Context;

public interface DevOpenHelperInterface<T> {
    void open(Context context);

    T getAbstractDao(Object entity);

}
