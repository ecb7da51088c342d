/*
 * Data binding for a return form laid out in a ScrollView: the constructor maps the views into 51
 * slots through mapBindings, hands most of them to LoginBindingBase2, and registers the included
 * buttons layout as a child binding. Its own state is dirtyFlags, guarded by synchronizing on
 * this; executeBindings only clears it and then runs the buttons binding's pending work.
 * hasPendingBindings and invalidateAll both call into the included binding, so it must be present
 * for them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.alrolia.shop.R;

public final class ReturnFormBinding extends LoginBindingBase2 {
  /**
   * Slot 0 is the ScrollView root and slot 1 the ConstraintLayout inside it; the included layout
   * lands in slot 2, and ids fill slots 3 to 50.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(51);
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 4.
   */
  public long dirtyFlags = -1L;
  /** The included buttons binding, which LoginBindingBase2 holds as emailInput. */
  private final TwoButtonBinding returnButtons = emailInput;
  static {
    // Index 1 means the include sits inside the view in slot 1, and the resulting binding is
    // stored in slot 2.
    INCLUDES.layouts[1] = new String[] {"list_item_return_buttons"};
    INCLUDES.indexes[1] = new int[] {2};
    INCLUDES.layoutIds[1] = new int[] {R.layout.list_item_return_buttons};
        // Each id maps a view to its slot in the array that mapBindings fills; the super call
        // below reads slots by these numbers, so renumbering here means changing the casts too.
        VIEW_IDS.put(R.id.idLabel, 3);
        VIEW_IDS.put(R.id.idValue, 4);
        VIEW_IDS.put(R.id.dateLabel, 5);
        VIEW_IDS.put(R.id.dateValue, 6);
        VIEW_IDS.put(R.id.returnInfoGroup, 7);
        VIEW_IDS.put(R.id.image, 8);
        VIEW_IDS.put(R.id.title, 9);
        VIEW_IDS.put(R.id.articleLabel, 10);
        VIEW_IDS.put(R.id.articleValue, 11);
        VIEW_IDS.put(R.id.quantityLabel, 12);
        VIEW_IDS.put(R.id.quantityValue, 13);
        VIEW_IDS.put(R.id.priceLabel, 14);
        VIEW_IDS.put(R.id.priceValue, 15);
        VIEW_IDS.put(R.id.dividerView, 16);
        VIEW_IDS.put(R.id.quantityContainer, 17);
        VIEW_IDS.put(R.id.quantitySelection, 18);
        VIEW_IDS.put(R.id.reasonContainer, 19);
        VIEW_IDS.put(R.id.reasonSelection, 20);
        VIEW_IDS.put(R.id.commentContainer, 21);
        VIEW_IDS.put(R.id.comment, 22);
        VIEW_IDS.put(R.id.photoUploadLabel, 23);
        VIEW_IDS.put(R.id.photoUploadContainer1, 24);
        VIEW_IDS.put(R.id.photoLabel1, 25);
        VIEW_IDS.put(R.id.photoUpload1, 26);
        VIEW_IDS.put(R.id.photoUploadClose1, 27);
        VIEW_IDS.put(R.id.photoUploadContainer2, 28);
        VIEW_IDS.put(R.id.photoLabel2, 29);
        VIEW_IDS.put(R.id.photoUpload2, 30);
        VIEW_IDS.put(R.id.photoUploadClose2, 31);
        VIEW_IDS.put(R.id.photoUploadContainer3, 32);
        VIEW_IDS.put(R.id.photoLabel3, 33);
        VIEW_IDS.put(R.id.photoUpload3, 34);
        VIEW_IDS.put(R.id.photoUploadClose3, 35);
        VIEW_IDS.put(R.id.photoUploadFooter, 36);
        VIEW_IDS.put(R.id.photoUploadError, 37);
        VIEW_IDS.put(R.id.photoUploadGroup, 38);
        VIEW_IDS.put(R.id.compensationBarrier, 39);
        VIEW_IDS.put(R.id.compensationContainer, 40);
        VIEW_IDS.put(R.id.compensationSelection, 41);
        VIEW_IDS.put(R.id.exchangeContainer, 42);
        VIEW_IDS.put(R.id.exchangeSelection, 43);
        VIEW_IDS.put(R.id.returnContainer, 44);
        VIEW_IDS.put(R.id.creditTagText, 45);
        VIEW_IDS.put(R.id.creditTitleText, 46);
        VIEW_IDS.put(R.id.creditSubtitleText, 47);
        VIEW_IDS.put(R.id.returnText, 48);
        VIEW_IDS.put(R.id.refundMethodsText, 49);
        VIEW_IDS.put(R.id.buttonsBarrier, 50);
  }

  /**
   * mapBindings walks root once and returns the array that the private constructor unpacks.
   */
  public ReturnFormBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 51, INCLUDES, VIEW_IDS)); }

  private ReturnFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 51 is the slot count and must exceed the highest slot, 50. A new view needs a new slot and
      // a larger count.
        // Argument order must match LoginBindingBase2's constructor. Each cast must match the view
        // type in the layout, otherwise construction throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[11]
                , (TwoButtonBinding) bindings[2]
                , (TextInputEditText) bindings[22]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[40]
                , (AutoCompleteTextView) bindings[41], (TextView) bindings[47]
                , (TextView) bindings[45], (TextView) bindings[46]
                , (TextView) bindings[6]
                , (TextInputLayout) bindings[42]
                , (AutoCompleteTextView) bindings[43]
                , (TextView) bindings[4], (SimpleDraweeView) bindings[8]
                , (ImageView) bindings[25], (ImageView) bindings[29]
                , (ImageView) bindings[33]
                , (SimpleDraweeView) bindings[26]
                , (SimpleDraweeView) bindings[30]
                , (SimpleDraweeView) bindings[34]
                , (ImageView) bindings[27], (ImageView) bindings[31]
                , (ImageView) bindings[35]
                , (MaterialCardView) bindings[24]
                , (MaterialCardView) bindings[28]
                , (MaterialCardView) bindings[32]
                , (TextView) bindings[37]
                , (Group) bindings[38], (TextView) bindings[23]
                , (TextView) bindings[15]
                , (TextInputLayout) bindings[17]
                , (AutoCompleteTextView) bindings[18], (TextView) bindings[13]
                , (TextInputLayout) bindings[19]
                , (AutoCompleteTextView) bindings[20], (Group) bindings[49]
                , (LinearLayout) bindings[44], (Group) bindings[7]
                , (TextView) bindings[48], (TextView) bindings[9]);
      // The included buttons layout reports its changes to this binding.
      final ViewDataBinding containedBinding = returnButtons;
      // returnButtons can be read here because field initializers run right after super returns;
      // setContainedBinding makes this binding the included one's parent.
      if (containedBinding != null) {
        setContainedBinding(containedBinding);
      }
      ((ScrollView) bindings[0]).setTag(null);
      final ConstraintLayout oldRoot = (ConstraintLayout) bindings[1];
      oldRoot.setTag(null);
      root.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 4 and schedules a rebind, so the form binds once even if nothing is set
    // afterwards.
    invalidateAll();
  }

    @Override
    public final void setViewModel() {
    }

    @Override
  public final void executeBindings() {
    // Nothing in this binding reads the flags, so clearing them is its only local work; the child
    // binding's pending values are executed next.
    synchronized(this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(returnButtons);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending if this binding is dirty or the buttons binding is; for example, after invalidateAll
    // dirtyFlags is 4 and this returns true before the child is checked.
    synchronized(this) {
      if (dirtyFlags != 0) {
            return true;
          }
    }
      if (returnButtons.hasPendingBindings()) {
            return true;
          }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
      // Calls returnButtons with no null check, so this needs the included binding; it is
      // invalidated too so both rebind together.
      returnButtons.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int variableId, final Object object, final int code) {
    // Only field id 0, the buttons binding, is handled; any other id returns false, so no rebind
    // follows.
    switch (variableId) {
      case 0: {
        return onChangeReturnButtons((TwoButtonBinding) object, code);
      }
    }
    return false;
  }

  private boolean onChangeReturnButtons(final TwoButtonBinding object, final int code) {
    switch (code) {
      // Change code 0 sets bit 0x1 and returns true so a rebind follows; other codes are ignored.
      case 0: {
          synchronized (this) {
              dirtyFlags |= 0x1;
        }
        return true;
      }
    }
    return false;
  }

    /**
     * Variables are set through the typed setters; no layout sets them by id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
