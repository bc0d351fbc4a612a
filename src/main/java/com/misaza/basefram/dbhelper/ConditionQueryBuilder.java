/*
 * Gathers query options for YxDbHelper.findBy: AND conditions, one group of OR conditions, sort
 * properties, and limit and offset. Each call appends to the lists and nothing clears them, so
 * reuse carries old conditions along.
 */
package com.misaza.basefram.dbhelper;

import java.util.ArrayList;
import java.util.List;

public class ConditionQueryBuilder {
    List whereCondition=new ArrayList();
    List whereOrCondition=new ArrayList();
    List orderAsc=new ArrayList();
    List orderDesc=new ArrayList();
    /**
     * -1 means no limit; buildQuery applies a limit only when it is above zero.
     */
    int limit=-1;
    /**
     * Applied only together with a positive limit, so an offset set alone has no effect.
     */
    int offset=-1;
    public ConditionQueryBuilder(){

    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List getOrderAsc() {
        return orderAsc;
    }

    public List getOrderDesc() {
        return orderDesc;
    }

    public List getWhereCondition() {
        return whereCondition;
    }

    public List getWhereOrCondition() {
        return whereOrCondition;
    }

    public void limit(int limit){
        this.limit=limit;
    }

    public void offset(int offset) {
        this.offset=offset;
    }

    /**
     * buildQuery adds all ascending properties before all descending ones, whatever order the
     * calls came in.
     */
    public void orderAsc(String... property){
        for(String p:property){
            orderAsc.add(p);
        }
    }

    public void orderDesc(String... property){
        for(String p:property){
            orderDesc.add(p);
        }
    }

    public void where(QueryCondition... query){
        for(QueryCondition q:query){
            whereCondition.add(q);
        }
    }

    /**
     * Conditions from all whereOr calls join one OR group, which is ANDed with the where
     * conditions.
     */
    public void whereOr(QueryCondition... query){
        for(QueryCondition q:query){
            whereOrCondition.add(q);
        }
    }
}
