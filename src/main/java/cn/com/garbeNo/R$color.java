/*
 * Maps each color name to its resource id; the id is turned into an actual color value only at run
 * time through the app's Resources. All 36 ids share the 0x7f07 prefix, and their low bits run
 * 0x00 to 0x23 with no gap or repeat. They are ordered by entry index, not by the alphabetical
 * order of the fields.
 */
package cn.com.garbeNo;

/**
 * Every field is a static final int, so any class that reads one has the number copied into it at
 * compile time, and a changed value reaches callers only after they are recompiled.
 */
public final class R$color {
    /**
     * alpha_orange is entry 8 (0x7f070008), not entry 0. The low 16 bits give the table position,
     * so neighbours in this alphabetical list can sit far apart in the table; cp_light_white
     * further down holds entry 0.
     */
    public static final int alpha_orange = 0x7f070008;
    public static final int alpha_white = 0x7f070003;
    public static final int bg_blue_btn = 0x7f070020;
    public static final int bg_btn_gray = 0x7f070023;
    public static final int bg_gray = 0x7f07000d;
    public static final int bg_gray_line = 0x7f070009;
    public static final int bg_layout_gray = 0x7f070022;
    public static final int bg_pink = 0x7f070021;
    public static final int black = 0x7f070004;
    public static final int black_dark = 0x7f07000f;
    public static final int blue_alert_btn = 0x7f07001a;
    public static final int blue_font = 0x7f07001c;
    public static final int blue_line = 0x7f07001d;
    public static final int blue_product = 0x7f070013;
    public static final int blue_product_text = 0x7f070014;
    public static final int blue_status = 0x7f07000a;
    public static final int cp_light_white = 0x7f070000;
    public static final int cp_red = 0x7f070001;
    public static final int gray = 0x7f070015;
    public static final int gray_chart = 0x7f070017;
    public static final int gray_home = 0x7f070018;
    public static final int gray_readed = 0x7f07001b;
    public static final int gray_tips = 0x7f07000e;
    public static final int green_status = 0x7f07000b;
    public static final int green_success = 0x7f070011;
    public static final int home_gray_text = 0x7f070010;
    public static final int hyperlink = 0x7f070016;
    public static final int layout_bg = 0x7f07001e;
    public static final int line_orange = 0x7f070007;
    public static final int orange = 0x7f070006;
    public static final int red_fail = 0x7f070012;
    public static final int red_home = 0x7f070019;
    public static final int red_status = 0x7f07000c;
    public static final int save_gray = 0x7f07001f;
    public static final int transparent = 0x7f070005;
    public static final int white = 0x7f070002;
}
