/*
 * Concrete binding for a returnable product row: it maps 11 view slots, stores the views, and
 * works out the expand indicator's visibility and the row background from expanded and returnable.
 * The setters record a dirty bit and schedule a rebind, and executeBindings turns the bits into
 * branch choices before touching the views. dirtyFlags is read and written under a lock on this.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;

public final class ReturnableProductBinding extends ReturnableProductBaseBinding {
  /**
   * Slot 0 is the root and slot 1 the expand indicator, neither listed here; the ids below fill
   * slots 2 to 10.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;
  static {
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.articleLabel, 5);
        sViewsWithIds.put(R.id.articleValue, 6);
        sViewsWithIds.put(R.id.quantityLabel, 7);
        sViewsWithIds.put(R.id.quantityValue, 8);
        sViewsWithIds.put(R.id.priceLabel, 9);
        sViewsWithIds.put(R.id.priceValue, 10);
  }

  public ReturnableProductBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ReturnableProductBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[6]
        , (CheckBox) bindings[4], (ImageView) bindings[1]
        , (SimpleDraweeView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[8], (TextView) bindings[3]);
    // Clears the mapping tags on the indicator and root, stores this binding on root, and marks
    // everything dirty.
    this.expandedIndicator.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the flags under the lock, so a setter running meanwhile raises fresh bits
    // for the next pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final Boolean returnable = this.returnable;
    final Boolean expanded = this.expanded;

    // Bit 0x1 is returnable, 0x2 expanded and 0x4 full invalidation; any of them triggers a
    // recompute.
    long changedFlags = dirtyFlags & 7L;
    int indicatorVisibility = 0;
    boolean expandedUnboxed;
    if (changedFlags != 0L) {
      // A null expanded counts as false. Expanded then adds branch bits 0x40 and 0x1000, collapsed
      // adds 0x20 and 0x800.
      expandedUnboxed = safeUnbox(expanded);
      if (changedFlags != 0L) {
        if (expandedUnboxed) {
          dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
        } else {
          dirtyFlags = dirtyFlags | 0x20L | 0x800L;
        }
      }
    } else {
      expandedUnboxed = false;
    }
    Drawable background = null;
    int collapsedVisibility;
    Drawable collapsedBackground;
    Drawable expandedBackground;
    // 0x20 / 0x800 mark the collapsed branch, 0x1000 the expanded one
    if ((dirtyFlags & 0x1820L) != 0L) {
      // A null returnable also counts as false; true selects the drawables whose names end in
      // _last and, when collapsed, hides the indicator.
      boolean returnableUnboxed = safeUnbox(returnable);
      if ((dirtyFlags & 0x20L) != 0L) {
        dirtyFlags |= returnableUnboxed ? 16L : 8L;
      }
      if ((dirtyFlags & 0x800L) != 0L) {
        dirtyFlags |= returnableUnboxed ? 256L : 128L;
      }
      if ((dirtyFlags & 0x1000L) != 0L) {
        dirtyFlags |= returnableUnboxed ? 1024L : 512L;
      }
      // 4 and 0 are View.INVISIBLE and View.VISIBLE, so a collapsed, returnable row hides the
      // indicator.
      collapsedVisibility = (0x20L & dirtyFlags) != 0L && returnableUnboxed ? 4 : 0;
      collapsedBackground = (0x800L & dirtyFlags) != 0L
          ? AppCompatResources.getDrawable(this.rootLayout.getContext(),
          returnableUnboxed ? R.drawable.background_returnable_product_unexpanded_last
          : R.drawable.background_returnable_product_unexpanded) : null;
      if ((0x1000L & dirtyFlags) != 0L) {
        Context context;
        int drawableId;
        if (returnableUnboxed) {
          context = this.rootLayout.getContext();
          drawableId = R.drawable.background_returnable_product_expanded_last;
        } else {
          context = this.rootLayout.getContext();
          drawableId = R.drawable.background_returnable_product_expanded;
        }
        expandedBackground = AppCompatResources.getDrawable(context, drawableId);
      } else {
        expandedBackground = null;
      }
    } else {
      collapsedVisibility = 0;
      expandedBackground = null;
      collapsedBackground = null;
    }
    long bindFlags = dirtyFlags & 7L;
    if (bindFlags != 0L) {
      // Worked case: setExpanded(false) then setReturnable(true) leave flags 0x3, the collapsed
      // bits 0x20 and 0x800 follow, so the indicator gets 4 and the background is
      // background_returnable_product_unexpanded_last; with expanded true the indicator is always
      // 4 and the background is one of the expanded drawables.
      indicatorVisibility = expandedUnboxed ? 4 : collapsedVisibility;
      background = expandedUnboxed ? expandedBackground : collapsedBackground;
    }
    if (bindFlags != 0L) {
      this.expandedIndicator.setVisibility(indicatorVisibility);
      this.rootLayout.setBackground(background);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
            return true;
          }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    // 4 is the invalidate bit, enough to pass the 7 mask in executeBindings and recompute both
    // outputs.
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int variableId, final Object object, final int code) {
    return false;
  }

  @Override
  public final void setExpanded(final Boolean expanded) {
    // Bit 0x2 marks expanded as changed; the field is written before the lock, and requestRebind
    // schedules executeBindings.
    this.expanded = expanded;
    synchronized(this) {
              dirtyFlags |= 0x2;
            }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void setReturnable(final Boolean returnable) {
    // Bit 0x1 marks returnable as changed, handled the same way as expanded.
    this.returnable = returnable;
    synchronized(this) {
              dirtyFlags |= 0x1;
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
