/*
 * Three ad platform constants; the splash loader reports all of its events as TT_UNION.
 */
package com.misaza.adlib.gdt.model;

public enum ADPlatformEnum {
    GDT,TT, TT_UNION;
}
