/*
 * Lists the ids of all 96 layout resources, the XML view trees that screens, list rows and dialogs
 * are inflated from. Every id starts with 0x7f03, and the low bits run 0x00 to 0x5f in the same
 * alphabetical order as the fields, so each id is exactly one more than the field above it.
 */
package cn.com.garbeNo;

/**
 * Values are compile-time constants, so a class that uses one holds its own copy of the number;
 * editing an id here does not change callers that are already compiled.
 */
public final class R$layout {
    /**
     * Entry 0 of the layout type (0x7f030000). An id like this is what inflation calls such as
     * setContentView or LayoutInflater.inflate take, and Resources throws
     * Resources.NotFoundException when the table has no matching entry.
     */
    public static final int activity_dividends = 0x7f030000;
    public static final int activity_dividends_modify = 0x7f030001;
    public static final int activity_dividends_result = 0x7f030002;
    public static final int activity_hello = 0x7f030003;
    public static final int activity_home = 0x7f030004;
    public static final int activity_home1 = 0x7f030005;
    public static final int activity_home2 = 0x7f030006;
    public static final int activity_login = 0x7f030007;
    public static final int activity_login_pwd = 0x7f030008;
    public static final int activity_more = 0x7f030009;
    public static final int activity_more_lamb = 0x7f03000a;
    public static final int activity_more_lamb_detail = 0x7f03000b;
    public static final int activity_more_lamb_detail_special = 0x7f03000c;
    public static final int activity_more_lock = 0x7f03000d;
    public static final int activity_more_lock_pwd = 0x7f03000e;
    /**
     * step1 and step2 take entries 0x0f and 0x10; they are next to each other only because their
     * names sort together, and the numbering says nothing about the order of the screens.
     */
    public static final int activity_more_lock_pwd_step1 = 0x7f03000f;
    public static final int activity_more_lock_pwd_step2 = 0x7f030010;
    public static final int activity_more_message = 0x7f030011;
    public static final int activity_more_notice = 0x7f030012;
    public static final int activity_myassets = 0x7f030013;
    public static final int activity_myassets_detail = 0x7f030014;
    public static final int activity_myassets_detail_cion = 0x7f030015;
    public static final int activity_myassets_info = 0x7f030016;
    /**
     * The three open_account layouts take entries 0x17, 0x18 and 0x19. The digit at the end of
     * each name is unrelated to its entry number.
     */
    public static final int activity_open_account1 = 0x7f030017;
    public static final int activity_open_account2 = 0x7f030018;
    public static final int activity_open_account3 = 0x7f030019;
    public static final int activity_open_account_agreement = 0x7f03001a;
    public static final int activity_personal_center = 0x7f03001b;
    public static final int activity_personal_center_add_bankcard = 0x7f03001c;
    public static final int activity_personal_center_info = 0x7f03001d;
    public static final int activity_personal_center_modify_bankcard = 0x7f03001e;
    public static final int activity_personal_center_mybankcard = 0x7f03001f;
    public static final int activity_personal_center_pwdmanage = 0x7f030020;
    public static final int activity_personal_center_risk_evaluating = 0x7f030021;
    public static final int activity_personal_center_setting = 0x7f030022;
    public static final int activity_personal_center_setting_detail = 0x7f030023;
    public static final int activity_product = 0x7f030024;
    /**
     * activity_product_detail (0x25) and item_product_detail (0x4c) are separate entries, even
     * though their names differ only in the prefix.
     */
    public static final int activity_product_detail = 0x7f030025;
    public static final int activity_query_detail = 0x7f030026;
    public static final int activity_save = 0x7f030027;
    public static final int activity_save_confirm = 0x7f030028;
    public static final int activity_save_result_fail = 0x7f030029;
    public static final int activity_save_result_success = 0x7f03002a;
    public static final int activity_save_result_success_manual_more_info = 0x7f03002b;
    public static final int activity_save_result_success_manual_more_info2 = 0x7f03002c;
    public static final int activity_sell_out = 0x7f03002d;
    public static final int activity_sell_out_sure = 0x7f03002e;
    public static final int activity_sell_result = 0x7f03002f;
    public static final int activity_sell_result_fail = 0x7f030030;
    public static final int activity_sell_result_success = 0x7f030031;
    public static final int activity_sub_purchase = 0x7f030032;
    public static final int activity_sub_purchase_confirm = 0x7f030033;
    public static final int activity_sub_purchase_result = 0x7f030034;
    public static final int activity_trade_query = 0x7f030035;
    public static final int chinapay_bank_item = 0x7f030036;
    public static final int chinapay_help_main = 0x7f030037;
    public static final int chinapay_info_main = 0x7f030038;
    public static final int chinapay_keyboard_dialog = 0x7f030039;
    public static final int chinapay_keyboard_letter = 0x7f03003a;
    public static final int chinapay_keyboard_num = 0x7f03003b;
    public static final int chinapay_keyboard_symbol = 0x7f03003c;
    public static final int chinapay_main = 0x7f03003d;
    public static final int chinapay_result_info = 0x7f03003e;
    public static final int chinapay_sujestion_info = 0x7f03003f;
    public static final int chinapay_sustainbanklist = 0x7f030040;
    /**
     * From here the alphabetical order continues through footer, item, merge and pull_to_refresh
     * names. Entries keep increasing by one, for example footer_myassets_detail at 0x41 followed
     * by fund_rate at 0x42.
     */
    public static final int footer_myassets_detail = 0x7f030041;
    public static final int fund_rate = 0x7f030042;
    public static final int item_more_lamb = 0x7f030043;
    public static final int item_more_notice = 0x7f030044;
    public static final int item_myassets = 0x7f030045;
    public static final int item_myassets_detail = 0x7f030046;
    public static final int item_personal_center_my_bank_card = 0x7f030047;
    public static final int item_personal_center_risk = 0x7f030048;
    public static final int item_personal_center_setting = 0x7f030049;
    public static final int item_product_center_details_chart = 0x7f03004a;
    public static final int item_product_center_details_chart_new = 0x7f03004b;
    public static final int item_product_detail = 0x7f03004c;
    public static final int item_product_title = 0x7f03004d;
    public static final int item_query = 0x7f03004e;
    public static final int item_query_new = 0x7f03004f;
    public static final int item_risk_title = 0x7f030050;
    public static final int merge_tip = 0x7f030051;
    public static final int merge_title_bar = 0x7f030052;
    /**
     * The two spinner-item ids, 0x53 and 0x54, differ only by the trailing digit in the name. A
     * spinner adapter can take such an id to inflate the view for each entry.
     */
    public static final int my_simple_spinner_item = 0x7f030053;
    public static final int my_simple_spinner_item2 = 0x7f030054;
    public static final int pull_to_refresh_footer = 0x7f030055;
    public static final int pull_to_refresh_header = 0x7f030056;
    public static final int view_alert_date_select = 0x7f030057;
    public static final int view_alert_dialog_double = 0x7f030058;
    public static final int view_alert_dialog_input = 0x7f030059;
    public static final int view_alert_dialog_single = 0x7f03005a;
    public static final int view_alert_progress = 0x7f03005b;
    public static final int view_alert_progress_new = 0x7f03005c;
    public static final int view_bottom_alertdialog = 0x7f03005d;
    public static final int view_bottom_alertdialog_bank_card = 0x7f03005e;
    /**
     * Last entry, 0x5f, which is 95; with entry 0 at the top this gives entries 0 through 95, so
     * all 96 layout ids are accounted for with none skipped.
     */
    public static final int view_bottom_tel_public = 0x7f03005f;
}
