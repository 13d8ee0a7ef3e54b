/*
 * Holds 35 emoticon codes, fills an insertion-ordered map from each code to its drawable when the
 * class loads, and marks codes in text with picture spans. getSmiledText wraps the input in a new
 * Spannable, and addSmiles walks the map, searching the text for every occurrence of each code and
 * laying an ImageSpan over it. Only the spans change and the characters stay, so copying or
 * sending the text still carries the bracketed codes.
 */
package com.obrirel.cangqu.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.obrirel.cangqu.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Emoticons in chat text. Each emoticon travels as a short text in brackets, kept in the public
 * static field named like its picture (ee_1 to ee_35); the expression panel looks these fields
 * up by name. getSmiledText shows each such text as its picture.
 */
public class SmileUtils {

    /**
     * Every code starts with "[" and ends with "]" and has no other bracket, so no code occurs
     * inside another and two matches in one text cannot overlap.
     */
    public static final String ee_1 = "[):]";
    public static final String ee_2 = "[:D]";
    public static final String ee_3 = "[;)]";
    public static final String ee_4 = "[:-o]";
    public static final String ee_5 = "[:p]";
    public static final String ee_6 = "[(H)]";
    public static final String ee_7 = "[:@]";
    public static final String ee_8 = "[:s]";
    public static final String ee_9 = "[:$]";
    public static final String ee_10 = "[:(]";
    public static final String ee_11 = "[:'(]";
    public static final String ee_12 = "[:|]";
    public static final String ee_13 = "[(a)]";
    public static final String ee_14 = "[8o|]";
    public static final String ee_15 = "[8-|]";
    public static final String ee_16 = "[+o(]";
    public static final String ee_17 = "[<o)]";
    public static final String ee_18 = "[|-)]";
    public static final String ee_19 = "[*-)]";
    public static final String ee_20 = "[:-#]";
    public static final String ee_21 = "[:-*]";
    public static final String ee_22 = "[^o)]";
    public static final String ee_23 = "[8-)]";
    public static final String ee_24 = "[(|)]";
    public static final String ee_25 = "[(u)]";
    public static final String ee_26 = "[(S)]";
    public static final String ee_27 = "[(*)]";
    public static final String ee_28 = "[(#)]";
    public static final String ee_29 = "[(R)]";
    public static final String ee_30 = "[({)]";
    public static final String ee_31 = "[(})]";
    public static final String ee_32 = "[(k)]";
    public static final String ee_33 = "[(F)]";
    public static final String ee_34 = "[(W)]";
    public static final String ee_35 = "[(D)]";

    /** Emoticon text to its picture. */
    private static final Map<String, Integer> EMOTICONS = new LinkedHashMap<>();

    static {
        // Map order follows these calls, ee_1 first; since codes cannot overlap, the order does
        // not change which ranges get pictures.
        addEmoticon(ee_1, R.drawable.ee_1);
        addEmoticon(ee_2, R.drawable.ee_2);
        addEmoticon(ee_3, R.drawable.ee_3);
        addEmoticon(ee_4, R.drawable.ee_4);
        addEmoticon(ee_5, R.drawable.ee_5);
        addEmoticon(ee_6, R.drawable.ee_6);
        addEmoticon(ee_7, R.drawable.ee_7);
        addEmoticon(ee_8, R.drawable.ee_8);
        addEmoticon(ee_9, R.drawable.ee_9);
        addEmoticon(ee_10, R.drawable.ee_10);
        addEmoticon(ee_11, R.drawable.ee_11);
        addEmoticon(ee_12, R.drawable.ee_12);
        addEmoticon(ee_13, R.drawable.ee_13);
        addEmoticon(ee_14, R.drawable.ee_14);
        addEmoticon(ee_15, R.drawable.ee_15);
        addEmoticon(ee_16, R.drawable.ee_16);
        addEmoticon(ee_17, R.drawable.ee_17);
        addEmoticon(ee_18, R.drawable.ee_18);
        addEmoticon(ee_19, R.drawable.ee_19);
        addEmoticon(ee_20, R.drawable.ee_20);
        addEmoticon(ee_21, R.drawable.ee_21);
        addEmoticon(ee_22, R.drawable.ee_22);
        addEmoticon(ee_23, R.drawable.ee_23);
        addEmoticon(ee_24, R.drawable.ee_24);
        addEmoticon(ee_25, R.drawable.ee_25);
        addEmoticon(ee_26, R.drawable.ee_26);
        addEmoticon(ee_27, R.drawable.ee_27);
        addEmoticon(ee_28, R.drawable.ee_28);
        addEmoticon(ee_29, R.drawable.ee_29);
        addEmoticon(ee_30, R.drawable.ee_30);
        addEmoticon(ee_31, R.drawable.ee_31);
        addEmoticon(ee_32, R.drawable.ee_32);
        addEmoticon(ee_33, R.drawable.ee_33);
        addEmoticon(ee_34, R.drawable.ee_34);
        addEmoticon(ee_35, R.drawable.ee_35);
    }

    private SmileUtils() {
    }

    private static void addEmoticon(String key, int resId) {
        EMOTICONS.put(key, resId);
    }

    /**
     * Whether key is exactly the text of an emoticon.
     */
    public static boolean containsKey(String key) {
        // Exact lookup: "[:D]" is true, while "a[:D]" or "[:d]" is false.
        return EMOTICONS.containsKey(key);
    }

    /**
     * The text with every emoticon text in it shown as its picture.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // A null text becomes an empty Spannable, so callers get a non-null result.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * Puts a picture span over each emoticon text that has none yet.
     */
    private static void addSmiles(Context context, Spannable spannable) {
        // The text is read once; setting spans never changes its characters, so positions found in
        // plain stay valid for spannable.
        String plain = spannable.toString();
        for (Map.Entry<String, Integer> entry : EMOTICONS.entrySet()) {
            String key = entry.getKey();
            // Finds every occurrence of the code, e.g. in "hi[:D][:D]" at 2 and 6: after each
            // match the search resumes at its end (2 + 4 = 6), then finds none past 10 and stops.
            int start = plain.indexOf(key);
            while (start >= 0) {
                int end = start + key.length();
                // A range that already overlaps an ImageSpan, such as one carried in with the
                // input text, is left as it is rather than given a second picture.
                if (spannable.getSpans(start, end, ImageSpan.class).length == 0) {
                    // Exclusive on both sides, so text typed next to the code does not fall under
                    // the picture.
                    spannable.setSpan(new ImageSpan(context, entry.getValue()), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = plain.indexOf(key, end);
            }
        }
    }
}
