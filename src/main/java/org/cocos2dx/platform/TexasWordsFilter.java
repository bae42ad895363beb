/*
 * Masks blocked words in text: getFilterString loads the word list once through getWords, using
 * the Cocos2dx activity context, then replaces each occurrence of each listed word, in file order,
 * with as many '*' as the word has characters. The list lives in a static field shared by all
 * callers.
 */
package org.cocos2dx.platform;

import android.content.Context;

import com.xtpdk.fsmj1.R;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Masks the words of the filter list (res/raw/filter_words, one word a line) with '*'.
 */
public class TexasWordsFilter {
    private static List<String> words;

    private static List<String> getWords(Context context) {
        // The list is assigned before reading, so an IOException keeps whatever lines were read,
        // and the file is never read again.
        if (words == null) {
            words = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.filter_words), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        words.add(line.trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return words;
    }

    public static String getFilterString(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        String result = text;
        for (String word : getWords(Cocos2dxActivity.getContext())) {
            result = result.replace(word, new String(new char[word.length()]).replace('\0', '*'));
        }
        return result;
    }
}
