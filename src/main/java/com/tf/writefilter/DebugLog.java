package com.tf.writefilter;

/**
 * The debug checks of {@link Debug}, with the statistics switch.
 */
public class DebugLog extends Debug {
    /** Whether pool statistics are gathered: off with the debug switch. */
    public static final boolean STATISTICS = enabled;
}
