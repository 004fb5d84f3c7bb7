/*
 * Converts Chinese text to pinyin with pinyin4j one character at a time: charToPinyin asks for a
 * character's readings and keeps the first, and stringToPinyin appends that reading or, for a
 * character with none, the character itself with A to Z lowercased. Both share one static output
 * format that starts as lowercase without tone marks and is replaced for all later calls whenever
 * stringToPinyin receives a non-null format.
 */
package com.lanravik.oa.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 获取字符的拼音
 */

public class PinyinUtils {
    public static String charToPinyin(char ch)
    {
        String[] pinyin = null;
        try
        {
            pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, getDefaultFormat());
        } catch (BadHanyuPinyinOutputFormatCombination e)
        {
            e.printStackTrace();
        }
        // pinyin4j returns null for characters with no reading, such as digits or Latin letters;
        // for characters with several readings only the first is kept.
        return pinyin == null ? null : pinyin[0];
    }

    // 默认的输出设置
    private static HanyuPinyinOutputFormat format = null;

    /**
     *
     * @return 返回默认的设置：小写，不带声调
     */
    public static HanyuPinyinOutputFormat getDefaultFormat()
    {
        if (format == null)
        {
            format = new HanyuPinyinOutputFormat();
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        }
        return format;
    }

    /**
     * 获取字符串的拼音
     *
     * @param str
     *            字符串（中文）
     * @param format
     *            输出汉语拼音的设置，不为空时替换默认设置
     */
    public static String stringToPinyin(String str,
                                        HanyuPinyinOutputFormat format)
    {
        if (format != null)
        {
            PinyinUtils.format = format;
        }

        StringBuilder builder = new StringBuilder();
        // str must not be null; an empty string gives an empty result.
        for (int i = 0; i < str.length(); i++)
        {
            String temp = charToPinyin(str.charAt(i));
            if (temp == null)
            {
                builder.append(toLowerAscii(str.charAt(i)));
            } else
            {
                builder.append(temp);
            }
        }
        return builder.toString();
    }

    /**
     * 把A-Z转换成a-z
     */
    public static char toLowerAscii(char c)
    {
        if (c >= 'A' && c <= 'Z')
        {
            // ASCII upper and lower case letters are 32 apart, e.g. 'A' (65) becomes 'a' (97).
            c = (char) (c + 32);
        }
        return c;
    }
}
