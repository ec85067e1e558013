/*
 * Table of int constants naming layout resources, such as ac_tab_parent and item_tabwidgt, the
 * layout names used in TabParentActivity. All values share the upper half 0x7f03 and count up by
 * one from 0x7f030000 in the alphabetical order of the names. The upper halves of R$raw, R$string,
 * R$style and R$xml differ, so none of these values equals one in those tables. Nothing here runs;
 * the class only carries values.
 */
package com.velridor.hsh;

/**
 * Every field is static final with a literal initialiser, so Java treats it as a compile-time
 * constant. Code compiled against it copies the number in, and the field can serve as a switch
 * case label. A changed value only reaches other classes after they are recompiled.
 */
public final class R$layout {
    /**
     * First entry; the low 16 bits give each name's position in the list, 0x0000 here.
     */
    public static final int about=0x7f030000;
    public static final int ac_lv_search_result=0x7f030001;
    /**
     * Carries the name ac_tab_parent, which TabParentActivity passes to setContentView, with value
     * 0x7f030002.
     */
    public static final int ac_tab_parent=0x7f030002;
    public static final int activity_detial=0x7f030003;
    public static final int activity_detial_title=0x7f030004;
    public static final int activity_hshmain=0x7f030005;
    public static final int activity_list=0x7f030006;
    public static final int activity_list_item=0x7f030007;
    /**
     * activity_list_item_copy (0x7f030008) and activity_list_item (0x7f030007) are separate
     * entries, so a reference to one never resolves to the other.
     */
    public static final int activity_list_item_copy=0x7f030008;
    public static final int activity_map_view=0x7f030009;
    public static final int activity_title=0x7f03000a;
    public static final int add_comment=0x7f03000b;
    public static final int add_xinyonka=0x7f03000c;
    public static final int album_viewpager=0x7f03000d;
    public static final int app_start=0x7f03000e;
    public static final int auto_text_hintview=0x7f03000f;
    public static final int banner_viewpager_item=0x7f030010;
    public static final int barcode=0x7f030011;
    public static final int bind_phone_number=0x7f030012;
    public static final int bus_detial_item=0x7f030013;
    public static final int bus_item=0x7f030014;
    public static final int bus_line_detial=0x7f030015;
    public static final int bus_list=0x7f030016;
    public static final int buss_album=0x7f030017;
    public static final int buss_comment_layout=0x7f030018;
    public static final int buss_commment_detial=0x7f030019;
    public static final int buy_layout=0x7f03001a;
    public static final int camera_diy=0x7f03001b;
    public static final int canyin_listitem=0x7f03001c;
    public static final int center_meun_select=0x7f03001d;
    public static final int city_list=0x7f03001e;
    public static final int comm_click_detial=0x7f03001f;
    public static final int comm_layout=0x7f030020;
    public static final int comm_list=0x7f030021;
    public static final int comm_list_item=0x7f030022;
    public static final int comment_list_item=0x7f030023;
    public static final int commentdiscountactivitypagerlayout=0x7f030024;
    public static final int commlistitem=0x7f030025;
    public static final int cqr_code_user=0x7f030026;
    public static final int creaditcard_detial=0x7f030027;
    public static final int credicad_listitem=0x7f030028;
    public static final int creditcard_list=0x7f030029;
    public static final int daohang_pop=0x7f03002a;
    public static final int dervice_acc_taxi=0x7f03002b;
    public static final int dialog_layout=0x7f03002c;
    public static final int diver_with_fill=0x7f03002d;
    public static final int diver_with_match=0x7f03002e;
    public static final int divider_height_one=0x7f03002f;
    public static final int divider_height_two=0x7f030030;
    public static final int double_list_select=0x7f030031;
    public static final int edit_popup=0x7f030032;
    public static final int enshrine_activity_list=0x7f030033;
    public static final int exce_dialog_layout=0x7f030034;
    public static final int feedback=0x7f030035;
    public static final int foot_title=0x7f030036;
    public static final int forget_pass_layout=0x7f030037;
    /**
     * frag_tab_main, frag_tab_more, frag_tab_nearby and frag_tab_personal take 0x7f030038 to
     * 0x7f03003b in name order. That order differs from the icon order in TabParentActivity, which
     * is main, nearby, personal, more.
     */
    public static final int frag_tab_main=0x7f030038;
    public static final int frag_tab_more=0x7f030039;
    public static final int frag_tab_nearby=0x7f03003a;
    public static final int frag_tab_personal=0x7f03003b;
    public static final int head=0x7f03003c;
    public static final int how_hsh=0x7f03003d;
    /**
     * Spelled detial, as are several names here. A reference must match the exact spelling, so
     * info_detail would not compile.
     */
    public static final int info_detial=0x7f03003e;
    public static final int info_list_item=0x7f03003f;
    public static final int item_autotext_dropdown=0x7f030040;
    public static final int item_baidu_public_list=0x7f030041;
    public static final int item_huiquan_pinjia=0x7f030042;
    public static final int item_juli=0x7f030043;
    /**
     * item_list_more (0x7f030044) and item_more (0x7f030045) are distinct neighbours, not two
     * names for one layout.
     */
    public static final int item_list_more=0x7f030044;
    public static final int item_more=0x7f030045;
    public static final int item_pop_juli=0x7f030046;
    public static final int item_reply_list=0x7f030047;
    public static final int item_select_pic_popup_window=0x7f030048;
    public static final int item_single_selecter=0x7f030049;
    /**
     * TabParentActivity inflates a layout by this name for every tab indicator. Its value
     * 0x7f03004a is position 74 in the list.
     */
    public static final int item_tabwidgt=0x7f03004a;
    public static final int line_list=0x7f03004b;
    public static final int list_item=0x7f03004c;
    public static final int listview_footer=0x7f03004d;
    public static final int loading_dialog=0x7f03004e;
    public static final int login_register_select_pic_popup_window=0x7f03004f;
    public static final int lyt_listview=0x7f030050;
    public static final int lyt_pingjia=0x7f030051;
    public static final int lyt_refresh=0x7f030052;
    public static final int main_title=0x7f030053;
    public static final int map_select_mylocation=0x7f030054;
    public static final int map_ser_layout=0x7f030055;
    public static final int mapdaohang=0x7f030056;
    public static final int mapview_popupoverlay=0x7f030057;
    public static final int more_activity=0x7f030058;
    public static final int more_list_item_c=0x7f030059;
    public static final int more_service=0x7f03005a;
    public static final int my_attention=0x7f03005b;
    public static final int my_complain=0x7f03005c;
    public static final int my_destionnation_listitem=0x7f03005d;
    /**
     * The same name, my_dialog, also appears in R$style with value 0x7f0c0017; the class qualifier
     * decides which one is meant.
     */
    public static final int my_dialog=0x7f03005e;
    public static final int my_dialog_msg_list_item=0x7f03005f;
    public static final int my_dilaog_msg_list=0x7f030060;
    public static final int my_integral=0x7f030061;
    public static final int my_integral_item=0x7f030062;
    public static final int my_integral_show=0x7f030063;
    public static final int my_webview=0x7f030064;
    /**
     * Written as one lowercase word with no separators; references must use this exact form.
     */
    public static final int mydiscountactivitypagerdetaillayout=0x7f030065;
    public static final int nearby_activity=0x7f030066;
    public static final int notifaction_item=0x7f030067;
    public static final int notifaction_list=0x7f030068;
    public static final int notifactiondetial_layout=0x7f030069;
    public static final int overlay=0x7f03006a;
    public static final int parlist_item=0x7f03006b;
    public static final int pass_manager=0x7f03006c;
    public static final int person_info_modify=0x7f03006d;
    public static final int pop_baidu_public=0x7f03006e;
    public static final int pop_single_list=0x7f03006f;
    public static final int popup_listview=0x7f030070;
    /**
     * preference is also a field of R$xml, with value 0x7f050000; the two differ in both class and
     * value.
     */
    public static final int preference=0x7f030071;
    public static final int preference_category=0x7f030072;
    public static final int psersonl_center=0x7f030073;
    public static final int qqconnectionlayout=0x7f030074;
    public static final int qu_juli_select_layout=0x7f030075;
    public static final int register=0x7f030076;
    /**
     * retrieve_password, retrieve_password2, retrieve_password3 and retrieve_password_copy hold
     * four consecutive values, 0x7f030077 to 0x7f03007a, each its own entry.
     */
    public static final int retrieve_password=0x7f030077;
    public static final int retrieve_password2=0x7f030078;
    public static final int retrieve_password3=0x7f030079;
    public static final int retrieve_password_copy=0x7f03007a;
    public static final int search_comm_lyt=0x7f03007b;
    public static final int setting=0x7f03007c;
    public static final int share_popmenu=0x7f03007d;
    public static final int show_image_zoom=0x7f03007e;
    public static final int slide_view_merge=0x7f03007f;
    public static final int sub_detial=0x7f030080;
    public static final int sublist_item=0x7f030081;
    public static final int subscribe_layout=0x7f030082;
    public static final int subscribe_list=0x7f030083;
    public static final int subser_listitem=0x7f030084;
    public static final int taxi_position_select=0x7f030085;
    public static final int tejia_gallery=0x7f030086;
    public static final int tejia_getsubscribe=0x7f030087;
    public static final int tejia_subdetiall=0x7f030088;
    public static final int test=0x7f030089;
    public static final int toolbar_row=0x7f03008a;
    public static final int update_credditcard=0x7f03008b;
    public static final int user_buss_jifen_list=0x7f03008c;
    public static final int user_con_jifen_item=0x7f03008d;
    public static final int user_login=0x7f03008e;
    public static final int validation=0x7f03008f;
    public static final int viewpager=0x7f030090;
    public static final int viewpager_item=0x7f030091;
    public static final int webview=0x7f030092;
    public static final int xinyong_pop=0x7f030093;
    /**
     * Last entry. 0x94 is 148, the zero-based position of the 149th name, so the table has 149
     * entries with no gaps.
     */
    public static final int zoom_gallery=0x7f030094;
}
