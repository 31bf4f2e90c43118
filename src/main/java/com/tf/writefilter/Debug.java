package com.tf.writefilter;

/**
 * The library's debug switch and its checks. Every check reports a false
 * condition with its message on System.err and never throws, so that one
 * invalid value does not stop a document. The trailing boolean of some call
 * forms is accepted and not used.
 */
public class Debug {
    /** One switch under several names: off. */
    public static final boolean enabled = false;
    public static final boolean ENABLED = enabled;
    public static final boolean ON = enabled;
    public static final boolean ACTIVE = enabled;
    public static final boolean t = enabled;

    /** When false, the document is written with the mso-application instruction. */
    public static final boolean released = false;

    /** Reports <code>message</code> on System.err when <code>condition</code> is false. */
    public static void check(boolean condition, String message) {
        if (!condition) System.err.println("Check failed: " + (message != null ? message : ""));
    }

    public static void check(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void check(boolean condition, boolean flag) { check(condition, null); }
    public static void verify(boolean condition) { check(condition, null); }
    public static void require(boolean condition) { check(condition, null); }
    public static void require(boolean condition, boolean flag) { check(condition, null); }
    public static void require(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void assert2(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void assertWithMessage(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void assertTrue(boolean condition) { check(condition, null); }
    public static void assert_(boolean condition, boolean flag) { check(condition, null); }
    public static void assert_(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void assertCondition(boolean condition, boolean flag) { check(condition, null); }
    public static void checkState(boolean condition) { check(condition, null); }
    public static void checkState(boolean condition, boolean flag) { check(condition, null); }
    public static void checkArgument(boolean condition, String message) { check(condition, message); }
    public static void checkNoMessage(boolean condition, boolean flag) { check(condition, null); }
    public static void checkAndReport(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void msg(boolean condition, String message) { check(condition, message); }
    public static void msg(boolean condition, boolean flag) { check(condition, null); }
    public static void msg(boolean condition, String message, boolean flag) { check(condition, message); }

    /** Prints an informational line on System.err. */
    public static void log(String line) {
        System.err.println(line);
    }

    public static void trace(String line) { log(line); }
}
