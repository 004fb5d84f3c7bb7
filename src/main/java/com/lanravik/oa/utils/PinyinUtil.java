/*
 * Turns Chinese text into pinyin through pinyin4j: the first letter of each character, the first
 * letter of the first character, or full toneless spellings. All three methods write into one
 * shared public static StringBuffer, cleared at the start of each call, and return a String copy
 * of it. A returned value therefore does not change on later calls. For characters with several
 * readings, the first reading pinyin4j lists is used.
 */
package com.lanravik.oa.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtil {
    /**
     * Holds only the output of the latest call, because each method resets it with setLength(0)
     * before writing.
     */
    public static StringBuffer buffer = new StringBuffer();

    /**
     * 汉字转拼音工具类，返回汉字对应拼音的小写首字母, 非汉字字符原样返回
     */
    public static String toPinyinFirstLetters(String strWord) {
        buffer.setLength(0);
        char[] arrChar = strWord.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arrChar.length; i++) {
            // Characters at or below 128 are copied unchanged, so ASCII letters, digits and spaces
            // pass through: "张三a" gives "zsa".
            if (arrChar[i] > 128) {
                try {
                    // The format asks for lowercase without tones. Any exception from the lookup,
                    // such as indexing a null array for a character with no pinyin, is printed,
                    // and that character adds nothing.
                    String pinyin = PinyinHelper.toHanyuPinyinStringArray(arrChar[i], format)[0];
                    buffer.append(pinyin.charAt(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(arrChar[i]);
            }
        }
        return buffer.toString();
    }

    // 返回第一个字符的拼音首字母，无拼音时返回该字符本身
    public static String toFirstLetter(String name) {
        buffer.setLength(0);
        // name must be non-empty, because charAt(0) throws on an empty string.
        char c = name.charAt(0);
        // No format is passed, so the library default is used; only the first letter is kept, so
        // tone digits make no difference. A null result means the character has no pinyin, so it
        // is kept as is, and "A" stays "A".
        String pyStr[] = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pyStr != null) {
            buffer.append(pyStr[0].charAt(0));
        } else {
            buffer.append(c);
        }
        return buffer.toString();
    }

    // 汉字转为不带声调的小写全拼，非汉字字符原样保留
    public static String toPinyin(String strWord) {
        buffer.setLength(0);
        char[] arrChar = strWord.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arrChar.length; i++) {
            // Same split as toPinyinFirstLetters, but the whole first reading is appended, so "张三"
            // gives "zhangsan". Only case and tone are set, so ü keeps pinyin4j's default
            // spelling.
            if (arrChar[i] > 128) {
                try {
                    String pinyin = PinyinHelper.toHanyuPinyinStringArray(arrChar[i], format)[0];
                    buffer.append(pinyin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                buffer.append(arrChar[i]);
            }
        }
        return buffer.toString();
    }
}
