/*
 * Styles the first occurrence of a substring inside a whole string and collects the result in one
 * shared SpannableStringBuilder. Each setter checks both strings are non-empty, finds the match,
 * stores its bounds in start and end, and attaches one span; getResult hands back the builder.
 * setTextColor and setScaleSpan always build a fresh builder and drop any spans added before. The
 * other setters reuse an existing builder, so to stack styles call one of those two first and pass
 * the same whole string each time, because offsets are computed from each call's own wholeStr.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

public class StringFormatUtil {

    //获取选中一部分的下表的位置
    private int start = 0;
    private int end = 0;
    private Context mContext;

    //整个字符串
    private String wholeStr;
    //需要高亮的字符串
    private String highlightStr;
    private int color;
    private SpannableStringBuilder spBuilder;

    public StringFormatUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns this so calls can be chained, but returns null when either string is empty or there
     * is no match, so a caller must check before chaining. Only the first occurrence is styled:
     * wholeStr "abcabc" with highlightStr "bc" gives start 1 and end 3.
     */
    public StringFormatUtil setTextColor(String wholeStr, String highlightStr, int color){
        if(TextUtils.isEmpty(wholeStr)||TextUtils.isEmpty(highlightStr))
            return null;
        if(wholeStr.contains(highlightStr)){
            start = wholeStr.indexOf(highlightStr);
            end = start + highlightStr.length();
            spBuilder = new SpannableStringBuilder(wholeStr);
            // color is a color resource id resolved through the context's resources, not a packed
            // ARGB value.
            int col = mContext.getResources().getColor(color);
            CharacterStyle charaStyle = new ForegroundColorSpan(col);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range does
            // not take the style.
            spBuilder.setSpan(charaStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
        return null;
    }

    public void setBackGround(String wholeStr, String highlightStr, int color){
        if(TextUtils.isEmpty(wholeStr)||TextUtils.isEmpty(highlightStr))
            return;
        if(wholeStr.contains(highlightStr)){
            start = wholeStr.indexOf(highlightStr);
            end = start + highlightStr.length();
            int col = mContext.getResources().getColor(color);
            CharacterStyle charaStyle = new BackgroundColorSpan(col);
            // Reuses the builder from an earlier call so this background adds to spans already
            // set.
            if(spBuilder == null)spBuilder = new SpannableStringBuilder(wholeStr);
            spBuilder.setSpan(charaStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
    public void setTypefaceSpan(String wholeStr, String highlightStr, String type){
        if(TextUtils.isEmpty(wholeStr)||TextUtils.isEmpty(highlightStr))
            return;
        if(wholeStr.contains(highlightStr)){
            start = wholeStr.indexOf(highlightStr);
            end = start + highlightStr.length();
            // type is a font family name such as "monospace" or "serif".
            CharacterStyle charaStyle = new TypefaceSpan(type);
            if(spBuilder == null)spBuilder = new SpannableStringBuilder(wholeStr);
            spBuilder.setSpan(charaStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setScaleSpan(String wholeStr, String highlightStr,Float scal){
        if(TextUtils.isEmpty(wholeStr)||TextUtils.isEmpty(highlightStr))
            return;
        if(wholeStr.contains(highlightStr)){
            start = wholeStr.indexOf(highlightStr);
            end = start + highlightStr.length();
            // A new builder is created here even if one exists, so spans from earlier calls are
            // discarded.
            spBuilder = new SpannableStringBuilder(wholeStr);
            // scal is a horizontal scale factor, so 2.0f draws the match twice as wide; a null
            // Float throws on unboxing.
            CharacterStyle charaStyle = new ScaleXSpan(scal);
            spBuilder.setSpan(charaStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }



    public void setStyleSpan(String wholeStr, String highlightStr,int type){
        if(TextUtils.isEmpty(wholeStr)||TextUtils.isEmpty(highlightStr))
            return;
        if(wholeStr.contains(highlightStr)){
            start = wholeStr.indexOf(highlightStr);
            end = start + highlightStr.length();
            if(spBuilder == null)spBuilder = new SpannableStringBuilder(wholeStr);
            // type is a Typeface style constant such as Typeface.BOLD or Typeface.ITALIC.
            CharacterStyle charaStyle = new StyleSpan(type);
            spBuilder.setSpan(charaStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Null until some setter has found a match.
     */
    public SpannableStringBuilder getResult(){
        if(spBuilder != null)
            return spBuilder;
        return null;
    }
}
