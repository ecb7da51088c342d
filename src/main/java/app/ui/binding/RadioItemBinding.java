/*
 * Data binding for a selectable row: one Boolean, set through setLoading, chooses a radio-on or
 * radio-off icon and shows or hides an indicator view. setLoading marks bit 1, invalidateAll sets
 * bit 2, and executeBindings takes both under the object lock, updating the two views only when
 * either is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;

public final class RadioItemBinding extends CarrierOptionBinding {

  public final View hiddenIndicator;
  public long dirtyFlags = -1L;
  /**
   * Maps view ids that carry no binding expression to their slots in the array mapBindings
   * returns, so the constructor can pick those views by index.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.carrierNameTextView, 4);
    sViewsWithIds.put(R.id.image, 5);
  }

  public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 root, 1 iconImage, 2 hiddenIndicator, and 3 to 5 filled through sViewsWithIds;
    // the private constructor casts by these indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
    super(bindingComponent, root, (TextView) boundViews[4], (SimpleDraweeView) boundViews[5], (ImageView) boundViews[1]);
    final CheckBox name = (CheckBox) boundViews[3];
    this.iconImage.setTag(null);
    ConstraintLayout rootBinding = (ConstraintLayout) boundViews[0];
    rootBinding.setTag(null);
    this.hiddenIndicator = (View) boundViews[2];
    this.hiddenIndicator.setTag(null);
    // Tags root with R.id.dataBinding so the binding can be found from its view; invalidateAll
    // comes last so the first pass sees every field assigned.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }
    Boolean loadingState = this.loadingState;
    Drawable it = null;
    int androidViewViewGONEAndroidViewViewVISIBLE = 0;
    Drawable loadingStateValueOfLoadingState = null;
    // Mask 3 is bit 1 (loading changed) or bit 2 (full refresh); with neither set the pass changes
    // nothing.
    boolean dirtyFlagCheck = (dirtyFlagsLocal & 3) != 0;
    if(dirtyFlagCheck) {
        // safeUnbox turns null into false, so an unset state shows as off: true gives View.VISIBLE
        // (0) and ic_radio_on, while false or null gives View.GONE (8) and ic_radio_off.
        boolean pendingDataLoadingStateValueOfLoadingState = safeUnbox(loadingState);
        int androidViewViewGONEAndroidViewViewVISIBL = pendingDataLoadingStateValueOfLoadingState ? 0: 8;
        if ((dirtyFlagsLocal & 3) != 0) {
            if (pendingDataLoadingStateValueOfLoadingState) {
                dirtyFlagsLocal |= 8;
                dirtyFlagsLocal |= 32;
            }
            else {
                dirtyFlagsLocal |= 4;
                dirtyFlagsLocal |= 16;
            }
        }
        it = pendingDataLoadingStateValueOfLoadingState ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_radio_on): androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_radio_off);
        loadingStateValueOfLoadingState = it;
        androidViewViewGONEAndroidViewViewVISIBLE = androidViewViewGONEAndroidViewViewVISIBL;
    }
    if (dirtyFlagCheck) {
        this.iconImage.setImageDrawable(loadingStateValueOfLoadingState);
        this.hiddenIndicator.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          boolean dirtyFlagsCheckZero = dirtyFlags != 0;
          if (dirtyFlagsCheckZero) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces pending bits with 2, which mask 3 includes, so the next pass redraws both
            // views.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so no field change ever asks for a rebind.
    return false;
  }
  @Override
  public void setLoading(@Nullable Boolean loading) {
    // The value is stored and bit 1 marked before the rebind is requested, so executeBindings
    // reads the new state.
    this.loadingState = loading;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
