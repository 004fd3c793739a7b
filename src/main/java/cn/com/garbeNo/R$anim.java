/*
 * Integer ids of the app's six animation resources. All share the 0x7f04 type prefix, and their
 * entries run 0 through 5.
 */
package cn.com.garbeNo;

public final class R$anim {
    public static final int cpay_push_left_in = 0x7f040000;
    public static final int cpay_push_left_out = 0x7f040001;
    public static final int cpay_slide_down_out = 0x7f040002;
    public static final int cpay_slide_up_in = 0x7f040003;
    public static final int push_bottom_in = 0x7f040004;
    public static final int push_bottom_out = 0x7f040005;
}
