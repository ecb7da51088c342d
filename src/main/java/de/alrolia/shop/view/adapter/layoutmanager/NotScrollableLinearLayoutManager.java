/*
 * Linear layout manager that reports it cannot scroll in either direction, whatever its content
 * size.
 */
package de.alrolia.shop.view.adapter.layoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NotScrollableLinearLayoutManager extends LinearLayoutManager {

    public NotScrollableLinearLayoutManager(android.content.Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    /**
     * Builds a non-reversed layout with orientation 0, which is LinearLayoutManager.HORIZONTAL.
     */
    public NotScrollableLinearLayoutManager(int i) {
        super(null, 0, false);
    }
}
