/*
 * The index constants 0 to 3 name the slots of the PullToRefresh array. For example,
 * PullToRefresh_mode2 is 3, which selects 2130771971.
 */
package cn.com.garbeNo;

public final class R$styleable {
    public static final int PullToRefresh_adapterViewBackground = 0;
    public static final int PullToRefresh_headerBackground2 = 1;
    public static final int PullToRefresh_headerTextColor = 2;
    public static final int PullToRefresh_mode2 = 3;
    /**
     * The final modifier fixes only the array reference, so its elements can still be overwritten.
     */
    public static final int[] PullToRefresh = {2130771968, 2130771969, 2130771970, 2130771971};
}
