/*
 * Masks banned words in a message. filter reads the word list from the chat_dirty_words string
 * array, and filterWith groups the words by first character and scans the message once from left
 * to right, replacing each match with three asterisks.
 */
package com.seltebex.texaspoker.indiaen.uc.util;

import android.content.Context;

import com.seltebex.texaspoker.indiaen.uc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirtyWordFilter {
	private Context context;

	public DirtyWordFilter(Context context) {
		this.context = context;
	}

	/** 按首字分类，添加敏感词到 Map 中 */
	private Map<Character, List<String>> indexByFirstChar(List<String> filter) {
		Map<Character, List<String>> map = new HashMap<Character, List<String>>();
		List<String> sub = null;
		char key;
		for (String elem : filter) {
			// Each word must be non-empty, because charAt(0) throws on an empty string.
			key = elem.charAt(0);
			if (map.get(key) == null) {
				sub = new ArrayList<String>();
				map.put(key, sub);
			} else {
				sub = map.get(key);
			}
			sub.add(elem);
		}
		return map;
	}

	public String filter(String msg) {
		List<String> filter = new ArrayList<String>();
		// The array is read from resources again on every call.
		String[] words = this.context.getResources().getStringArray(R.array.chat_dirty_words);
		for (String w : words) {
			filter.add(w);
		}
		return filterWith(msg, filter);
	}

	/**
	 * 过滤敏感词
	 * 
	 * @param msg
	 *            原始消息内容
	 * @param filter
	 *            敏感词列表
	 * @return 过滤之后的消息内容
	 */
	public String filterWith(String msg, List<String> filter) {
		Map<Character, List<String>> map = this.indexByFirstChar(filter);

		StringBuilder sb = new StringBuilder();
		char c;
		List<String> words;
		String temp;
		for (int i = 0; i < msg.length(); i++) {
			c = msg.charAt(i);
				temp = null;
			if (map.containsKey(c)) {
				words = map.get(c);
				for (String w : words) {
					// When fewer than w.length() characters remain, the end index falls back to i,
					// so the substring is empty and cannot match. The first word in list order
					// that matches wins, so with the list [ab, abc] the text abc becomes ***c.
					if (w.equals(msg.substring(i, w.length() <= msg.length() - i ? w.length() + i : i))) {
						temp = w;
						break;
					}
				}
			}
			if (temp != null) {
				sb.append("***");
				// This skips the rest of the matched word. With the filter [bc], the text abcd
				// matches at i=1, i jumps to 2, and the loop's i++ lands on d, which gives a***d.
				i += temp.length() - 1;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
