/*
 * Stand-in for com.tf.common.awt.ScreenInfo, outside code that cannot be had
 * here: the screen's resolution from AWT, 96 when the JVM is headless.
 */
package com.tf.common.awt;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

public class ScreenInfo {
    public static int getPixelsPerInch() {
        if (GraphicsEnvironment.isHeadless()) return 96;
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }
}
