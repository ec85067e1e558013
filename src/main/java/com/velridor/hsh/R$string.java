/*
 * Int constants naming string resources. Names are listed alphabetically but the values do not
 * follow that order. The 76 entries use every value from 0x7f0b0000 to 0x7f0b004b exactly once, so
 * no two names share an id. The upper half 0x7f0b keeps them apart from the layout, raw, style and
 * xml tables.
 */
package com.velridor.hsh;

/**
 * Static final fields with literal values are compile-time constants. Other classes copy the
 * number when they are compiled, so they must be rebuilt to see a change.
 */
public final class R$string {
    /**
     * First by name yet valued 0x34. Sort order and value are unrelated here, so neighbouring
     * names say nothing about neighbouring ids.
     */
    public static final int aboun_pensor_list=0x7f0b0034;
    public static final int about_check_update=0x7f0b0033;
    public static final int about_feedback=0x7f0b0035;
    public static final int about_link=0x7f0b0032;
    public static final int about_my=0x7f0b0030;
    public static final int about_tell=0x7f0b0031;
    public static final int add_comment_pic=0x7f0b002f;
    public static final int all_data_loaded=0x7f0b0041;
    public static final int app_name=0x7f0b002e;
    public static final int beauty=0x7f0b0049;
    /**
     * cancel (0x7f0b0000) and cancle (0x7f0b0037) are two separate strings; a reference must use
     * the exact spelling it means.
     */
    public static final int cancel=0x7f0b0000;
    public static final int cancle=0x7f0b0037;
    public static final int cate=0x7f0b0044;
    public static final int douban=0x7f0b0021;
    public static final int dropbox=0x7f0b002b;
    public static final int email=0x7f0b001c;
    public static final int evernote=0x7f0b0023;
    public static final int facebook=0x7f0b0018;
    public static final int finish=0x7f0b0001;
    public static final int flickr=0x7f0b0029;
    public static final int foursquare=0x7f0b0026;
    /**
     * google_plus_client_inavailable (0x0f) and googleplus (0x25) are unrelated entries despite
     * their shared wording.
     */
    public static final int google_plus_client_inavailable=0x7f0b000f;
    public static final int googleplus=0x7f0b0025;
    public static final int grogshop=0x7f0b0048;
    /**
     * hshmain_location and hshmain_location_hengshui take the consecutive values 0x38 and 0x39 but
     * are independent strings.
     */
    public static final int hshmain_location=0x7f0b0038;
    public static final int hshmain_location_hengshui=0x7f0b0039;
    public static final int hshmain_login=0x7f0b003a;
    public static final int huiquan_pinlun_count=0x7f0b0043;
    public static final int huiquan_use_info=0x7f0b0042;
    public static final int image_desc=0x7f0b003b;
    public static final int information=0x7f0b004a;
    public static final int instagram=0x7f0b002d;
    public static final int instagram_client_inavailable=0x7f0b0012;
    /**
     * Mixed case among lowercase names. Java field names are case-sensitive, so isnewdatacurrent
     * would not match this field.
     */
    public static final int isNewDataCurrent=0x7f0b003d;
    public static final int kaixin=0x7f0b001b;
    public static final int linkedin=0x7f0b0024;
    public static final int list_friends=0x7f0b0009;
    public static final int load_ing=0x7f0b0040;
    public static final int location_city=0x7f0b003c;
    public static final int luck_joy=0x7f0b004b;
    public static final int movie=0x7f0b0045;
    public static final int multi_share=0x7f0b0005;
    public static final int neteasemicroblog=0x7f0b0020;
    public static final int pinterest=0x7f0b0028;
    public static final int pinterest_client_inavailable=0x7f0b0011;
    public static final int qq=0x7f0b0027;
    public static final int qq_client_inavailable=0x7f0b0010;
    public static final int qzone=0x7f0b0015;
    public static final int recreation=0x7f0b0046;
    public static final int renren=0x7f0b001a;
    public static final int reply=0x7f0b003e;
    public static final int select_one_plat_at_least=0x7f0b0008;
    public static final int service_for_life=0x7f0b0047;
    public static final int share=0x7f0b0004;
    public static final int share_canceled=0x7f0b0007;
    public static final int share_completed=0x7f0b0006;
    public static final int share_failed=0x7f0b000a;
    public static final int share_to=0x7f0b0003;
    public static final int sharing=0x7f0b0002;
    public static final int shortmessage=0x7f0b001d;
    public static final int sinaweibo=0x7f0b0013;
    public static final int sohumicroblog=0x7f0b001e;
    public static final int sohusuishenkan=0x7f0b001f;
    public static final int sure=0x7f0b0036;
    public static final int tencentweibo=0x7f0b0014;
    public static final int tumblr=0x7f0b002a;
    public static final int twitter=0x7f0b0019;
    public static final int vkontakte=0x7f0b002c;
    public static final int wait=0x7f0b003f;
    public static final int website=0x7f0b000c;
    public static final int wechat=0x7f0b0016;
    public static final int wechat_client_inavailable=0x7f0b000e;
    public static final int wechatmoments=0x7f0b0017;
    public static final int weibo_oauth_regiseter=0x7f0b000b;
    public static final int weibo_upload_content=0x7f0b000d;
    /**
     * Last by name, valued 0x22; the highest value, 0x4b, belongs to luck_joy.
     */
    public static final int youdao=0x7f0b0022;
}
