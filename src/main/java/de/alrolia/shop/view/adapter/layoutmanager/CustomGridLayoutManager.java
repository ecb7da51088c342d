/*
 * Lays out items in a two-column vertical staggered grid with gap handling turned off.
 */
package de.alrolia.shop.view.adapter.layoutmanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomGridLayoutManager extends StaggeredGridLayoutManager {

    public final boolean canScroll;

    public CustomGridLayoutManager() {
        super(2, VERTICAL);
        this.canScroll = true;
        setGapStrategy(GAP_HANDLING_NONE);
    }

    @Override
    public final boolean canScrollVertically() {
        return canScroll;
    }

    @Override
    public final boolean canScrollHorizontally() {
        // canScroll is set true in the constructor, so vertical scrolling is on and horizontal
        // scrolling defers to the superclass.
        return canScroll && super.canScrollHorizontally();
    }
}
