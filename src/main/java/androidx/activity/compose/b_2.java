/*
 * Passes each activity result to the function currently stored in a Compose state holder, which is
 * read only when the result arrives.
 */
package androidx.activity.compose;

import androidx.compose.runtime.g2_2;

import function.ComparatorSelector;
import result.ActivityResultCallback;

public final class b_2 implements ActivityResultCallback {
    public final g2_2 a;

    @Override
    public final void a(Object result) {
        ((ComparatorSelector) a.getValue()).select(result);
    }

    public b_2(g2_2 state) {
        this.a = state;
    }
}
