/*
 * Adds a price range to FilterValue: initial bounds for the available span, and current bounds for
 * the chosen span. A current bound of -1 means nothing is chosen; reset, isModified and the price
 * getters all work from that marker. An initial bound of 0 counts as unset, which both
 * areValuesInitialized and setInitialStartEndRanges rely on.
 */
package de.alrolia.shop.model.response.filter;

import org.parceler.Parcel;

@Parcel
public class PriceValue extends FilterValue {
    private int initialStartRange;
    private int initialEndRange;
    private int currentStartRange;
    private int currentEndRange;

    public PriceValue(int initialStartRange, int initialEndRange) {
        this.initialStartRange = initialStartRange;
        this.initialEndRange = initialEndRange;
        // The current bounds start equal to the initial ones, not -1, so isModified returns true
        // unless those bounds are -1.
        this.currentStartRange = initialStartRange;
        this.currentEndRange = initialEndRange;
    }

    /**
     * Both current bounds start at -1 (nothing chosen), and the initial bounds stay 0, which reads
     * as unset.
     */
    public PriceValue() {
        currentStartRange = -1;
        currentEndRange = -1;
    }

    /**
     * Checks whether both initial price range bounds have been set.
     *
     * @return true, if both initial range bounds are non-zero.
     */
    public boolean areValuesInitialized() {
        // A real bound of exactly 0 also makes this false.
        return initialStartRange != 0 && initialEndRange != 0;
    }

    public int getCurrentEndPrice() {
        // Gives 0 for -1, so callers get a plain number. For example, -1 gives 0 and 250 gives
        // 250.
        return getCurrentEndRange() != -1 ? getCurrentEndRange() : 0;
    }

    public int getCurrentEndRange() {
        return currentEndRange;
    }

    public int getCurrentStartPrice() {
        return getCurrentStartRange() != -1 ? getCurrentStartRange() : 0;
    }

    public int getCurrentStartRange() {
        return currentStartRange;
    }

    public int getInitialEndRange() {
        return initialEndRange;
    }

    public int getInitialStartRange() {
        return initialStartRange;
    }

    public boolean isModified() {
        // True when either current bound differs from -1. reset puts both back to -1 and so makes
        // this false.
        return getCurrentStartRange() != -1 || getCurrentEndRange() != -1;
    }

    public void reset() {
        this.currentEndRange = -1;
        this.currentStartRange = -1;
    }

    public void setCurrentEndRange(int currentEndRange) {
        this.currentEndRange = currentEndRange;
    }

    public void setCurrentStartRange(int currentStartRange) {
        this.currentStartRange = currentStartRange;
    }

    public void setInitialEndRange(int initialEndRange) {
        this.initialEndRange = initialEndRange;
    }

    public void setInitialStartEndRanges(int startRange, int endRange) {
        // Only widens the range, and a 0 bound is always replaced. For example, with bounds 10 to
        // 50, the call (5, 40) gives 5 to 50. Starting from 0 to 0, the first call takes both
        // values.
        if (initialStartRange > startRange || initialStartRange == 0) {
            this.initialStartRange = startRange;
        }
        if (initialEndRange < endRange || initialEndRange == 0) {
            this.initialEndRange = endRange;
        }
    }

    public void setInitialStartRange(int initialStartRange) {
        this.initialStartRange = initialStartRange;
    }
}
