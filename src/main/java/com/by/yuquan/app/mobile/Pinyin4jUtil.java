package com.by.yuquan.app.mobile;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese names (pinyin4j, lower case, no tones); other characters pass unchanged.
 */
public class Pinyin4jUtil {

    /**
     * The first letter of each character's pinyin, e.g. "张三" -> "zs".
     */
    public static String convertToFirstSpell(String chines) {
        return spell(chines, true);
    }

    /**
     * The whole pinyin, e.g. "张三" -> "zhangsan".
     */
    static String convertToSpell(String chines) {
        return spell(chines, false);
    }

    /**
     * True when the text starts with a Latin letter.
     */
    public static boolean isPinYin(String str) {
        return str != null && str.matches("[a-zA-Z].*");
    }

    private static String spell(String chines, boolean firstOnly) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder spell = new StringBuilder();
        for (char c : chines.toCharArray()) {
            String[] readings = null;
            try {
                readings = c > 128 ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            if (readings == null || readings.length == 0) {
                spell.append(c);
            } else {
                spell.append(firstOnly ? readings[0].substring(0, 1) : readings[0]);
            }
        }
        return spell.toString();
    }
}
