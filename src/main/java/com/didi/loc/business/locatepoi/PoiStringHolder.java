/*
 * Plain mutable holder of five public String fields, with no logic.
 */
package com.didi.loc.business.locatepoi;

public class PoiStringHolder {
    public String primary;
    public String quaternary;
    public String quinary;
    public String secondary;
    public String tertiary;
}
