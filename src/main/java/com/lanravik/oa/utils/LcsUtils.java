/*
 * Two dynamic-programming comparisons of two strings over a (length+1)×(length+1) table. Either
 * string being null gives 0 or an empty list.
 */
package com.lanravik.oa.utils;

import java.util.ArrayList;
import java.util.List;

public class LcsUtils {


    public static int longestCommonSubstringLength(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return 0;
        }

        int[][] dp = new int[str1.length() + 1][str2.length() + 1];
        int maxLength = 0;
        for (int i = 1; i <= str1.length(); i++) {
            for (int j = 1; j <= str2.length(); j++) {
                if (str1.charAt(i - 1) == str2.charAt(j - 1)) {
                    // dp[i][j] holds the best in-order match count of the first i and j
                    // characters. Characters need not be adjacent, so "abc" and "axc" give 2.
                    dp[i][j] = Math.max(dp[i][j - 1], dp[i - 1][j - 1] + 1);
                    dp[i][j] = Math.max(dp[i][j], dp[i - 1][j]);
                } else {
                    dp[i][j] = Math.max(dp[i][j - 1], dp[i - 1][j]);
                }
                maxLength = Math.max(maxLength, dp[i][j]);
            }
        }

        return maxLength;
    }

    public static List<String> longestCommonSubstrings(String str1, String str2) {
        List<String> longestSubstring = new ArrayList<>();
        if (str1 == null || str2 == null) {
            return longestSubstring;
        }

        int[][] dp = new int[str1.length() + 1][str2.length() + 1];
        int maxLength = 0;
        for (int i = 1; i <= str1.length(); i++) {
            for (int j = 1; j <= str2.length(); j++) {
                if (str1.charAt(i - 1) == str2.charAt(j - 1)) {
                    // dp[i][j] is the length of the common run that ends at both i-1 and j-1. A
                    // mismatch resets it to 0.
                    dp[i][j] = dp[i - 1][j - 1] + 1;
                } else {
                    dp[i][j] = 0;
                }
                // A run equal to the current best is added if it is new. A longer run replaces the
                // list. For "abcd" and "bcxab", the result is ["ab","bc"]. With no shared
                // character, the zero-length runs leave [""].
                if (dp[i][j] == maxLength) {
                    String substring = str1.substring(i - dp[i][j], i);
                    if (!longestSubstring.contains(substring)) {
                        longestSubstring.add(substring);
                    }
                } else if (dp[i][j] > maxLength) {
                    maxLength = dp[i][j];
                    longestSubstring = new ArrayList<>();
                    longestSubstring.add(str1.substring(i - dp[i][j], i));
                }
            }
        }

        return longestSubstring;
    }


}
