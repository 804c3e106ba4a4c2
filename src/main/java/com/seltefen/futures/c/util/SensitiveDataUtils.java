/*
 * String helpers that mask account and phone numbers for display and check phone and password
 * formats with regular expressions.
 */
package com.seltefen.futures.c.util;

import android.text.TextUtils;

public class SensitiveDataUtils {
    
    public static String formatAccountLabel(String riskCompanyName, String riskAccount) {
        // This one company name is shown alone, with no account appended.
        if ("快期模拟".equals(riskCompanyName)) return riskCompanyName;

        // Drops only a single leading A–Z letter, so "Xabc" becomes "abc".
        String name = (riskCompanyName != null) ? riskCompanyName.replaceFirst("^[A-Z]", "") : null;

        // Accounts that are empty or shorter than six characters are appended unmasked.
        if (TextUtils.isEmpty(riskAccount) || riskAccount.length() < 6) return name + " " + riskAccount;

        StringBuilder masked = new StringBuilder();
        // Replaces characters 1 to 3 with stars: "12345678" becomes "1***5678".
        for (int i = 0; i < riskAccount.length(); i++) {
            char c = riskAccount.charAt(i);
            if (i >= 1 && i <= 3) {
                masked.append('*');
            } else {
                masked.append(c);
            }
        }
        return name + " " + masked.toString();
    }

    public static String maskAccountNumber(String account) {
        if (TextUtils.isEmpty(account) || account.length() < 6) return account;

        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < account.length(); i++) {
            char c = account.charAt(i);
            if (i >= 1 && i <= 3) {
                masked.append('*');
            } else {
                masked.append(c);
            }
        }
        return masked.toString();
    }

    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber) || !isPhoneNumber(phoneNumber)) return phoneNumber;

        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < phoneNumber.length(); i++) {
            char c = phoneNumber.charAt(i);
            // Masks the middle four digits: "13812345678" becomes "138****5678".
            if (i >= 3 && i <= 6) {
                masked.append('*');
            } else {
                masked.append(c);
            }
        }
        return masked.toString();
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Eleven digits, starting with 1 and with a second digit from 3 to 9.
        String regex = "^1[3-9][0-9]{9}$";
        return phoneNumber.matches(regex);
    }

    public static boolean isValidPassword(String password) {
        // At least eight characters, with at least one digit and one ASCII letter.
        String regex = "^(?=.*\\d)(?=.*[a-zA-Z]).{8,}$";
        return password.matches(regex);
    }

    public static String stripLeadingUppercase(String riskCompanyName) {
        // Null gives an empty string rather than null.
        return (riskCompanyName != null) ? riskCompanyName.replaceFirst("^[A-Z]", "") : "";
    }
}
