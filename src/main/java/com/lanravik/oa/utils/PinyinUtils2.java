/*
 * Converts Chinese text to pinyin with pinyin4j, either as full lowercase readings without tones
 * or as initials only.
 */
package com.lanravik.oa.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils2 {
    /**
     * Each character from U+4E00 to U+9FA5 becomes its first reading, with ü written as v. Other
     * characters are copied unchanged, including spaces inside the string. For example, 王a gives
     * wanga. If pinyin4j throws, the pinyin built so far is returned.
     */
    public static String toFullPinyin(String str) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String pinyin = "";
        char[] nameChar = str.trim().toCharArray();
        try {
            for (int i = 0; i < nameChar.length; i++) {
                String s = Character.toString(nameChar[i]);
                if (s.matches("[\\u4E00-\\u9FA5]+")) {
                    pinyin += PinyinHelper.toHanyuPinyinStringArray(nameChar[i], format)[0];
                } else {
                    pinyin += Character.toString(nameChar[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        return pinyin;
    }

    public static String toPinyinInitials(String pinyinStr) {
        StringBuffer initialPinyinStr = new StringBuffer();

        char[] newChar = pinyinStr.toCharArray();  //转为单个字符
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (char aNewChar : newChar) {
            // Every character above 128 is looked up. One with no reading is dropped; otherwise
            // the first letter of its first reading is kept.
            if (aNewChar > 128) {
                try {
                    String[] tempStr = PinyinHelper.toHanyuPinyinStringArray(aNewChar, defaultFormat);
                    if (tempStr != null) {
                        initialPinyinStr.append(tempStr[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                initialPinyinStr.append(aNewChar);
            }
        }
        String s = initialPinyinStr.toString();
        // Removing non-word characters also drops spaces and ASCII punctuation, so 张 三! gives zs.
        s = s.replaceAll("\\W", "").trim();
        return s;
    }

}
