package com.tf.writefilter.xmlmodel.wordml;

/**
 * Contains style related constants
 * 
 */

public interface StyleConstants {
    /** Constant for left alignment */
    int JC_LEFT = 0;

    /** Constant for center alignment */
    int JC_CENTER = 1;

    /** Constant for right alignment */
    int JC_RIGHT = 2;

    /** Constant for full alignment */
    int JC_BOTH = 3;

    /** Constant for medium kashida alignment */
    int JC_MEDIUM_KASHIDA = 4;

    /** Constant for character distribution alignemnt */
    int JC_DISTRIBUTE = 5;

    /** Constant for list tab alignment */
    int JC_LIST_TAB = 6;

    /** Constant for high kashida alignment */
    int JC_HIGH_KASHIDA = 7;

    /** Constant for low kashida alignment */
    int JC_LOW_KASHIDA = 8;

    /** Constant for thai alignment */
    int JC_THAI_DISTRIBUTE = 9;

    /** Jc names values */
    String[] JC_NAMES = {
                            "left", "center", "right", "both",
                            "medium-kashida", "distribute", "list-tab", "high-kashida", "low-kashida",
                            "thai-distribute"
    };
    
    /** Constant for top border/margin */
    int SIDE_TOP = 0;

    /** Constant for bottom border/margin */
    int SIDE_BOTTOM = 1;

    /** Constant for left border/margin */
    int SIDE_LEFT = 2;

    /** Constant for right border/margin */
    int SIDE_RIGHT = 3;

    /** Side names */
    String[] SIDE_NAMES = {
                              "top", "bottom", "left", "right"
    };
    
    /** Number of sides */
    int SIDE_COUNT = 4;

    /** Resize constant */
    int RESIZE = 0;

    /** Fixed constant */
    int FIXED = 1;

    /** Resize names */
    String[] RESIZE_NAMES = {
                                "Resize", "Fixed"
    };

    /** Nullvalue flag constant  */
    int EMPTY = 0;

    /** Never value flag constant  */
    int NEVER = 1;

    /** Flag names */
    String[] FLAG_NAMES = {
                              "", "Never"
    };

    /** At least rule constant */
    int RULE_AT_LEAST = 0;

    /** Exact rule constant */
    int RULE_EXACT = 1;

    /** Rule names */
    String[] RULE_NAMES = {
                              "at-least", "exact"
    };

    /** Left-Right, Top-Bottom text direction constant*/
    int TEXT_DIR_LR_TB = 0;

    /** Top-Bottom, Right-Left text direction constant*/
    int TEXT_DIR_TB_RL = 1;

    /** Left-Right, Top-Bottom, vertical text direction constant*/
    int TEXT_DIR_LR_TB_V = 3;

    /** Bottom-Top, Left-Right text direction constant*/
    int TEXT_DIR_BT_LR = 2;

    /** Top-Bottom, Right-Left, vertical text direction constant*/
    int TEXT_DIR_TB_RL_V = 4;

    /** Text direction names */
    String[] TEXT_DIR_NAMES = {
                                  "lr-tb", "tb-rl", "bt-lr", "lr-tb-v", "tb-rl-v"
    };

    /** Constant for text alignment to top  */
    int ALIGN_TOP = 0;

    /** Constant for center text alignment  */
    int ALIGN_CENTER = 1;

    /** Constant for bottom text alignemnt */
    int ALIGN_BOTTOM = 2;

    /** Constant for both text alignment */
    int ALIGN_BOTH = 3;

    /** Alignment names */
    String[] ALIGN_NAMES = {
                               "top", "center", "bottom", "both"
    };


    /** Constant for rowUnSet */
    int RESTART_UNSET = -1;
    
    /** Constant for rowContinue */
    int RESTART_CONTINUE = 0;

    /** Constant for rowRestart */
    int RESTART_RESTART = 1;

    /** Constant for row Restart names */
    String[] RESTART_NAMES = {
                                 "continue", "restart"
    };


    /** Style format constant for nil  */
    int WIDTH_NIL = 0;
    
    /** Style format constant for auto  */
    int WIDTH_AUTO = 1;

    /** Style format constant for percent  */
    int WIDTH_PCT = 2;

    /** Style format constant for dxa  TW(twentieths of a point)*/
    int WIDTH_DXA = 3;

    /** Width names */
    String[] WIDTH_NAMES = {
                               "nil", "auto", "pct", "dxa"
    };

    /** Table justification names */
    String[] JUSTIFICATION_NAMES = JC_NAMES;

    /** Width type names */
    String[] WIDTH_TYPE_NAMES = WIDTH_NAMES;

    /** Table layout names */
    String[] LAYOUT_NAMES = RESIZE_NAMES;
}
