/*
 * Host navigation callbacks: screen-name pairs, or a continue with no arguments.
 */
package com.bravatro.mobile.consumer;

public interface OnActionButtonPressedListener {
	void buttonPressed(String currentFragment, String tab);
	void continuePressed();
}
