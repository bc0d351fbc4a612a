/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the extra layout
 * units it can adapt.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
