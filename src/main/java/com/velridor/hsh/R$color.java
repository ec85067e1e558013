/*
 * Gives each color resource of the package an int ID that callers hand to Android's resource APIs
 * to get the actual color. Every ID has the form 0x7f08XXXX: 0x7f is the app package byte, 0x08
 * the color type byte and the low 16 bits the entry index, here spanning 0x0000 (title_bg) to
 * 0x00ab (secondary_text_light). The fields are independent constants with no shared state and no
 * call order.
 */
package com.velridor.hsh;

/**
 * Each field is a static final int with a constant initializer, so javac copies its value into
 * every class that reads it, and it can serve as a switch case label; changing a value here leaves
 * already built callers on the old number until they are rebuilt, and a value that does not match
 * the runtime resource table resolves the wrong color or throws Resources.NotFoundException.
 */
public final class R$color {
    /**
     * Text and ToDayText come first because fields are sorted by name with capitals before
     * lowercase letters; their entries 0x7e and 0x7f are adjacent.
     */
    public static final int Text=0x7f08007e;
    public static final int ToDayText=0x7f08007f;
    public static final int ar_curr=0x7f080073;
    /**
     * The order here is by name, not by ID: background_color is entry 0x11 while base_color,
     * listed after it, is 0x0f, so a line's position says nothing about its value.
     */
    public static final int background_color=0x7f080011;
    public static final int base_color=0x7f08000f;
    public static final int bg_color=0x7f080044;
    public static final int bg_dark=0x7f08005e;
    public static final int bg_gray=0x7f08009e;
    public static final int bg_gray_light=0x7f08009f;
    public static final int bg_gray_transparent=0x7f0800a0;
    public static final int bg_item=0x7f080012;
    public static final int bg_orange=0x7f080052;
    public static final int black=0x7f080018;
    public static final int black_1=0x7f08000a;
    public static final int black_dark=0x7f0800a5;
    public static final int black_gray=0x7f080010;
    public static final int black_new=0x7f080035;
    public static final int black_trans=0x7f0800a4;
    public static final int blue=0x7f08000e;
    /**
     * The three bright_foreground_light variants take entries 0x2b, 0x2d and 0x2c; the inverse
     * one, listed last, holds the middle index, so adjacent names need not be adjacent IDs.
     */
    public static final int bright_foreground_light=0x7f08002b;
    public static final int bright_foreground_light_disabled=0x7f08002d;
    public static final int bright_foreground_light_inverse=0x7f08002c;
    public static final int btn_blue=0x7f08009d;
    public static final int calendar_background=0x7f080079;
    public static final int calendar_zhe_day=0x7f08007d;
    public static final int cate_left_list_gray=0x7f08004d;
    public static final int city_popup=0x7f080065;
    public static final int city_title=0x7f08005f;
    public static final int color_bg_grey=0x7f080017;
    public static final int color_btn_disable=0x7f080015;
    public static final int color_btn_pressed=0x7f080014;
    public static final int color_btn_unpressed=0x7f080013;
    public static final int color_shape_stroke=0x7f080016;
    public static final int comm_detial_sub_color=0x7f080025;
    public static final int comm_list_item_sub_color=0x7f080023;
    public static final int comm_list_item_youhui_color=0x7f080024;
    public static final int common_bg=0x7f080051;
    public static final int common_bg_gray=0x7f08003e;
    public static final int common_diver_line=0x7f080043;
    public static final int common_green=0x7f08003a;
    public static final int common_light_green=0x7f08003b;
    public static final int common_red=0x7f080039;
    public static final int common_text_gray=0x7f08003c;
    public static final int common_text_pink=0x7f08003d;
    public static final int detail_tel_blue=0x7f08009c;
    public static final int detail_text=0x7f08009a;
    public static final int detail_text_orange=0x7f08009b;
    /**
     * Each of the ten *_bg_normal and *_bg_pressed pairs (dianying, hot, jiudian, ktv, liren,
     * meishi, shenghuo, yaojiang, yule, zixun) takes an even entry for normal and the next odd one
     * for pressed, here 0x8a and 0x8b, and together they fill 0x84 to 0x97 without gaps.
     */
    public static final int dianying_bg_normal=0x7f08008a;
    public static final int dianying_bg_pressed=0x7f08008b;
    public static final int dim_foreground_light=0x7f08002e;
    public static final int dim_foreground_light_disabled=0x7f08002f;
    public static final int dim_foreground_light_inverse=0x7f080030;
    public static final int dim_foreground_light_inverse_disabled=0x7f080031;
    public static final int dimgrey=0x7f080005;
    public static final int diver_line=0x7f080069;
    public static final int error_red=0x7f080074;
    public static final int filter_list_item_selected_color=0x7f0800a6;
    public static final int filter_list_item_unselected_color=0x7f0800a7;
    public static final int floralwhite=0x7f080006;
    public static final int foot_bg=0x7f080001;
    public static final int foot_text_color=0x7f080002;
    public static final int frame_button_text_light=0x7f0800a9;
    public static final int frame_button_text_nor=0x7f080029;
    public static final int frame_button_text_select=0x7f08002a;
    public static final int gray=0x7f08000c;
    public static final int gray_btn_text_color=0x7f0800a8;
    public static final int gray_new=0x7f080036;
    public static final int green_color=0x7f080077;
    public static final int grey=0x7f08000d;
    public static final int hline_gray_color=0x7f080046;
    public static final int hot_bg_normal=0x7f080096;
    public static final int hot_bg_pressed=0x7f080097;
    public static final int hotel_list_item=0x7f08006e;
    public static final int hotel_search_left_font=0x7f080063;
    public static final int hotel_search_right_font=0x7f080064;
    public static final int huise=0x7f080007;
    /**
     * item_bg_normal (0x27) pairs with item_bg_pass (0x28) rather than with a pressed entry.
     */
    public static final int item_bg_normal=0x7f080027;
    public static final int item_bg_pass=0x7f080028;
    public static final int item_color=0x7f080076;
    public static final int jiudian_bg_normal=0x7f080090;
    public static final int jiudian_bg_pressed=0x7f080091;
    public static final int ktv_bg_normal=0x7f080094;
    public static final int ktv_bg_pressed=0x7f080095;
    public static final int kuaigou_text_blue_color=0x7f080098;
    public static final int lastday=0x7f080078;
    public static final int light_gray=0x7f08004c;
    public static final int light_gray_color=0x7f080062;
    public static final int link_url_blue=0x7f0800a3;
    public static final int liren_bg_normal=0x7f080084;
    public static final int liren_bg_pressed=0x7f080085;
    public static final int login_reg_gray=0x7f080067;
    public static final int lv_an_xia=0x7f080033;
    public static final int maskColor=0x7f080081;
    public static final int meishi_bg_normal=0x7f080086;
    public static final int meishi_bg_pressed=0x7f080087;
    public static final int mianyue_text_orange_color=0x7f080099;
    public static final int my_tab_bg=0x7f08004e;
    public static final int my_tab_bg_line=0x7f08004f;
    public static final int noMonth=0x7f080080;
    public static final int order_left_name_font=0x7f08006b;
    public static final int order_line=0x7f080071;
    public static final int order_right_value_font=0x7f08006c;
    public static final int pink=0x7f080038;
    public static final int popupwindow_bg_color=0x7f080050;
    /**
     * possible_result_points, result_view, transparent and the three viewfinder_* colors take the
     * consecutive entries 0x1a to 0x1f.
     */
    public static final int possible_result_points=0x7f08001a;
    public static final int price_orange_font=0x7f08006d;
    public static final int primary_text_light=0x7f0800aa;
    public static final int purple=0x7f08000b;
    public static final int qian=0x7f080009;
    public static final int red=0x7f080019;
    public static final int red_new=0x7f080037;
    /**
     * The ten renren_sdk_* colors occupy entries 0x54 through 0x5d with no gaps, though their
     * order by name differs from their order by entry, e.g. edittext_bg at 0x55 is listed before
     * edittext_border at 0x54.
     */
    public static final int renren_sdk_edittext_bg=0x7f080055;
    public static final int renren_sdk_edittext_border=0x7f080054;
    public static final int renren_sdk_pay_repair_bg=0x7f08005b;
    public static final int renren_sdk_pay_repair_btn_text=0x7f08005a;
    public static final int renren_sdk_pay_repair_item_bg=0x7f08005d;
    public static final int renren_sdk_pay_repair_list_bg=0x7f08005c;
    public static final int renren_sdk_status_username_text=0x7f080057;
    public static final int renren_sdk_title_bg=0x7f080059;
    public static final int renren_sdk_title_border=0x7f080058;
    public static final int renren_sdk_title_text=0x7f080056;
    public static final int result_view=0x7f08001b;
    public static final int save_pwd_gray=0x7f080068;
    public static final int secondary_text_light=0x7f0800ab;
    public static final int select_nomal=0x7f080003;
    public static final int select_pressed=0x7f080004;
    public static final int selection=0x7f08007c;
    public static final int service_select_bg=0x7f080026;
    public static final int shap_solid_color=0x7f080021;
    public static final int shap_solid_color_press=0x7f080022;
    public static final int sheng=0x7f080008;
    public static final int shenghuo_bg_normal=0x7f08008e;
    public static final int shenghuo_bg_pressed=0x7f08008f;
    /**
     * Entries 0x32 to 0x37 go to status_view, lv_an_xia, white_new, black_new, gray_new and
     * red_new, in that index order.
     */
    public static final int status_view=0x7f080032;
    public static final int tab_bottom_backgroud=0x7f080042;
    /**
     * tab_bottom_font_normal (0x40) and tab_bottom_font_pressed (0x41) sit just before
     * tab_bottom_backgroud (0x42), the reverse of their listing.
     */
    public static final int tab_bottom_font_normal=0x7f080040;
    public static final int tab_bottom_font_pressed=0x7f080041;
    public static final int tab_btn_font_gray=0x7f08006a;
    public static final int text_6=0x7f08007a;
    public static final int text_7=0x7f08007b;
    public static final int text_black=0x7f080061;
    public static final int text_croci=0x7f080072;
    public static final int text_gray=0x7f080060;
    public static final int text_pay_color=0x7f080075;
    public static final int text_shadow_title_color=0x7f080053;
    public static final int tips_text_color=0x7f0800a2;
    public static final int title_bg=0x7f080000;
    public static final int top_title_city_color=0x7f080083;
    public static final int top_title_color=0x7f08003f;
    public static final int top_title_logo_color=0x7f080082;
    /**
     * The five translute colors use 0x47 to 0x4b in the order white, plain, red, gray, black, not
     * the order shown.
     */
    public static final int translute=0x7f080048;
    public static final int translute_black=0x7f08004b;
    public static final int translute_gray=0x7f08004a;
    public static final int translute_red=0x7f080049;
    public static final int translute_white=0x7f080047;
    public static final int transparent=0x7f08001c;
    public static final int transparent_background=0x7f080070;
    public static final int two_seekbar_back=0x7f080066;
    public static final int viewfinder_frame=0x7f08001d;
    public static final int viewfinder_laser=0x7f08001e;
    public static final int viewfinder_mask=0x7f08001f;
    public static final int vline_gray_color=0x7f080045;
    public static final int website_blue=0x7f08006f;
    /**
     * white is entry 0x20 and white_new 0x34; names that look alike are separate IDs, so using one
     * in place of the other looks up a different entry.
     */
    public static final int white=0x7f080020;
    public static final int white_new=0x7f080034;
    public static final int yaojiang_bg_normal=0x7f080092;
    public static final int yaojiang_bg_pressed=0x7f080093;
    public static final int yellow_btn_bg=0x7f0800a1;
    public static final int yule_bg_normal=0x7f080088;
    public static final int yule_bg_pressed=0x7f080089;
    public static final int zixun_bg_normal=0x7f08008c;
    /**
     * zixun_bg_pressed, entry 0x8d, is the last field but not the highest ID; 0xab belongs to
     * secondary_text_light.
     */
    public static final int zixun_bg_pressed=0x7f08008d;
}
