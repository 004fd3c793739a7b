/*
 * Holds public static final int constants in ASCII name order, so capitalized names come first. As
 * compile-time constants their values are copied into any class compiled against them, so a change
 * here only takes effect once those classes are recompiled.
 */
package cn.com.garbeNo;

public final class R$style {
    /**
     * AnimBottom is listed first yet has 2131296292, while AppBaseTheme, listed second, has
     * 2131296256, so name order does not predict the value.
     */
    public static final int AnimBottom = 2131296292;
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int black10Text = 2131296291;
    public static final int btn_common_blue = 2131296274;
    public static final int check_box_style = 2131296276;
    public static final int common_title_right_view = 2131296271;
    public static final int cp_Animation = 2131296258;
    public static final int cp_AnimationActivity = 2131296259;
    public static final int cpay_MyDialog = 2131296260;
    public static final int di_line_dark_black = 2131296267;
    /**
     * dialog sorts after di_line_dark_black because '_' comes before 'a' in ASCII.
     */
    public static final int dialog = 2131296277;
    public static final int home_text = 2131296278;
    public static final int home_text2 = 2131296279;
    public static final int iv_save_bank_icon = 2131296268;
    public static final int iv_save_down_arrows = 2131296269;
    public static final int left_text = 2131296286;
    public static final int left_text2 = 2131296287;
    public static final int ll_multi_line = 2131296283;
    public static final int ll_save_down_pull = 2131296270;
    public static final int ll_sigle_line = 2131296284;
    public static final int ll_strategy = 2131296280;
    public static final int open_account_btn = 2131296275;
    public static final int open_account_edittext = 2131296290;
    public static final int open_account_sipnner = 2131296288;
    public static final int open_account_sipnner2 = 2131296289;
    public static final int red_star = 2131296285;
    public static final int save_btn = 2131296266;
    public static final int save_confirm_left_text = 2131296263;
    public static final int save_left_text = 2131296262;
    public static final int save_ll = 2131296261;
    public static final int save_right_text = 2131296264;
    public static final int save_right_text_2 = 2131296265;
    public static final int tv1_strategy = 2131296281;
    public static final int tv2_strategy = 2131296282;
    public static final int tv_save_result = 2131296272;
    public static final int tv_save_result_bobbling_tip = 2131296273;
}
