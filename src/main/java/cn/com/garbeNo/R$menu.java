/*
 * Holds one compile-time int constant, which is copied into any class compiled against it.
 */
package cn.com.garbeNo;

public final class R$menu {
    public static final int home = 2131427328;
}
