/*
 * Data binding that shows a Category's name and checked state on a Chip and passes chip clicks to
 * a BrandListener. Each setter stores its variable in a superclass field, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under a lock and updates only
 * what the set bits cover. Bit 1 marks the category, bit 2 the listener, and bit 4 a full refresh
 * that also attaches the click listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import de.alrolia.shop.R;
import de.alrolia.shop.model.response.category.Category;
import callback.BindingClickListener;
import callback.BindingClickListener.ClickHandler;
import app.shop.callbacks.BrandListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemCategoryChipBinding extends CategoryItemBinding implements ClickHandler {

    /**
     * Starts with all bits set (-1) until invalidateAll in the constructor replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public final Chip chip;

    public final BindingClickListener checkListener;

    public ItemCategoryChipBinding(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);

        // A binding count of 1 maps the single bound view, the chip, to index 0.
        Object[] bindings = mapBindings(bindingComponent, view, 1, null, null);

        chip = (Chip) bindings[0];
        chip.setTag(null);

        // Storing this binding under R.id.dataBinding on the root lets the view be mapped back to
        // its binding.
        view.setTag(R.id.dataBinding, this);

        // This object is passed as the click handler with id 1; executeBindings attaches the
        // listener to the chip only when bit 4 is set.
        checkListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void handleClick(int localFieldId) {
        // Both variables are read at click time, so the click reports the current category even if
        // setCategory ran after the last binding pass; with no listener set, the click does
        // nothing.
        Category category = this.category;
        BrandListener listener = this.categoryTree;
        if (listener != null) {
            listener.onCategoryClicked(category);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and zeroed inside the lock, so a setter that runs during this call
        // sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        String name = null;
        boolean checked = false;

        Category category = this.category;

        if ((flags & 5L) != 0L && category != null) {
            name = category.getName();
            checked = category.isChecked();
        }

        // Mask 5 covers bits 1 and 4, so both a new category and a full refresh push the text and
        // checked state; a null category gives null text and an unchecked chip.
        if ((flags & 5L) != 0L) {
            // The state is compared first, so setChecked is only called when the chip's state
            // actually differs.
            if (chip.isChecked() != checked) {
                chip.setChecked(checked);
            }
            TextViewBindingAdapter.setText(chip, name);
        }

        // The listener only needs attaching once, so it depends on the full-refresh bit 4 and not
        // on category changes.
        if ((flags & 4L) != 0L) {
            chip.setOnClickListener(checkListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setCategory(Category category) {
        super.category = category;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setCategoryTree(BrandListener listener) {
        super.categoryTree = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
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
