/*
 * Describes one condition as property, operator and value; YxDbHelper turns it into "property op
 * ?" with the value bound. The factory methods are instance methods and ignore the object they are
 * called on.
 */
package com.misaza.basefram.dbhelper;

public class QueryCondition {

    String op;
    String property;
    Object value;

    public QueryCondition(String op, String property, Object value) {
        this.op = op;
        this.property = property;
        this.value = value;
    }

    /**
     * The spaces in " = " keep the SQL readable, as in "name = ?".
     */
    public QueryCondition eq(String property, Object value) {
        return new QueryCondition(" = ", property, value);
    }

    public QueryCondition notEq(String property, Object value) {
        return new QueryCondition(" <> ", property, value);
    }
    public QueryCondition like(String property, String value) {
        return new QueryCondition(" LIKE ", property, value);
    }
}
