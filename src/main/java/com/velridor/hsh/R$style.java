/*
 * Int constants naming style resources. Unlike R$layout, the entries follow neither name nor value
 * order. Even so, the 69 entries cover 0x7f0c0000 through 0x7f0c0044 with each value used once, so
 * every id is unique. The 0x7f0c upper half sets them apart from the other tables.
 */
package com.velridor.hsh;

/**
 * All fields are compile-time constants, copied into callers when those are compiled. The order of
 * lines here has no effect on any value.
 */
public final class R$style {
    /**
     * AppBaseTheme, AppStartTheme and AppTheme take the first three values, 0x7f0c0000 to
     * 0x7f0c0002.
     */
    public static final int AppBaseTheme=0x7f0c0000;
    public static final int AppStartTheme=0x7f0c0001;
    public static final int AppTheme=0x7f0c0002;
    public static final int CustomProgressStyle=0x7f0c0003;
    public static final int banner_dot=0x7f0c0008;
    public static final int channel_text_style=0x7f0c000a;
    public static final int channel_text_style_new=0x7f0c000d;
    public static final int channel_type_style=0x7f0c0009;
    public static final int channel_type_style_new=0x7f0c000b;
    public static final int channel_type_style_new1=0x7f0c000c;
    public static final int center_person_text=0x7f0c0010;
    public static final int comm_detial=0x7f0c0012;
    public static final int integral_detial_text=0x7f0c0011;
    public static final int main_layout_bar=0x7f0c0004;
    public static final int main_bar_text=0x7f0c0005;
    public static final int main_bar_image=0x7f0c0006;
    public static final int dot=0x7f0c0007;
    public static final int register_text_style=0x7f0c000e;
    public static final int register_hint_style=0x7f0c000f;
    public static final int canyin_detial=0x7f0c0013;
    public static final int comm_detial_bar=0x7f0c001c;
    public static final int my_zuji=0x7f0c0015;
    public static final int ThemeActivity=0x7f0c0019;
    /**
     * Theme_activity_dialog, ThemeActivity and Theme_Android123 are three distinct entries with
     * values 0x18, 0x19 and 0x1b. Case and underscores are part of each name.
     */
    public static final int Theme_activity_dialog=0x7f0c0018;
    public static final int Theme_Android123=0x7f0c001b;
    public static final int AnimationActivity=0x7f0c001a;
    public static final int sub_detial_style=0x7f0c001e;
    public static final int sub_detial_style_new=0x7f0c001f;
    public static final int subscribe_style=0x7f0c001d;
    public static final int edittext_style=0x7f0c0020;
    public static final int edittext_style_login=0x7f0c0021;
    public static final int edittext_style_center=0x7f0c0022;
    public static final int back_size=0x7f0c0016;
    /**
     * my_dialog also names a layout in R$layout (0x7f03005e). This style entry is 0x7f0c0017, and
     * the two cannot be swapped.
     */
    public static final int my_dialog=0x7f0c0017;
    public static final int AnimBottom=0x7f0c0014;
    public static final int Transparent=0x7f0c002e;
    public static final int popuStyle=0x7f0c0023;
    public static final int tip=0x7f0c0024;
    public static final int setting_text=0x7f0c0025;
    public static final int bus_line_style=0x7f0c0026;
    public static final int imageview_style=0x7f0c0027;
    public static final int main_item_margin=0x7f0c0028;
    public static final int person_icon=0x7f0c0029;
    public static final int person_icon_item=0x7f0c002a;
    public static final int person_text=0x7f0c002b;
    public static final int title_right_button_style=0x7f0c002c;
    public static final int loading_small=0x7f0c002d;
    /**
     * CustomDialog (0x3c), CustomProgressDialog (0x3d) and CustomProgressStyle (0x03) are separate
     * styles despite their similar names.
     */
    public static final int CustomDialog=0x7f0c003c;
    public static final int CustomProgressDialog=0x7f0c003d;
    public static final int comm_foot=0x7f0c003e;
    public static final int comm_foot_image=0x7f0c003f;
    public static final int MyCheckBox=0x7f0c0041;
    public static final int comm_image=0x7f0c0042;
    public static final int comm_text_item=0x7f0c0043;
    public static final int more_text_item=0x7f0c0040;
    /**
     * Animation (0x44) holds the highest value here, though it is not the last line.
     * AnimationActivity and AnimBottom are different entries.
     */
    public static final int Animation=0x7f0c0044;
    public static final int myRatingBar=0x7f0c0036;
    public static final int myNewRatingBar=0x7f0c0037;
    public static final int myNRatingBar=0x7f0c0038;
    public static final int buss_huiquan=0x7f0c002f;
    public static final int buss_huiquan_detail=0x7f0c0030;
    public static final int buss_huiquan_detail_cheng=0x7f0c0031;
    public static final int buss_huiquan_text=0x7f0c0032;
    public static final int buss_huiquan_text_color=0x7f0c0033;
    public static final int buss_huiquan_text_color2=0x7f0c0034;
    public static final int buss_huiquan_item_title=0x7f0c0035;
    public static final int huiquan_bottom=0x7f0c0039;
    public static final int huiquan_bottom_gray=0x7f0c003a;
    /**
     * Last line, valued 0x3b. Values near the end jump back and forth: 0x2f to 0x35 for the
     * buss_huiquan group, then 0x39 to 0x3b.
     */
    public static final int textViewStyle=0x7f0c003b;
}
