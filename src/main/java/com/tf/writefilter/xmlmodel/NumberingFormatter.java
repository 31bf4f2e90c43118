/*
 * Turns a list level and its current item counters into the label text shown before a list item.
 * formatNumber picks the level's definition from the ListDefinition. Bullet levels yield one
 * symbol character. Numbered levels expand a pattern whose %1 to %9 placeholders each name a
 * level, and formatByType renders each placeholder according to that level's numeric format code.
 * The helpers for letters, Roman numerals, English words and Korean forms are static functions
 * that share only constant tables.
 */
package com.tf.writefilter.xmlmodel;

import com.tf.writefilter.xmlmodel.wordml.FootnoteItem;
import com.tf.writefilter.xmlmodel.wordml.ListDefinition;

import java.util.Locale;

/**
 * Determines how to format numbers present in a numbered list defined by a
 * {@link ListDefinition}.
 */
public class NumberingFormatter {

    /**
     * Returns an empty string when the definition or level is missing, so callers can append the
     * result without null checks. currentNumbers is indexed by level, 0 for %1; when it is null,
     * each level's start value is printed instead.
     */
    public static String formatNumber (ListDefinition listDef, int level, int[] currentNumbers) {
        if (listDef == null)
            return "";

        FootnoteItem levelDef = listDef.getLevel(level);
        if (levelDef == null)
            return "";
            
        if (levelDef.isBullet()) {
            return firstCharOrSymbol(levelDef.getFormatPattern());
        } else {
            return formatPattern(listDef, levelDef.getFormatPattern(), currentNumbers);
        }
    }

    private static String firstCharOrSymbol(String pattern) {
        if (pattern == null || pattern.length() == 0)
            return "";
        char c = pattern.toCharArray()[0];
        if (isPrivateUseChar(c))
            return String.valueOf((char)(c & 255)); // map from private use area to symbol
        else
            return String.valueOf(c);
    }

    /**
     * True for U+F000 through U+F0FF: the high byte must be exactly 0xF0, and masking with 255
     * keeps the low byte, so U+F041 maps to U+0041 'A'.
     */
    private static boolean isPrivateUseChar(char c) {
        return ((c & 0xff00) == 0xf000);
    }
    
    /**
     * Copies literal characters and replaces each % followed by 1 to 9 with that level's formatted
     * number; e.g. "%1.%2." with currentNumbers {3, 2, ...} gives "3.2.". A % at the end or before
     * any other character, including 0, stays literal.
     */
    private static String formatPattern (ListDefinition listDef, String pattern, int[] currentNumbers) {
        if (pattern == null || pattern.length() == 0)
            return "";

        char[] chars = pattern.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            if (c == '%') {
                if (i == chars.length - 1 || chars[i + 1] < '1' || chars[i + 1] > '9') {
                    buffer.append (c);
                    continue;
                } else {
                    ++i;
                    // The placeholder digit is one-based, so %1 reads level 0; currentNumbers must
                    // hold at least as many entries as the highest placeholder used.
                    int depth = Integer.parseInt(String.valueOf(chars[i])) - 1;
                    FootnoteItem depthDef = listDef.getLevel(depth);
                    int type = 0, number = 0;
                    // When the referenced level is undefined, the placeholder produces nothing at
                    // all.
                    if (depthDef != null) {
                        if (depthDef.getNumberFormat() != null) {
                            type = depthDef.getNumberFormat().intValue();
                        }
                        if (depthDef.getStartAt() != null) {
                            number = depthDef.getStartAt().intValue();
                        }
                        // A supplied counter overrides the start value; counters of zero or below
                        // are shown as 1, so a level not yet reached still prints something.
                        if (currentNumbers != null) {
                            int currentNumber = currentNumbers[depth];
                            if (currentNumber <= 0) {
                                currentNumber = 1;
                            }
                            number = currentNumber;
                        }
                        buffer.append (formatByType (type, number));
                    }
                }
            } else {
                buffer.append (c);
            }
        }
        return buffer.toString();
    }

    /**
     * Dispatches on the level's number format code, and codes not handled below fall back to plain
     * decimal. Codes 0 and 22 are checked before the range test, so they also format zero and
     * negatives. Every other code returns an empty string for numbers below 1.
     */
    private static String formatByType(int type, int number) {
        if (type == 0) {
            return String.valueOf(number);
        }

        // For example, 7 becomes "07" while 12 stays "12".
        if (type == 22) { // decimal with leading zero
            return (number < 10 ? "0" : "") + String.valueOf(number);
        }
        
        if (number < 1)
            return "";
            
        if (type == 3) {
            return toAlphabetic(number).toUpperCase(Locale.US);
        } else if (type == 4) {
            return toAlphabetic(number);
        } else if (type == 1) {
            return toRoman(number).toUpperCase(Locale.US);
        } else if (type == 2) {
            return toRoman(number);
        } else if (type == 6) {
            return spellNumber(ONES_WORDS, TEENS_WORDS, number);
        } else if (type == 7) {
            String result = spellNumber(ORDINAL_ONES, ORDINAL_TEENS, number);
            // Ordinal tables only change the final word, so endings need patching: "Twenty"
            // becomes "Twentieth", and round hundreds or thousands gain "th", as in "One
            // hundredth".
            if (result.endsWith("ty"))
                result = result.substring(0, result.length() - 1) + "ieth";
            else if (result.endsWith("hundred") || result.endsWith("thousand"))
                result = result + "th";
            return result;
        } else if (type == 5) {
            // Suffixes follow English rules, 21st, 22nd and 23rd, but the teens of any hundred
            // take th, e.g. 112th.
            if (number % 100 / 10 == 1) // 11th, 12th, 13th
                return String.valueOf(number) + "th";
            else if (number % 10 == 1)
                return String.valueOf(number) + "st";
            else if (number % 10 == 2)
                return String.valueOf(number) + "nd";
            else if (number % 10 == 3)
                return String.valueOf(number) + "rd";
            else
                return String.valueOf(number) + "th";
        } else if (type == 24) {
            // Counters cycle through the 14-entry table, so 1 maps to the first entry and 15 wraps
            // back to it.
            int index = (number - 1) % KOREAN_SYLLABLES.length;
            return String.valueOf(KOREAN_SYLLABLES[index]);
        } else if (type == 25) {
            int index = (number - 1) % KOREAN_JAMO.length;
            return String.valueOf(KOREAN_JAMO[index]);
        } else if (type == 41 || type == 42) {
            StringBuffer koreanNumber = new StringBuffer();
            int divisor = 1000;
            // Writes one digit per decimal place from thousands down. Leading zeros are skipped,
            // but once a digit has been written, zero places use the first table entry; e.g. 205
            // gives digits 2, 0, 5 and 200 gives 2, 0, 0.
            for (int i = 0; i < 4; ++i, divisor /= 10) {
                if (number >= divisor || koreanNumber.length() != 0 && number / divisor == 0) {
                    koreanNumber.append (SINO_KOREAN_DIGITS[number / divisor]);
                    number -= (number / divisor) * divisor;
                }
            }
            return koreanNumber.toString();
        } else if (type == 43) {
            StringBuffer koreanNumber = new StringBuffer();
            // Thousands and hundreds use the sino digit followed by a unit word and a space, while
            // tens and ones use the native word tables. trim drops the trailing space when the
            // value ends on a round hundred, e.g. 1200.
            if (number >= 1000) {
                koreanNumber.append (SINO_KOREAN_DIGITS[number / 1000]);
                koreanNumber.append ("천 ");
                number -= (number / 1000) * 1000;
            }
            if (number >= 100) {
                koreanNumber.append (SINO_KOREAN_DIGITS[number / 100]);
                koreanNumber.append ("백 ");
                number -= (number / 100) * 100;
            }
            if (number >= 10) {
                koreanNumber.append (NATIVE_KOREAN_TENS [number / 10]);
                number -= (number / 10) * 10;
            }
            koreanNumber.append (NATIVE_KOREAN_ONES [number]);
            return koreanNumber.toString().trim();
        } else { // assume decimal
            return String.valueOf(number);
        }
    }
    
    private static String toAlphabetic(int number) {
        StringBuffer buffer = new StringBuffer();
        // Letters repeat rather than carry: (number-1) mod 26 picks the letter, and it is repeated
        // once per full or partial cycle of 26. So 1 is "a", 26 is "z", 27 is "aa" and 53 is
        // "aaa".
        int times = number / 26 + (number % 26 == 0 ? 0 : 1);
        char c = (char) ('a' + ((number - 1) % 26));
        for (int i = 0; i < times; ++i) {
            buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * Emits one m per thousand, then hands each lower decimal place to appendRomanDigit with that
     * place's letters; e.g. 1994 gives m, cm, xc, iv = "mcmxciv". Output is lowercase, and type 1
     * uppercases it.
     */
    private static String toRoman(int number) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, thousands = number / 1000; i < thousands; ++i)
            buffer.append('m');

        appendRomanDigit(number / 100 % 10, 'c', 'd', 'm', buffer);
        appendRomanDigit(number / 10 % 10, 'x', 'l', 'c', buffer);
        appendRomanDigit(number % 10, 'i', 'v', 'x', buffer);

        return buffer.toString();
    }

    private static final String[] ROMAN_UNITS = new String[] { "", "i", "ii",
            "iii", "iv", "v", "vi", "vii", "viii", "ix" };

    /**
     * Spells the digit with its ROMAN_UNITS pattern and swaps i, v and x for the letters of the
     * current place, so 4 at the hundreds place becomes "cd". digit must be 0 to 9.
     */
    private static void appendRomanDigit(int digit, char i, char v, char x,
            StringBuffer buffer) {
        String unit = ROMAN_UNITS[digit];
        int len = unit.length();
        for (int j = 0; j < len; ++j) {
            switch (unit.charAt(j)) {
            case 'i':
                buffer.append(i);
                break;
            case 'v':
                buffer.append(v);
                break;
            case 'x':
                buffer.append(x);
                break;
            }
        }
    }

    /**
     * Builds English words left to right. Thousands and hundreds always use the cardinal table,
     * and only the last word comes from the ones or teens table passed in, which forms ordinals
     * such as "One hundred twenty-first". A teen returns at once since nothing follows it, and the
     * hyphen left by a round ten is removed, so 20 gives "Twenty".
     */
    private static final String spellNumber(String[] ones, String[] teens, int number) {
        StringBuffer buffer = new StringBuffer();
        if (number >= 1000) {
            buffer.append (ONES_WORDS[number / 1000]);
            buffer.append (" thousand ");
            number -= (number / 1000) * 1000;
        }
        if (number >= 100) {
            buffer.append (ONES_WORDS[number / 100]);
            buffer.append (" hundred ");
            number -= (number / 100) * 100;
        }
        if (number >= 10) {
            if (number / 10 == 1) {
                buffer.append (teens[number - 10]);
                return capitalize(buffer.toString());
            }
            else {
                buffer.append (TENS_WORDS [number / 10] + "-");
                number -= (number / 10) * 10;
            }
        }
        buffer.append (ones[number]);
        String result = buffer.toString().trim();
        if (result.endsWith("-"))
            result = result.substring(0, result.length() - 1);
            
        return capitalize(result);
    }

    /**
     * Uppercases only the first character, with the default locale unlike the Locale.US calls
     * above; null passes through.
     */
    private static final String capitalize(String number) {
        if (number == null)
            return null;
        else if (number.length() < 2)
            return number.toUpperCase();
        else
            return number.substring(0, 1).toUpperCase() + number.substring(1);
    }

    /**
     * Indexed by digit value: the tens and ones tables have an empty entry at 0 so a zero digit
     * adds no word, and the teens tables are indexed by number minus 10.
     */
    private static final String[] TENS_WORDS = {"", "", "twenty", "thirty", "forty", 
        "fifty", "sixty", "seventy", "eighty", "ninety"}, 
    ONES_WORDS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"},
    TEENS_WORDS = {"ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
                    "sixteen", "seventeen", "eighteen", "nineteen"}, 
    ORDINAL_ONES = {"", "first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth", "ninth"},
    ORDINAL_TEENS = {"tenth", "eleventh", "twelfth", "thirteenth", "fourteenth", "fifteenth",
                    "sixteenth", "seventeenth", "eighteenth", "nineteenth"};

    // 가 ~ 하
    public static final String[] KOREAN_SYLLABLES = {"\uAC00", "\uB098", "\uB2E4", "\uB77C", "\uB9C8", "\uBC14", "\uC0AC", "\uC544", "\uC790", "\uCC28", "\uCE74", "\uD0C0", "\uD30C", "\uD558"};

    // ㄱ ~ ㅎ
    public static final String[] KOREAN_JAMO = {"\u3131", "\u3134", "\u3137", "\u3139", "\u3141", "\u3142", "\u3145", "\u3147", "\u3148", "\u314A", "\u314B", "\u314C", "\u314D", "\u314E"};

    // sino-Korean digits 영 ~ 구
    public static final String[] SINO_KOREAN_DIGITS = {"\uC601", "\uC77C", "\uC774", "\uC0BC", "\uC0AC", "\uC624", "\uC721", "\uCE60", "\uD314", "\uAD6C"};

    // native Korean 
    private static final String[] NATIVE_KOREAN_ONES = {"", "하나", "둘", "셋", "넷",
            "다섯", "여섯", "일곱", "여덟", "아홉"};

    /**
     * Indexed by the tens digit, with an empty entry at 0 so a round hundred adds no tens word.
     */
    private static final String[] NATIVE_KOREAN_TENS = {"", "열", "스물", "서른",
            "마흔", "쉰", "예순", "일흔", "여든", "아흔"};
}
