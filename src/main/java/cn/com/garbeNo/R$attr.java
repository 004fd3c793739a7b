package cn.com.garbeNo;

/**
 * Ids of four custom XML attributes, type 0x01 with entries 0 to 3, used to look up styled
 * attribute values.
 */
public final class R$attr {
    public static final int adapterViewBackground = 0x7f010000;
    public static final int headerBackground2 = 0x7f010001;
    public static final int headerTextColor = 0x7f010002;
    public static final int mode2 = 0x7f010003;
}
