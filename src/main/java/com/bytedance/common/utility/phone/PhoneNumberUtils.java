/*
 * Reads the device's line-1 phone number, reduces it to an 11-digit mainland mobile form, and
 * returns its SHA-256 hex hash. normalizePhone strips formatting, then tries each pattern and
 * replacement in order. An empty string is returned when there is no number or no pattern fits.
 */
package com.bytedance.common.utility.phone;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.DigestUtils;
import com.app.shanjiang.util.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberUtils {

    public static String getHashedPhoneNumber(TelephonyManager telephonyManager) {
        String phoneNumber = telephonyManager.getLine1Number();
        if (!TextUtils.isEmpty(phoneNumber)) {
            List<Pair<Pattern, String>> normalizers = new ArrayList<>();
            // Accepts an optional +86 prefix followed by 1 and ten digits; "$2" keeps only the 11
            // digits, so "+86 100 0000 0000" becomes "+8610000000000" after stripping and then
            // "10000000000".
            normalizers.add(Pair.create(Pattern.compile("^(\\+86)?(1\\d{10})$"), "$2"));
            String normalizedPhone = normalizePhone(phoneNumber, normalizers);
            if (!TextUtils.isEmpty(normalizedPhone)) {
                return DigestUtils.sha256(normalizedPhone);
            }
        }
        // Returned for no number or no match; a failed hash instead returns null from the line
        // above.
        return "";
    }

    private static Comparator<PhoneInfo> comparator = new PhoneInfoComparator();

    public static class PhoneInfo {
        public String number;

        public List<String> items = new ArrayList<>();
    }

    /**
     * Strips every character except '+' and digits, then applies the replacement of the
     * first pattern that matches; returns null when nothing matches.
     */
    private static String normalizePhone(String rawPhone, List<Pair<Pattern, String>> strategies) {
        if (strategies != null && strategies.size() != 0) {
            if (StringUtils.isEmpty(rawPhone)) {
                return null;
            } else {
                Matcher matcher = null;
                // Spaces, dashes and brackets are removed before matching, while '+' is kept so a
                // country prefix can still match.
                String phone = nonPhoneCharPattern.matcher(rawPhone).replaceAll("");

                for (Pair<Pattern, String> strategy : strategies) {
                    matcher = strategy.first.matcher(phone);
                    if (matcher.matches()) {
                        // The pattern matched the whole string, so the replacement applies exactly
                        // once.
                        return matcher.replaceAll(strategy.second);
                    }
                }

                return null;
            }
        } else {
            return null;
        }
    }

    private static final Pattern nonPhoneCharPattern = Pattern.compile("[^+0-9]");
}
