/*
 * Holds the int IDs of the package's animation resources for Android resource lookups; each is
 * 0x7f04XXXX, with 0x7f the app package byte, 0x04 the anim type and entries 0x00 to 0x0b.
 */
package com.velridor.hsh;

public final class R$anim {
    public static final int anim_enter=0x7f040000;
    public static final int anim_exit=0x7f040001;
    public static final int back_enter=0x7f040002;
    public static final int back_exit=0x7f040003;
    public static final int enshrine_rotate=0x7f040004;
    public static final int loading=0x7f040005;
    public static final int loading_dialog_anim=0x7f040006;
    public static final int popup_anim_in=0x7f040007;
    public static final int popup_anim_out=0x7f040008;
    public static final int progress_round=0x7f040009;
    public static final int push_bottom_in=0x7f04000a;
    public static final int push_bottom_out=0x7f04000b;
}
