package com.misaza.baseproject.data.entity;

/**
 * Data a fragment takes from its parent screen; none by default.
 */
public class ParentDate {
}
