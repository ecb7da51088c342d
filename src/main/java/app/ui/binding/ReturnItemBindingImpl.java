/*
 * Concrete binding for a returned-item row. It maps 24 view slots from the inflated layout and
 * hands the kept ones to the base class. It tracks pending work in a dirty-bit mask and applies
 * the expanded flag on each executeBindings pass. That flag sets the image view's visibility and
 * the row background.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;

public final class ReturnItemBindingImpl extends ReturnItemBinding {


    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    /**
     * Maps view IDs to slots 2 through 23 of the mapped array. Slots 0 and 1 do not appear here,
     * and the constructor reads them as the root layout and the image view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.articleLabel, 4);
        sViewsWithIds.put(R.id.articleValue, 5);
        sViewsWithIds.put(R.id.quantityLabel, 6);
        sViewsWithIds.put(R.id.quantityValue, 7);
        sViewsWithIds.put(R.id.priceLabel, 8);
        sViewsWithIds.put(R.id.priceValue, 9);
        sViewsWithIds.put(R.id.layer, 10);
        sViewsWithIds.put(R.id.reasonLabel, 11);
        sViewsWithIds.put(R.id.reasonValue, 12);
        sViewsWithIds.put(R.id.commentLabel, 13);
        sViewsWithIds.put(R.id.commentValue, 14);
        sViewsWithIds.put(R.id.compensationLabel, 15);
        sViewsWithIds.put(R.id.compensationValue, 16);
        sViewsWithIds.put(R.id.photosLabel, 17);
        sViewsWithIds.put(R.id.photo1, 18);
        sViewsWithIds.put(R.id.photo2, 19);
        sViewsWithIds.put(R.id.photo3, 20);
        sViewsWithIds.put(R.id.photosFlow, 21);
        sViewsWithIds.put(R.id.photosGroup, 22);
        sViewsWithIds.put(R.id.dividerBarrier, 23);
    }


    public ReturnItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 24-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private ReturnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the plain ImageView stored as imageView, while slot 2, R.id.image, is the
        // SimpleDraweeView stored as productImage.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[16], (ImageView) bindings[1], (SimpleDraweeView) bindings[2], (View) bindings[10], (SimpleDraweeView) bindings[18], (SimpleDraweeView) bindings[19], (SimpleDraweeView) bindings[20], (Group) bindings[22], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[3]);

        // Type checks of the mapped views this binding does not keep
        TextView articleLabel = (TextView) bindings[4];
        TextView commentLabel = (TextView) bindings[13];
        TextView compensationLabel = (TextView) bindings[15];
        Barrier dividerBarrier = (Barrier) bindings[23];
        Flow photosFlow = (Flow) bindings[21];
        TextView photosLabel = (TextView) bindings[17];
        TextView priceLabel = (TextView) bindings[8];
        TextView quantityLabel = (TextView) bindings[6];
        TextView reasonLabel = (TextView) bindings[11];

        this.imageView.setTag((Object) null);

        // Slot 0 is the root ConstraintLayout, and its background is replaced on every binding
        // pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        // invalidateAll runs last so that the first pass applies the expanded state even if
        // setExpanded is never called.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means everything needs rebinding. Together with bit 1 from setExpanded, it
            // falls inside the mask 3 that executeBindings checks.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        Boolean expanded;
        long dirtyFlags;
        boolean expandedBool;

        int viewsVisible = 0;
        Drawable bg = null;

        // Taking the flags and clearing them under the lock means a setExpanded that arrives
        // during this pass sets bit 1 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        expanded = this.mExpanded;


        if ((dirtyFlags & 3L) != 0L) {
            expandedBool = safeUnbox(expanded);

            if ((dirtyFlags & 3L) != 0L) {
                if (expandedBool) {
                    // Bits 4, 8, 16 and 32 are added only to the local copy and are not read
                    // afterwards.
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // For example, true hides the image view and uses the unexpanded_last background,
            // while false or null shows it and uses the unexpanded background.
            if (expandedBool) {
                viewsVisible = View.INVISIBLE;
            } else {
                viewsVisible = View.VISIBLE;
            }


            if (expandedBool) {
                bg = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.background_returnable_product_unexpanded_last);
            } else {
                bg = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.background_returnable_product_unexpanded);
            }

        }
        if ((dirtyFlags & 3L) != 0L) {
            this.imageView.setVisibility(viewsVisible);

            this.mboundView0.setBackground(bg);
        }
    }


    @Override
    public void setExpanded(Boolean expanded) {
        mExpanded = expanded;
        synchronized (this) {
            // Bit 1 marks the expanded flag as changed. requestRebind then schedules
            // executeBindings to apply it.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
