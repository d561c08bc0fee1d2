/*
 * Orders PhoneInfo by its number string: nulls sort after all numbers, and two nulls tie. Other
 * numbers compare lexicographically, so "10" sorts before "9".
 */
package com.bytedance.common.utility.phone;

import java.util.Comparator;

/**
 * 按号码排序, 没有号码的排在最后
 */
public class PhoneInfoComparator implements Comparator<PhoneNumberUtils.PhoneInfo> {
    @Override
    public int compare(PhoneNumberUtils.PhoneInfo o1, PhoneNumberUtils.PhoneInfo o2) {
        if (o1.number == null) {
            return o2.number == null ? 0 : 1;
        }
        if (o2.number == null) {
            return -1;
        }
        return o1.number.compareTo(o2.number);
    }
}
