/*
 * Serializable holder for an ad position string, an int named max and the list of ad units for
 * that position.
 */
package com.misaza.adlib.gdt.model;

import java.io.Serializable;
import java.util.List;

public class ADModel implements Serializable {

    public String position;
    public int max;
    public List<ADUnitModel> units;

}
