package com.rallefen.cxapp.utils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Key words of a text, used to ask for related videos.
 */
public class IKAnalyzerUtil {

    /**
     * The text's words and phrases (split at anything that is not a letter or digit, two
     * characters or more, each once), joined with commas.
     */
    public static String getSplitStr(String text) {
        if (text == null) {
            return "";
        }
        Set<String> words = new LinkedHashSet<>();
        for (String word : text.split("[^\\p{L}\\p{N}]+")) {
            if (word.length() >= 2) {
                words.add(word);
            }
        }
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            builder.append(builder.length() == 0 ? "" : ",").append(word);
        }
        return builder.toString();
    }
}
