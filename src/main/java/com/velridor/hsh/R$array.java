/*
 * Names array resources by int ID with type byte 0x07; fields are listed by name, so IDs run out
 * of order, e.g. paixu_type is 0x0001 and new_info_paixu 0x0004.
 */
package com.velridor.hsh;

public final class R$array {
    public static final int juli_select=0x7f070000;
    public static final int new_info_paixu=0x7f070004;
    public static final int paixu_cagetory=0x7f070003;
    public static final int paixu_type=0x7f070001;
    public static final int subselect_t=0x7f070002;
    public static final int tab_label=0x7f070006;
    public static final int tab_tag=0x7f070005;
}
