/*
 * Converts text to lowercase, toneless pinyin one character at a time through pinyin4j, sharing
 * one eagerly created instance and one output format. PinyinComparator calls getSelling to order
 * names that share a letter group.
 */
package com.app.shanjiang.sortview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换为拼音(小写、不带声调)，多音字取第一个读音，非汉字原样保留
 */
public class CharacterParser {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static CharacterParser characterParser = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so the output uses only plain ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 词组解析
     *
     * @param chs 例如 "北京" 得到 "beijing"
     * @return 拼音
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // A null chs throws NullPointerException, and an empty string returns an empty result.
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters with no pinyin, such as Latin letters or
                // digits, and those characters fall to the else branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // A polyphonic character has several readings and only the first is kept, so
                // results are stable but may not fit the context.
                buffer.append(pinyins[0]);
            } else {
                // Non-Chinese characters keep their case, so "A京" becomes "Ajing", not "ajing".
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
