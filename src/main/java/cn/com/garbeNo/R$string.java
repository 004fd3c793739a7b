/*
 * Holds only public static final int constants, listed in ASCII order of name, with no logic.
 * Because they are compile-time constants, classes compiled against them carry copies of the
 * values, so changing a value here has no effect on those classes until they are recompiled.
 * Numeric order does not follow name order: app_name is 2131230778 while action_settings, listed
 * first, is 2131230779.
 */
package cn.com.garbeNo;

public final class R$string {
    public static final int action_settings = 2131230779;
    public static final int address = 2131230820;
    public static final int app_name = 2131230778;
    public static final int back_to_home = 2131230843;
    public static final int bank_name = 2131230841;
    public static final int begin_income = 2131230847;
    /**
     * Names are referred to exactly as spelled here, as in cancle, so renaming a constant means
     * changing every reference to it.
     */
    public static final int cancle = 2131230783;
    public static final int change_done = 2131230795;
    public static final int change_lock = 2131230787;
    public static final int chanpin = 2131230826;
    /**
     * The cp_ constants are not numbered in name order. For example, cp_shanghu_name is 2131230720
     * and cp_shangpin_name is 2131230721, yet both are listed after cp_dingdan_money, which is
     * 2131230722.
     */
    public static final int cp_back2shanghu = 2131230737;
    public static final int cp_btn_submit = 2131230761;
    public static final int cp_cancel = 2131230736;
    public static final int cp_card_info = 2131230732;
    public static final int cp_card_number = 2131230733;
    public static final int cp_card_type_0 = 2131230759;
    public static final int cp_card_type_1 = 2131230760;
    public static final int cp_company_info = 2131230746;
    public static final int cp_cvn2_hint = 2131230764;
    public static final int cp_dingdan_money = 2131230722;
    public static final int cp_dingdan_number = 2131230744;
    public static final int cp_dingdan_time = 2131230745;
    public static final int cp_email = 2131230731;
    public static final int cp_email_hint = 2131230730;
    public static final int cp_et_idNo_hint = 2131230767;
    public static final int cp_et_idtype_hint = 2131230766;
    public static final int cp_et_name_hint = 2131230765;
    public static final int cp_et_pan_hint = 2131230768;
    public static final int cp_faile_reason = 2131230738;
    public static final int cp_loading = 2131230743;
    public static final int cp_money_unit = 2131230723;
    public static final int cp_name = 2131230724;
    public static final int cp_oauth_failed = 2131230739;
    public static final int cp_oauth_sucess = 2131230740;
    public static final int cp_ok = 2131230735;
    public static final int cp_password_hint = 2131230734;
    public static final int cp_pay_failed = 2131230741;
    public static final int cp_pay_sucess = 2131230742;
    public static final int cp_phone = 2131230729;
    public static final int cp_phone_hint = 2131230728;
    public static final int cp_reason_unknow = 2131230762;
    public static final int cp_shanghu_name = 2131230720;
    public static final int cp_shangpin_name = 2131230721;
    public static final int cp_shenfen_info = 2131230726;
    public static final int cp_shenfen_type = 2131230725;
    public static final int cp_sujestion = 2131230748;
    public static final int cp_sujestion_hint = 2131230756;
    public static final int cp_sujestion_hint_phone = 2131230758;
    public static final int cp_sujestion_info_1 = 2131230754;
    public static final int cp_sujestion_info_2 = 2131230755;
    public static final int cp_support_bank = 2131230747;
    public static final int cp_support_bank_info = 2131230757;
    public static final int cp_tel_1 = 2131230750;
    public static final int cp_tel_2 = 2131230751;
    public static final int cp_tel_2_1 = 2131230752;
    public static final int cp_tel_3 = 2131230753;
    public static final int cp_version_2 = 2131230749;
    public static final int cp_youxiaoqi_hint = 2131230763;
    public static final int cp_zhengjian_number = 2131230727;
    /**
     * The four cpay_keyboard values run 2131230769 to 2131230772 in the order clear, number,
     * letter, symbol, which differs from their listed order.
     */
    public static final int cpay_keyboard_clear = 2131230769;
    public static final int cpay_keyboard_letter = 2131230771;
    public static final int cpay_keyboard_number = 2131230770;
    public static final int cpay_keyboard_symbol = 2131230772;
    public static final int customer_service_phone = 2131230799;
    public static final int date_of_birth = 2131230817;
    public static final int ding_time = 2131230836;
    public static final int done = 2131230794;
    public static final int email = 2131230819;
    public static final int fene = 2131230825;
    public static final int forget_pwd = 2131230796;
    public static final int fund_name = 2131230838;
    public static final int heart = 2131230790;
    public static final int hello_world = 2131230780;
    public static final int id_card = 2131230815;
    public static final int id_card_invalid_date = 2131230816;
    public static final int income_tobank = 2131230848;
    public static final int info = 2131230792;
    public static final int input_pwd = 2131230798;
    public static final int jine = 2131230824;
    public static final int koukuan = 2131230835;
    public static final int lamb = 2131230788;
    public static final int leave_a_message_hint = 2131230802;
    public static final int lock = 2131230786;
    /**
     * The login constants are not numbered in name order: login is 2131230808, while
     * login_account_hint is 2131230803 and login_service_tel is 2131230809.
     */
    public static final int login = 2131230808;
    public static final int login_account_error_tip = 2131230804;
    public static final int login_account_hint = 2131230803;
    public static final int login_others = 2131230797;
    public static final int login_out = 2131230793;
    public static final int login_password_hint = 2131230805;
    public static final int login_remember_account = 2131230807;
    public static final int login_service_tel = 2131230809;
    public static final int login_verification_code_hint = 2131230806;
    public static final int message = 2131230789;
    public static final int message_notice = 2131230785;
    public static final int money_status = 2131230840;
    public static final int occupation = 2131230822;
    public static final int operation = 2131230827;
    public static final int order_time = 2131230837;
    public static final int phone_number = 2131230818;
    public static final int phone_or_email = 2131230801;
    public static final int pop_tips = 2131230845;
    public static final int postal_code = 2131230821;
    /**
     * The five pull labels run consecutively from 2131230773 to 2131230777, but
     * pull_to_refresh_pull_label, at 2131230773, sorts after pull_down_to_refresh_pull_label, at
     * 2131230774.
     */
    public static final int pull_down_to_refresh_pull_label = 2131230774;
    public static final int pull_to_refresh_pull_label = 2131230773;
    public static final int pull_to_refresh_refreshing_label = 2131230776;
    public static final int pull_to_refresh_release_label = 2131230775;
    public static final int pull_to_refresh_tap_label = 2131230777;
    public static final int real_name = 2131230814;
    public static final int save_fail = 2131230833;
    public static final int save_first = 2131230846;
    public static final int save_money = 2131230842;
    public static final int search = 2131230791;
    public static final int see_income_rule = 2131230844;
    public static final int set_done = 2131230834;
    /**
     * Like cancle above, set_passwrod must be referred to exactly as spelled.
     */
    public static final int set_passwrod = 2131230830;
    public static final int set_repassword = 2131230831;
    public static final int seven_date_income_desc = 2131230811;
    public static final int seven_date_income_desc2 = 2131230812;
    public static final int sex = 2131230813;
    public static final int shengri = 2131230828;
    public static final int sure = 2131230784;
    public static final int sure_submit = 2131230832;
    public static final int tips = 2131230782;
    public static final int title = 2131230781;
    public static final int trade_time = 2131230839;
    public static final int what_is_seven_date_income = 2131230810;
    public static final int xingming = 2131230823;
    public static final int xueli = 2131230829;
    public static final int your_name = 2131230800;
}
