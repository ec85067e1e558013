/*
 * Maps each drawable resource name to the int that Java code passes to Android calls such as
 * ImageView.setImageResource or Resources.getDrawable, which look the number up in the app's
 * packaged resource table. The class has no methods and no mutable state. It only groups static
 * final int constants, so there is no call order to keep. All 421 values share the upper half
 * 0x7f02, and their lower halves cover 0x0000 through 0x01a4 with no gap or repeat, so each name
 * owns exactly one slot. The fields are compile-time constants, so Java copies their values into
 * every class that reads them, and a changed value only takes effect where those readers are
 * recompiled.
 */
package com.velridor.hsh;

/**
 * Being final, the class cannot be subclassed to add or shadow entries. With no constructor
 * written, Java supplies a public no-argument one, but an instance holds nothing, so members are
 * read statically as R$drawable.name. The dollar sign is a legal identifier character and must
 * appear in every reference.
 */
public final class R$drawable {
    /**
     * The top byte 0x7f keeps every value below 0x80000000, so all constants are positive and none
     * is 0, which leaves 0 free as a "no drawable" marker. From here until blue, the n-th name
     * counted from zero gets 0x7f020000 + n. For example add_shape, the fifth name, is 0x7f020000
     * + 4 = 0x7f020004.
     */
    public static final int abs__ab_solid_light_holo = 0x7f020000;
    public static final int activity_dialog_style = 0x7f020001;
    public static final int activity_dialogc = 0x7f020002;
    public static final int add = 0x7f020003;
    public static final int add_shape = 0x7f020004;
    public static final int aichefuwu_select = 0x7f020005;
    public static final int already_instance = 0x7f020006;
    public static final int already_read = 0x7f020007;
    public static final int already_time = 0x7f020008;
    public static final int already_use = 0x7f020009;
    /**
     * A field named android is legal, but Java's obscuring rule reads a simple name as a variable
     * before a package. In code that statically imports these fields, a qualified name starting
     * with android. would therefore resolve against this int and fail to compile.
     */
    public static final int android = 0x7f02000a;
    public static final int app_arrow_down = 0x7f02000b;
    public static final int app_start_image = 0x7f02000c;
    public static final int area_andquyu_select = 0x7f02000d;
    public static final int arrow_down_expand = 0x7f02000e;
    public static final int auth_follow_cb_chd = 0x7f02000f;
    public static final int auth_follow_cb_unc = 0x7f020010;
    public static final int back_button = 0x7f020011;
    public static final int back_buttondown = 0x7f020012;
    public static final int back_select_c = 0x7f020013;
    public static final int banner = 0x7f020014;
    public static final int banner_dot = 0x7f020015;
    public static final int banner_shape = 0x7f020016;
    public static final int bar_code_center = 0x7f020017;
    public static final int bar_code_center_grey = 0x7f020018;
    public static final int bar_code_four_corner = 0x7f020019;
    public static final int bar_code_four_corner_grey = 0x7f02001a;
    public static final int bar_code_round = 0x7f02001b;
    public static final int bar_code_round_grey = 0x7f02001c;
    public static final int beauty_false = 0x7f02001d;
    public static final int beauty_true = 0x7f02001e;
    public static final int bg_login = 0x7f02001f;
    /**
     * bg_orange_normal and bg_orange_pressed hold adjacent ids, 0x7f020020 and 0x7f020021, only
     * because their names sort next to each other. Nothing in this class links the two, so any
     * pairing has to be kept by the code that refers to them.
     */
    public static final int bg_orange_normal = 0x7f020020;
    public static final int bg_orange_pressed = 0x7f020021;
    public static final int bg_settings_drag_off = 0x7f020022;
    public static final int bg_settings_drag_on = 0x7f020023;
    public static final int bianmin_select = 0x7f020024;
    public static final int bindphone = 0x7f020025;
    public static final int bingguanzhusu_select = 0x7f020026;
    public static final int bkg_switch = 0x7f020027;
    /**
     * blue breaks the sequence. It is listed between bkg_switch (0x7f020027) and bluearrow
     * (0x7f020028), yet it holds 0x7f0201a4, one past zixun_icon's 0x7f0201a3 and the largest
     * value here. Listing order therefore does not predict values, so never derive an id by adding
     * an offset to a neighbour's number.
     */
    public static final int blue = 0x7f0201a4;
    public static final int bluearrow = 0x7f020028;
    public static final int bt_bg1 = 0x7f020029;
    public static final int bt_click = 0x7f02002a;
    public static final int btn_back_nor = 0x7f02002b;
    public static final int btn_bg = 0x7f02002c;
    /**
     * In the buslocation and mylocation pairs the pressed form sorts first, because 'p' precedes
     * 'u'. So btn_buslocation_pressed is 0x7f02002d and btn_buslocation_unpressed is 0x7f02002e.
     * This is the reverse of the _normal/_pressed pairs, where the normal form is the lower id.
     */
    public static final int btn_buslocation_pressed = 0x7f02002d;
    public static final int btn_buslocation_unpressed = 0x7f02002e;
    public static final int btn_camera_cancel_scan = 0x7f02002f;
    public static final int btn_cancel_back = 0x7f020030;
    public static final int btn_mylocation_pressed = 0x7f020031;
    public static final int btn_mylocation_unpressed = 0x7f020032;
    public static final int btn_next_node_normal = 0x7f020033;
    public static final int btn_next_node_pressed = 0x7f020034;
    public static final int btn_prev_node_normal = 0x7f020035;
    public static final int btn_prev_node_pressed = 0x7f020036;
    public static final int btn_radio_off_holo_light = 0x7f020037;
    public static final int btn_radio_on_holo_light = 0x7f020038;
    public static final int btn_red_selector = 0x7f020039;
    public static final int btn_slip = 0x7f02003a;
    public static final int btn_style_alert_dialog_button_pressed = 0x7f02003b;
    public static final int btn_style_one_focused = 0x7f02003c;
    public static final int btn_style_two_focused = 0x7f02003d;
    public static final int btn_style_two_normal = 0x7f02003e;
    public static final int bus_location = 0x7f02003f;
    public static final int button_bg_gray = 0x7f020040;
    public static final int camera = 0x7f020041;
    public static final int canyinmeishi_select = 0x7f020042;
    public static final int car_false = 0x7f020043;
    public static final int car_true = 0x7f020044;
    public static final int center_photo = 0x7f020045;
    public static final int channel_bingguanzhusu_normal = 0x7f020046;
    public static final int channel_bingguanzhusu_press = 0x7f020047;
    public static final int channel_canyingmeishi_normal = 0x7f020048;
    public static final int channel_canyingmeishi_press = 0x7f020049;
    public static final int channel_more_normal = 0x7f02004a;
    public static final int channel_more_press = 0x7f02004b;
    public static final int checkbox_selector = 0x7f02004c;
    public static final int choujiang_icon = 0x7f02004d;
    public static final int dachefuwu_select = 0x7f02004e;
    public static final int daohangxianlu = 0x7f02004f;
    /**
     * Apart from blue, each value follows its name's sorted position in this list. So the number
     * alone cannot be relied on to keep pointing at the same drawable once the set of names
     * changes. A number kept outside the running app, for example in saved settings, can end up
     * naming a different image. Refer to drawables through these fields rather than through copied
     * literals.
     */
    public static final int default_ptr_drawable = 0x7f020050;
    public static final int default_ptr_drawable_xiao = 0x7f020051;
    public static final int del_icon_normal = 0x7f020052;
    public static final int demo_back_select = 0x7f020053;
    public static final int demo_bingguan = 0x7f020054;
    public static final int demo_bingguan_on = 0x7f020055;
    public static final int demo_bingguan_select = 0x7f020056;
    public static final int demo_jiache_select = 0x7f020057;
    public static final int demo_jiayou_select = 0x7f020058;
    public static final int demo_meishi = 0x7f020059;
    public static final int demo_meishi_on = 0x7f02005a;
    public static final int demo_meishi_select = 0x7f02005b;
    public static final int demo_moreserver = 0x7f02005c;
    public static final int demo_moreserver_on = 0x7f02005d;
    public static final int demo_moreserver_select = 0x7f02005e;
    public static final int demo_supermarket_select = 0x7f02005f;
    public static final int demo_tejia = 0x7f020060;
    public static final int demo_tejia_on = 0x7f020061;
    public static final int demo_tejia_select = 0x7f020062;
    public static final int demo_yule = 0x7f020063;
    public static final int demo_yule_on = 0x7f020064;
    public static final int demo_yule_select = 0x7f020065;
    public static final int destination_bg = 0x7f020066;
    public static final int dialog_btn_select_c = 0x7f020067;
    public static final int dianying = 0x7f020068;
    public static final int dianying_bg_selector = 0x7f020069;
    public static final int dianying_icon = 0x7f02006a;
    public static final int dianyingover = 0x7f02006b;
    public static final int div_line = 0x7f02006c;
    public static final int dot = 0x7f02006d;
    public static final int dot_gray = 0x7f02006e;
    public static final int dot_none = 0x7f02006f;
    public static final int dot_selected = 0x7f020070;
    public static final int dot_white = 0x7f020071;
    public static final int double_arrow = 0x7f020072;
    public static final int down_select = 0x7f020073;
    public static final int download_cancel_icon = 0x7f020074;
    public static final int drawable_mybtn = 0x7f020075;
    public static final int ebus_select = 0x7f020076;
    public static final int ebus_select_pass = 0x7f020077;
    public static final int edit_person = 0x7f020078;
    public static final int edittext_back = 0x7f020079;
    public static final int exchange = 0x7f02007a;
    public static final int filter_action_btn_selected = 0x7f02007b;
    public static final int frame_button_p = 0x7f02007c;
    public static final int g1 = 0x7f02007d;
    public static final int g2 = 0x7f02007e;
    public static final int g3 = 0x7f02007f;
    public static final int g4 = 0x7f020080;
    public static final int g5 = 0x7f020081;
    public static final int g6 = 0x7f020082;
    public static final int getqrcode = 0x7f020083;
    public static final int gray_point = 0x7f020084;
    public static final int guanzhu_nor = 0x7f020085;
    public static final int guanzhu_pass = 0x7f020086;
    public static final int holder_bg = 0x7f020087;
    public static final int hot_tuan_icon = 0x7f020088;
    public static final int hotel_icon = 0x7f020089;
    public static final int house_false = 0x7f02008a;
    public static final int house_true = 0x7f02008b;
    public static final int hsh_map_nor = 0x7f02008c;
    public static final int hsh_map_pass = 0x7f02008d;
    public static final int hsh_map_select = 0x7f02008e;
    public static final int huibi = 0x7f02008f;
    public static final int huiquan_list_select = 0x7f020090;
    public static final int huoquyouhui_shape = 0x7f020091;
    public static final int ic_action_no_enshrine = 0x7f020092;
    public static final int ic_action_ok_enshrine = 0x7f020093;
    public static final int ic_action_share_normal = 0x7f020094;
    public static final int ic_activity = 0x7f020095;
    public static final int ic_back = 0x7f020096;
    public static final int ic_back_pressed = 0x7f020097;
    public static final int ic_error = 0x7f020098;
    public static final int ic_goumai = 0x7f020099;
    public static final int ic_image = 0x7f02009a;
    public static final int ic_launcher = 0x7f02009b;
    public static final int ic_menu = 0x7f02009c;
    public static final int ic_preference_normal = 0x7f02009d;
    public static final int ic_preference_normal_pressed = 0x7f02009e;
    public static final int ic_sub_review_rating_star_off = 0x7f02009f;
    public static final int ic_sub_review_rating_star_on = 0x7f0200a0;
    public static final int ic_user_level_line = 0x7f0200a1;
    public static final int ic_youhui = 0x7f0200a2;
    public static final int icon_1_c = 0x7f0200a3;
    public static final int icon_address_b2c = 0x7f0200a4;
    public static final int icon_bg_btn_nor = 0x7f0200a5;
    public static final int icon_bg_btn_pressed = 0x7f0200a6;
    public static final int icon_massage = 0x7f0200a7;
    public static final int icon_my_place = 0x7f0200a8;
    public static final int icon_pinlun_select = 0x7f0200a9;
    public static final int icon_taxi_info = 0x7f0200aa;
    public static final int icon_tel_select = 0x7f0200ab;
    public static final int icon_tousu_select = 0x7f0200ac;
    public static final int ie = 0x7f0200ad;
    public static final int img_cancel = 0x7f0200ae;
    public static final int index_x = 0x7f0200af;
    public static final int input_bg = 0x7f0200b0;
    public static final int item_select_checked = 0x7f0200b1;
    public static final int item_select_unchecked = 0x7f0200b2;
    public static final int jian_shape = 0x7f0200b3;
    public static final int jiantou = 0x7f0200b4;
    public static final int jiaoche = 0x7f0200b5;
    public static final int jiaocheover = 0x7f0200b6;
    public static final int jifen = 0x7f0200b7;
    public static final int jifen_huidou = 0x7f0200b8;
    public static final int jiuba = 0x7f0200b9;
    public static final int jiubaover = 0x7f0200ba;
    public static final int jiudian_bg_selector = 0x7f0200bb;
    public static final int ktv1 = 0x7f0200bc;
    public static final int ktv1over = 0x7f0200bd;
    public static final int kulian = 0x7f0200be;
    public static final int liren_bg_selector = 0x7f0200bf;
    public static final int liren_icon = 0x7f0200c0;
    public static final int list_item_70 = 0x7f0200c1;
    public static final int list_item_70_no = 0x7f0200c2;
    public static final int list_select = 0x7f0200c3;
    public static final int list_selected = 0x7f0200c4;
    public static final int listisnull = 0x7f0200c5;
    public static final int listisnull_two = 0x7f0200c6;
    public static final int listitem_divide = 0x7f0200c7;
    public static final int listpositiontitle = 0x7f0200c8;
    /**
     * Names sort as strings, so loading_01 through loading_07 (0x7f0200cd to 0x7f0200d3) fall
     * between loading_0 at 0x7f0200cc and loading_1 at 0x7f0200d4. Adding 7 to loading_01
     * therefore lands on loading_1, not on an eighth two-digit frame. Pick these frames by name
     * rather than by counting from one id.
     */
    public static final int load1 = 0x7f0200c9;
    public static final int load2 = 0x7f0200ca;
    public static final int load_refresh_start = 0x7f0200cb;
    public static final int loading_0 = 0x7f0200cc;
    public static final int loading_01 = 0x7f0200cd;
    public static final int loading_02 = 0x7f0200ce;
    public static final int loading_03 = 0x7f0200cf;
    public static final int loading_04 = 0x7f0200d0;
    public static final int loading_05 = 0x7f0200d1;
    public static final int loading_06 = 0x7f0200d2;
    public static final int loading_07 = 0x7f0200d3;
    /**
     * loading_1 through loading_7 occupy 0x7f0200d4 to 0x7f0200da. loading_1 + 6 reaches
     * loading_7, and one step more gives 0x7f0200db, which is login_button_select_c, not another
     * loading frame.
     */
    public static final int loading_1 = 0x7f0200d4;
    public static final int loading_2 = 0x7f0200d5;
    public static final int loading_3 = 0x7f0200d6;
    public static final int loading_4 = 0x7f0200d7;
    public static final int loading_5 = 0x7f0200d8;
    public static final int loading_6 = 0x7f0200d9;
    public static final int loading_7 = 0x7f0200da;
    public static final int login_button_select_c = 0x7f0200db;
    public static final int login_select = 0x7f0200dc;
    public static final int logo = 0x7f0200dd;
    public static final int logo_qzone = 0x7f0200de;
    public static final int logo_sinaweibo = 0x7f0200df;
    public static final int logo_tencentweibo = 0x7f0200e0;
    public static final int logo_wechat = 0x7f0200e1;
    public static final int logo_wechatmoments = 0x7f0200e2;
    public static final int logopic = 0x7f0200e3;
    public static final int lvyoufuwu_select = 0x7f0200e4;
    public static final int main_index_deal_normal = 0x7f0200e5;
    public static final int main_index_deal_pressed = 0x7f0200e6;
    public static final int main_index_my_normal = 0x7f0200e7;
    public static final int main_index_my_pressed = 0x7f0200e8;
    public static final int main_index_nearby_normal = 0x7f0200e9;
    public static final int main_index_nearby_pressed = 0x7f0200ea;
    public static final int main_index_setting_normal = 0x7f0200eb;
    public static final int main_index_setting_pressed = 0x7f0200ec;
    public static final int main_item_select = 0x7f0200ed;
    public static final int main_map_icon_route_normal = 0x7f0200ee;
    public static final int main_map_icon_route_pressed = 0x7f0200ef;
    public static final int main_map_icon_search_normal = 0x7f0200f0;
    public static final int map_marker_biz = 0x7f0200f1;
    public static final int map_star_off = 0x7f0200f2;
    public static final int map_star_on = 0x7f0200f3;
    public static final int marker1 = 0x7f0200f4;
    public static final int marker2 = 0x7f0200f5;
    public static final int marker3 = 0x7f0200f6;
    public static final int meishi_bg_select = 0x7f0200f7;
    public static final int meishi_icon = 0x7f0200f8;
    public static final int menu_bg = 0x7f0200f9;
    public static final int menu_bg_select = 0x7f0200fa;
    public static final int menu_bgaout_select = 0x7f0200fb;
    public static final int menu_bgcollact_select = 0x7f0200fc;
    public static final int menu_bghowhsh_select = 0x7f0200fd;
    public static final int merchant_icon = 0x7f0200fe;
    public static final int mm_submenu = 0x7f0200ff;
    public static final int mm_submenu_normal = 0x7f020100;
    public static final int mm_submenu_pressed = 0x7f020101;
    public static final int mode_driving_off = 0x7f020102;
    public static final int mode_driving_on = 0x7f020103;
    public static final int mode_transit_off = 0x7f020104;
    public static final int mode_transit_on = 0x7f020105;
    public static final int mode_walk_off = 0x7f020106;
    public static final int mode_walk_on = 0x7f020107;
    public static final int more_select = 0x7f020108;
    public static final int my_checkbox = 0x7f020109;
    public static final int my_clare = 0x7f02010a;
    public static final int my_dialywork_photo = 0x7f02010b;
    public static final int my_guanzhu = 0x7f02010c;
    public static final int my_huquan = 0x7f02010d;
    public static final int my_notifaction = 0x7f02010e;
    public static final int my_passmanager = 0x7f02010f;
    public static final int my_ratingbar = 0x7f020110;
    public static final int my_ratingbar_new = 0x7f020111;
    public static final int my_saoyisao = 0x7f020112;
    public static final int my_xinyongka = 0x7f020113;
    public static final int my_zhuxiao = 0x7f020114;
    public static final int mypinglun = 0x7f020115;
    public static final int nav_route_result_end_point = 0x7f020116;
    public static final int nav_route_result_start_point = 0x7f020117;
    public static final int new_notifaction = 0x7f020118;
    public static final int no_img = 0x7f020119;
    public static final int no_instance = 0x7f02011a;
    public static final int no_order = 0x7f02011b;
    public static final int no_use = 0x7f02011c;
    public static final int noti_nor_item = 0x7f02011d;
    public static final int noti_select = 0x7f02011e;
    public static final int pic = 0x7f02011f;
    public static final int pic_parss = 0x7f020120;
    public static final int pic_sel = 0x7f020121;
    public static final int picture = 0x7f020122;
    public static final int pin = 0x7f020123;
    public static final int pinglun_nor = 0x7f020124;
    public static final int pinglun_pass = 0x7f020125;
    public static final int preference_first_item = 0x7f020126;
    public static final int preference_item = 0x7f020127;
    public static final int preference_last_item = 0x7f020128;
    public static final int progressbar = 0x7f020129;
    public static final int pserson_conter_select = 0x7f02012a;
    public static final int qixiu = 0x7f02012b;
    public static final int qixiuover = 0x7f02012c;
    public static final int qq_login = 0x7f02012d;
    public static final int right = 0x7f02012e;
    public static final int right_saixuan_selector = 0x7f02012f;
    public static final int rightbt_click = 0x7f020130;
    public static final int rightbt_clickc = 0x7f020131;
    public static final int rightbt_clicked = 0x7f020132;
    /**
     * The nine round_backgroud base names and their _pressed forms fill 18 consecutive ids,
     * 0x7f020133 through 0x7f020144, with each _pressed form one above its base. Field names must
     * be matched character for character, so a reference that spells backgroud any other way will
     * not compile.
     */
    public static final int round_backgroud_dianying = 0x7f020133;
    public static final int round_backgroud_dianying_pressed = 0x7f020134;
    public static final int round_backgroud_hot = 0x7f020135;
    public static final int round_backgroud_hot_pressed = 0x7f020136;
    public static final int round_backgroud_jiudian = 0x7f020137;
    public static final int round_backgroud_jiudian_pressed = 0x7f020138;
    public static final int round_backgroud_liren = 0x7f020139;
    public static final int round_backgroud_liren_pressed = 0x7f02013a;
    public static final int round_backgroud_meishi = 0x7f02013b;
    public static final int round_backgroud_meishi_pressed = 0x7f02013c;
    public static final int round_backgroud_shenghuo = 0x7f02013d;
    public static final int round_backgroud_shenghuo_pressed = 0x7f02013e;
    public static final int round_backgroud_yaojiang = 0x7f02013f;
    public static final int round_backgroud_yaojiang_pressed = 0x7f020140;
    public static final int round_backgroud_yule = 0x7f020141;
    public static final int round_backgroud_yule_pressed = 0x7f020142;
    public static final int round_backgroud_zixun = 0x7f020143;
    public static final int round_backgroud_zixun_pressed = 0x7f020144;
    public static final int route_icon = 0x7f020145;
    public static final int search_ico = 0x7f020146;
    public static final int select_bg_qu_juli = 0x7f020147;
    public static final int selected_bg = 0x7f020148;
    public static final int selector_bg_guanzhu = 0x7f020149;
    /**
     * The eleven selector_ names run from 0x7f020149 to 0x7f020153. seletor_tejia follows at
     * 0x7f020154 because its fifth letter 't' sorts after the 'c' in selector. Its spelling has to
     * be used exactly as written.
     */
    public static final int selector_btn_bg = 0x7f02014a;
    public static final int selector_buslocation = 0x7f02014b;
    public static final int selector_center_btn = 0x7f02014c;
    public static final int selector_dialog_btn = 0x7f02014d;
    public static final int selector_dialog_btnr = 0x7f02014e;
    public static final int selector_exchange = 0x7f02014f;
    public static final int selector_huodong_sh_color = 0x7f020150;
    public static final int selector_mylocation = 0x7f020151;
    public static final int selector_right_tv_color = 0x7f020152;
    public static final int selector_submenu = 0x7f020153;
    public static final int seletor_tejia = 0x7f020154;
    public static final int send_music_thumb_backup = 0x7f020155;
    public static final int setbar_bg = 0x7f020156;
    public static final int shap_mybtn_normal = 0x7f020157;
    public static final int shap_mybtn_pressed = 0x7f020158;
    public static final int shape_autotext_dropdown = 0x7f020159;
    public static final int shape_autotext_line = 0x7f02015a;
    public static final int shape_bg = 0x7f02015b;
    public static final int shape_bg_huise = 0x7f02015c;
    public static final int shape_bg_new = 0x7f02015d;
    public static final int shape_bg_pinglun = 0x7f02015e;
    public static final int shape_center_bg = 0x7f02015f;
    public static final int shape_dialogbtn_off = 0x7f020160;
    public static final int shape_dialogbtn_offr = 0x7f020161;
    public static final int shape_dialogbtn_on = 0x7f020162;
    public static final int shape_dialogbtn_onr = 0x7f020163;
    public static final int shape_item_bg = 0x7f020164;
    public static final int shape_item_bg_pressed = 0x7f020165;
    public static final int shape_item_center_bg = 0x7f020166;
    public static final int shape_item_center_bg_press = 0x7f020167;
    public static final int shape_item_end_bg = 0x7f020168;
    public static final int shape_item_end_bg_press = 0x7f020169;
    public static final int shape_item_first_bg = 0x7f02016a;
    public static final int shape_item_first_bg_press = 0x7f02016b;
    public static final int shape_line = 0x7f02016c;
    public static final int share_tb_back = 0x7f02016d;
    public static final int share_vp_back = 0x7f02016e;
    public static final int shenghuo_bg_selector = 0x7f02016f;
    public static final int shenghuo_icon = 0x7f020170;
    public static final int shishangouwu_select = 0x7f020171;
    public static final int shoppingt_false = 0x7f020172;
    public static final int shoppingt_true = 0x7f020173;
    public static final int smallcanyin = 0x7f020174;
    public static final int smallcoffece = 0x7f020175;
    public static final int smalldache = 0x7f020176;
    public static final int smalldianying = 0x7f020177;
    public static final int smallfang = 0x7f020178;
    public static final int smalljiuba = 0x7f020179;
    public static final int smallktv = 0x7f02017a;
    public static final int smallqixiu = 0x7f02017b;
    public static final int ssdk_auth_title_back = 0x7f02017c;
    public static final int ssdk_back_arr = 0x7f02017d;
    public static final int ssdk_title_div = 0x7f02017e;
    public static final int subtract = 0x7f02017f;
    public static final int supermark = 0x7f020180;
    public static final int supermarkpass = 0x7f020181;
    public static final int tejia_loading = 0x7f020182;
    public static final int tejia_nomal = 0x7f020183;
    public static final int tejia_pressed = 0x7f020184;
    public static final int tel = 0x7f020185;
    public static final int tel_nor = 0x7f020186;
    public static final int tel_pass = 0x7f020187;
    public static final int test_selector_buttom_main = 0x7f020188;
    public static final int test_selector_buttom_more = 0x7f020189;
    public static final int test_selector_buttom_nearby = 0x7f02018a;
    public static final int test_selector_buttom_personal = 0x7f02018b;
    public static final int time1 = 0x7f02018c;
    public static final int time2 = 0x7f02018d;
    public static final int time3 = 0x7f02018e;
    public static final int timebg = 0x7f02018f;
    public static final int title_back = 0x7f020190;
    public static final int title_shadow = 0x7f020191;
    public static final int topbg = 0x7f020192;
    /**
     * In off/on and false/true pairs here, the off or false form is one below its partner because
     * 'f' sorts before 'n' and 't'. Examples are torch_off at 0x7f020193 and torch_on at
     * 0x7f020194, or car_false at 0x7f020043 and car_true at 0x7f020044. That spacing comes from
     * spelling alone, not from any declared link.
     */
    public static final int torch_off = 0x7f020193;
    public static final int torch_on = 0x7f020194;
    public static final int tousu_nor = 0x7f020195;
    public static final int tousu_pass = 0x7f020196;
    public static final int up_select = 0x7f020197;
    public static final int vip = 0x7f020198;
    public static final int weibo_login = 0x7f020199;
    public static final int weixin_icon = 0x7f02019a;
    public static final int white_point = 0x7f02019b;
    public static final int xiuxiangyule_select = 0x7f02019c;
    public static final int yaojjiang_bg_selector = 0x7f02019d;
    public static final int yinyongka_head = 0x7f02019e;
    public static final int yule_bg_selector = 0x7f02019f;
    public static final int yule_icon = 0x7f0201a0;
    public static final int yuying = 0x7f0201a1;
    public static final int zixun_bg_selector = 0x7f0201a2;
    /**
     * zixun_icon closes the alphabetical run at lower half 0x01a3, which is 419. That run
     * therefore holds 420 names, indices 0 to 419. blue at index 420 brings the total to the 421
     * constants declared in this class.
     */
    public static final int zixun_icon = 0x7f0201a3;
}
