package com.tf.writefilter;

/**
 * The library's debug switch and its checks. Every check reports a false
 * condition with its message on System.err and never throws, so that one
 * invalid value does not stop a document. The trailing boolean of some call
 * forms is accepted and not used.
 */
public class Debug {
    /** The debug switch: off. */
    public static final boolean enabled = false;

    /** When false, the document is written with the mso-application instruction. */
    public static final boolean released = false;

    /** Reports <code>message</code> on System.err when <code>condition</code> is false. */
    public static void check(boolean condition, String message) {
        // A null message prints only the prefix, so the line still shows that a check failed;
        // nothing is thrown.
        if (!condition) System.err.println("Check failed: " + (message != null ? message : ""));
    }

    /**
     * The flag is ignored in both overloads, and every form ends in the two-argument check with
     * the same output.
     */
    public static void check(boolean condition, String message, boolean flag) { check(condition, message); }
    public static void check(boolean condition, boolean flag) { check(condition, null); }
    public static void check(boolean condition) { check(condition, null); }

    /** Prints an informational line on System.err. */
    public static void log(String line) {
        System.err.println(line);
    }
}
