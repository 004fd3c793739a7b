/*
 * Holds the only array resource id, entry 0 of type 0x06, which is read at run time through the
 * app's Resources.
 */
package cn.com.garbeNo;

public final class R$array {
    public static final int cp_idtype = 0x7f060000;
}
