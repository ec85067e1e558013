/*
 * Assigns int IDs to the package's dimension resources, each of the form 0x7f09XXXX with 0x09 as
 * the dimen type byte; callers pass them to Android's resource APIs, which return the size in
 * pixels. Entries span 0x00 (margin_left) to 0x3b (detial_text_size).
 */
package com.velridor.hsh;

public final class R$dimen {
    public static final int detial_text_size=0x7f09003b;
    public static final int image_width=0x7f09003a;
    public static final int margin_left=0x7f090000;
    /**
     * The number in space_N is not its entry: IDs fall as N rises, from space_30 at 0x1c to
     * space_1 at 0x39, and names sort as text, so space_10 is listed before space_2.
     */
    public static final int space_1=0x7f090039;
    public static final int space_10=0x7f090030;
    public static final int space_11=0x7f09002f;
    public static final int space_12=0x7f09002e;
    public static final int space_13=0x7f09002d;
    public static final int space_14=0x7f09002c;
    public static final int space_15=0x7f09002b;
    public static final int space_16=0x7f09002a;
    public static final int space_17=0x7f090029;
    public static final int space_18=0x7f090028;
    public static final int space_19=0x7f090027;
    public static final int space_2=0x7f090038;
    public static final int space_20=0x7f090026;
    public static final int space_21=0x7f090025;
    public static final int space_22=0x7f090024;
    public static final int space_23=0x7f090023;
    public static final int space_24=0x7f090022;
    public static final int space_25=0x7f090021;
    public static final int space_26=0x7f090020;
    public static final int space_27=0x7f09001f;
    public static final int space_28=0x7f09001e;
    public static final int space_29=0x7f09001d;
    public static final int space_3=0x7f090037;
    public static final int space_30=0x7f09001c;
    public static final int space_4=0x7f090036;
    public static final int space_5=0x7f090035;
    public static final int space_6=0x7f090034;
    public static final int space_7=0x7f090033;
    public static final int space_8=0x7f090032;
    public static final int space_9=0x7f090031;
    /**
     * text_size_N likewise runs backwards, from text_size_32 at 0x02 to text_size_7 at 0x1b,
     * except that text_size_18 holds 0x12 while 16 and 17 take 0x11 and 0x10, so the pattern
     * cannot be used to compute an ID.
     */
    public static final int text_size_10=0x7f090018;
    public static final int text_size_11=0x7f090017;
    public static final int text_size_12=0x7f090016;
    public static final int text_size_13=0x7f090015;
    public static final int text_size_14=0x7f090014;
    public static final int text_size_15=0x7f090013;
    public static final int text_size_16=0x7f090011;
    public static final int text_size_17=0x7f090010;
    public static final int text_size_18=0x7f090012;
    public static final int text_size_19=0x7f09000f;
    public static final int text_size_20=0x7f09000e;
    public static final int text_size_21=0x7f09000d;
    public static final int text_size_22=0x7f09000c;
    public static final int text_size_23=0x7f09000b;
    public static final int text_size_24=0x7f09000a;
    public static final int text_size_25=0x7f090009;
    public static final int text_size_26=0x7f090008;
    public static final int text_size_27=0x7f090007;
    public static final int text_size_28=0x7f090006;
    public static final int text_size_29=0x7f090005;
    public static final int text_size_30=0x7f090004;
    public static final int text_size_31=0x7f090003;
    public static final int text_size_32=0x7f090002;
    public static final int text_size_7=0x7f09001b;
    public static final int text_size_8=0x7f09001a;
    public static final int text_size_9=0x7f090019;
    /**
     * title_height is entry 0x01, between margin_left at 0x00 and text_size_32 at 0x02.
     */
    public static final int title_height=0x7f090001;
}
