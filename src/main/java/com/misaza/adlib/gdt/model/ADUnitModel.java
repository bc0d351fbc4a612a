/*
 * Serializable description of one ad unit: its platform, keywords, app and unit ids, and an int
 * quantity.
 */
package com.misaza.adlib.gdt.model;

import java.io.Serializable;

public class ADUnitModel implements Serializable {

    public String platform;
    public String keywords;
    public String ad_app_id;
    public String ad_unit_id;
    public int quantity;
}
