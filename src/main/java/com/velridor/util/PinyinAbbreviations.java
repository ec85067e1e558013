/*
 * Builds every abbreviation a keyword can stand for. Each character becomes a list of options, and
 * the result set holds one string per combination, with duplicates merged by the HashSet.
 */
package com.velridor.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PinyinAbbreviations {
	public static Set<String> expand(String keyword) {
		// 字符串转化成数组
		char[] word = keyword.toCharArray();
		// 声明字符串保存字母
		String[][] s = new String[keyword.length()][];
		for (int i = 0; i < word.length; i++) {
			char ccc = word[i];
			// Pinyin branch: one option per reading, keeping only its first letter. Letters,
			// digits and * keep themselves, and any other character becomes "null!".
			if (String.valueOf(ccc).matches("")) {
				// 将汉字转化成拼音数组
				String[] szBuffer = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(word[i]);
				s[i] = new String[szBuffer.length];
				for (int siuo = 0; siuo < szBuffer.length; siuo++) {
					s[i][siuo] = szBuffer[siuo].substring(0, 1);
				}
			} else if (('A' <= ccc && ccc <= 'Z') || ('a' <= ccc && ccc <= 'z')
					|| ('0' <= ccc && ccc <= '9') || ccc=='*') {
				// 就将字符保存
				s[i] = new String[1];
				s[i][0] = String.valueOf(word[i]);
			}
			else 
			{
				s[i] = new String[1];
				s[i][0] = "null!";
			}
		}
		// kk is the product of all option counts. An empty keyword gives kk = 1 and a set holding
		// one empty string.
		int kk = 1;
		for (int i = 0; i < s.length; i++) {
			kk *= s[i].length;
		}
		String[] set = new String[kk];
		for (int innerCount = 0; innerCount < kk; innerCount++) {
			int aa = 1;
			String result = "";
			for (int s01 = 0; s01 < s.length; s01++) {
				aa *= s[s01].length;
				// Mixed-radix indexing with the first character most significant. For option
				// counts [2,1,3], kk is 6, and innerCount 4 picks indexes 1, 0 and 1.
				result += s[s01][(innerCount / (kk / aa)) % s[s01].length];
			}

			set[innerCount] = result;
		}
		return new HashSet<String>(Arrays.asList(set));
	}
}
