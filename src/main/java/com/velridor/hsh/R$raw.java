/*
 * Int constants for four raw resources, numbered 0x7f060000 to 0x7f060003 in name order.
 */
package com.velridor.hsh;

public final class R$raw {
    public static final int beep=0x7f060000;
    public static final int china_city_name=0x7f060001;
    public static final int hsh_db=0x7f060002;
    public static final int realm_properties=0x7f060003;
}
