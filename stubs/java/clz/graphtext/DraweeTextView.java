/*
 * Stand-in for DraweeTextView (clz.graphtext), which no registry serves: a TextView for text
 * that mixes words and pictures. The pictures come as image spans in the text it is given and
 * TextView draws them in line.
 */
package clz.graphtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DraweeTextView extends TextView {

    public DraweeTextView(Context context) {
        super(context);
    }

    public DraweeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
