package com.tf.writefilter;

/** Hands out <code>Integer</code> values. */
public class IntegerFactory {
    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }
}
