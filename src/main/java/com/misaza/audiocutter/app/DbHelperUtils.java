/*
 * Gives static access to the shared helper for the "hero_aimer.db" database, keyed by
 * AimerDbHelper's class name, and opens it with a context.
 */
package com.misaza.audiocutter.app;

import android.content.Context;

import com.misaza.audiocutter.db.helper.AimerDbHelper;
import com.misaza.basefram.dbhelper.YxDbHelper;

public class DbHelperUtils {
    public static YxDbHelper getDbHelper(){
        return YxDbHelper.getInstance(AimerDbHelper.class.getName(),"hero_aimer.db");
    }
    public static void openDb(Context context){
        getDbHelper().open(context);
    }
}
