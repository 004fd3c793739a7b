/*
 * Ids of eleven dimension resources, all with prefix 0x7f0a and entries 0x0 to 0xa. Android's
 * Resources turns each one into a size scaled for the device's screen, for example through
 * getDimensionPixelSize.
 */
package cn.com.garbeNo;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f0a0000;
    public static final int activity_vertical_margin = 0x7f0a0001;
    public static final int bank_icon_size = 0x7f0a000a;
    public static final int common_item_height = 0x7f0a0002;
    public static final int common_padding_bottom_height = 0x7f0a0003;
    public static final int open_account_spacing = 0x7f0a0009;
    public static final int text_13 = 0x7f0a0006;
    public static final int text_14 = 0x7f0a0007;
    public static final int text_15 = 0x7f0a0008;
    public static final int text_option_size = 0x7f0a0004;
    public static final int text_option_size_small = 0x7f0a0005;
}
