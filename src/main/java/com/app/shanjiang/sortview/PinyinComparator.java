/*
 * Compares SortModel items by sortLetters and, on a tie, by the CharacterParser pinyin of their
 * names. sortLetters must be non-null on both items, and the names must be non-null too when the
 * letters match.
 */
package com.app.shanjiang.sortview;

import java.util.Comparator;

/**
 * 按首字母排序，"#"(非字母开头)排在最后，同一字母内按全拼排序
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            // 同一字母内按全拼排序
            CharacterParser parser = CharacterParser.getInstance();
            // Both names are converted again on every tie, so sorting a large group repeats the
            // pinyin lookup many times.
            return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
        } else if (o1.getSortLetters().equals("#")) {
            return 1;
        } else if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        // Uses plain String order, so a lowercase letter sorts after every uppercase one.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
