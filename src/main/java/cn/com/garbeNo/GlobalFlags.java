/*
 * A single mutable static switch that starts false until some code sets it.
 */
package cn.com.garbeNo;

public class GlobalFlags {
	public static boolean isEnabled = false;
}
