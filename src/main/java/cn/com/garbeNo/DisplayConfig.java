/*
 * Mutable static screen metrics with defaults of 320 by 480, zero offsets and a density of 160.0.
 * Any code can overwrite them.
 */
package cn.com.garbeNo;

public class DisplayConfig {

	public static int SCREEN_WIDTH = 320;
	public static int SCREEN_HEIGHT = 480;
	public static int SCREEN_OFFSET_X = 0;
	public static int SCREEN_OFFSET_Y = 0;

	public static float DENSITY = 160.0F;

}
