/*
 * A text view that hides itself whenever it holds no text. Every setText call stores the text and
 * then updates visibility: GONE for null or empty text, so the view takes no layout space, and
 * VISIBLE otherwise.
 */
package utils.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoHidingTextView extends AppCompatTextView {

    public AutoHidingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHidingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }
}
