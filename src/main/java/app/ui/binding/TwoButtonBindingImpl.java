/*
 * Concrete two-button binding that finds its four views by id and exposes them through the base
 * class. It binds no variables, so executeBindings only clears the dirty flag. Construction maps
 * five slots: the root at index 0 and the four ids in sViewsWithIds at slots 1 to 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.alrolia.shop.R;

public final class TwoButtonBindingImpl extends TwoButtonBinding {
    /**
     * Maps each view id to its slot in the bindings array: button1 to 1, buttonText1 to 2, button2
     * to 3 and buttonText2 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.button1, 1);
        sViewsWithIds.put(R.id.buttonText1, 2);
        sViewsWithIds.put(R.id.button2, 3);
        sViewsWithIds.put(R.id.buttonText2, 4);
    }

    @Override
    public boolean onFieldChange(int fieldId, Object observable, int state) {
        return false;
    }

    public TwoButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 5 covers the root plus the four mapped ids, and it must grow if
        // sViewsWithIds gains an entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private TwoButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes both frames before both texts, so the slots are passed as 1,
        // 3, 2, 4 rather than in slot order. Changing sViewsWithIds requires changing these
        // indexes too.
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves flag 1 pending, so hasPendingBindings returns true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
