/*
 * Parses the markup in a single regex scan: the plain text between tokens is copied into a span
 * builder, and each token updates a stack of open colours. Text gathers into one run until an
 * image or the end, where flushText turns it into a TextView, so the views appear in source order.
 */
package com.bridato.flexiblerichtextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows rich text line by line: text runs as TextViews and the attached images, written
 * [img]url[/img], as ImageViews between them. [c=#rrggbb]...[/c] colours the text inside; a
 * formula written \( ... \) is shown as its source without the brackets.
 */
public class FlexibleRichTextView extends LinearLayout {

    /**
     * Alternatives, in order: colour open (group 1 is the hex; eight digits also match, and
     * parseColor reads them as #aarrggbb), [/c], image (group 2 is the URL, lazy so two images
     * stay apart), and a literal backslash-paren either way.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "\\[c=(#[0-9a-fA-F]{6}(?:[0-9a-fA-F]{2})?)\\]|\\[/c\\]|\\[img\\](.*?)\\[/img\\]|\\\\\\(|\\\\\\)",
            Pattern.DOTALL);

    private SpannableStringBuilder mRun;

    public FlexibleRichTextView(Context context) {
        this(context, null);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setText(String text) {
        removeAllViews();
        mRun = new SpannableStringBuilder();
        if (text == null) {
            return;
        }
        // peek gives the innermost open colour, or null when none is open; e.g.
        // [c=#ff0000]a[c=#00ff00]b[/c]c[/c] makes a red, b green, c red.
        Deque<Integer> colors = new ArrayDeque<>();
        Matcher matcher = TOKEN.matcher(text);
        int last = 0;
        while (matcher.find()) {
            appendText(text.substring(last, matcher.start()), colors.peek());
            last = matcher.end();
            String token = matcher.group();
            if (matcher.group(1) != null) {
                colors.push(Color.parseColor(matcher.group(1)));
            } else if (token.equals("[/c]")) {
                // A stray [/c] is ignored, and an unclosed [c=...] colours everything to the end,
                // across images too, because images do not reset the stack.
                if (!colors.isEmpty()) {
                    colors.pop();
                }
            } else if (matcher.group(2) != null) {
                // Flushing first puts the text before the image above it.
                flushText();
                addImage(matcher.group(2).trim());
            }
            // The formula brackets are dropped, their content stays as text.
        }
        appendText(text.substring(last), colors.peek());
        flushText();
    }

    private void appendText(String text, Integer color) {
        if (text.isEmpty()) {
            return;
        }
        int start = mRun.length();
        mRun.append(text);
        if (color != null) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text appended after it.
            mRun.setSpan(new ForegroundColorSpan(color), start, mRun.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void flushText() {
        // A whitespace-only run, such as a line break between two images, adds no view; the
        // builder is replaced either way.
        if (mRun.toString().trim().length() > 0) {
            TextView textView = new TextView(getContext());
            textView.setText(mRun);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mRun = new SpannableStringBuilder();
    }

    private void addImage(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(url).into(imageView);
    }
}
