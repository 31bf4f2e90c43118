package com.tf.writefilter.xmlmodel.wordml;

import com.tf.writefilter.Debug;

/**
 * Text direction value, one of the constants below.
 */
public abstract class TextDirection implements com.tf.writefilter.xmlmodel.XmlWritable {

    /** Default direction. */
    public static final int LR_TB = 0;

    /**
     * Each constant is also an index into NAMES; keep the values 0 to 4 and the array order in
     * step.
     */
    public static final int TB_RL = 1;

    public static final int BT_LR = 2;

    public static final int LR_TB_V = 3;

    public static final int TB_RL_V = 4;

    /** Attribute names, indexed by value. */
    public static final String[] NAMES = { "lr-tb", "tb-rl", "bt-lr", "lr-tb-v", "tb-rl-v"};

    private int value;

    /**
     * Defaults to LR_TB.
     */
    public TextDirection() {
        this(LR_TB);
    }// TextDirection

    /**
     * @see {@link #LR_TB}, {@link #TB_RL}, 
     *      {@link #BT_LR}, {@link #LR_TB_V}, {@link #TB_RL_V}.
     */
    public TextDirection(int value) {
        setValue(value);
    }// TextDirection

    /**
     * @see {@link #LR_TB}, {@link #TB_RL}, 
     *      {@link #BT_LR}, {@link #LR_TB_V}, {@link #TB_RL_V}.
     */
    public void setValue(int value) {
        // Out-of-range values fail only when debug checks are on; otherwise they are stored as
        // given.
        if (Debug.enabled)
            com.tf.writefilter.Debug
                    .check(value == LR_TB || value == TB_RL || value == BT_LR || value == LR_TB_V
                            || value == TB_RL_V, "invalid val(" + value + ")", true);
        this.value = value;
    }// setValue

    /**
     * @see {@link #LR_TB}, {@link #TB_RL}, 
     *      {@link #BT_LR}, {@link #LR_TB_V}, {@link #TB_RL_V}.
     */
    public int getValue() {
        return value;
    }// getValue
}// class TextDirection
