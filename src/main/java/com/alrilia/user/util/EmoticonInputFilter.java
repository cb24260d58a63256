/*
 * Rejects a whole inserted chunk of text when it contains any character outside the allowed set.
 */
package com.alrilia.user.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonInputFilter implements InputFilter {

    /**
     * 这里需要过滤的emoji表情，以及一些其他自定义规则
     */
    Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher emojiMatcher = emoji.matcher(source);
        // Returning "" drops the entire insertion, e.g. a pasted word with one disallowed
        // character; null keeps the input unchanged.
        if (emojiMatcher.find()) {
            return "";
        }
        return null;
    }

}
