/*
 * Stand-in for the pull-to-refresh list library (com.stay.pull.lib), which no registry serves:
 * a small working replacement with only the members the app calls.
 */
package com.stay.pull.lib;

/**
 * The direction of the last pull: 1 pulled down at the top, 2 pulled up at the bottom.
 */
public class PullState {
	public static int currentMode;
}
