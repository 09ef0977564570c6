/*
 * STAND-IN for androidx.emoji:emoji-appcompat (not served): a plain AppCompatTextView under the
 * library's class name, so layouts and bindings that name it inflate. No emoji processing.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
