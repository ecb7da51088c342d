/*
 * Abstract data binding for a returnable product row: it keeps the row's fixed views plus two
 * nullable Boolean variables, expanded and returnable, that subclasses update through the abstract
 * setters. The super call passes 0 observable fields, so no field changes are tracked. bind builds
 * the concrete ReturnableProductBinding for an existing view with a null binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ReturnableProductBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public Boolean expanded;
  public Boolean returnable;
  public final TextView articleText;
  public final CheckBox checkBox;
  public final ImageView expandedIndicator;
  public final SimpleDraweeView productImage;
  public final TextView priceText;
  public final TextView quantityText;
  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReturnableProductBaseBinding(final Object bindingComponent, final View root,
      final TextView articleText, final CheckBox checkBox,
      final ImageView expandedIndicator, final SimpleDraweeView productImage, final TextView priceText,
      final TextView quantityText, final TextView titleView) {
    super(bindingComponent, root, 0);
    this.articleText = articleText;
    this.checkBox = checkBox;
    this.expandedIndicator = expandedIndicator;
    this.productImage = productImage;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.titleView = titleView;
  }

  public abstract void setExpanded(Boolean expanded);

  public abstract void setReturnable(Boolean returnable);

  /**
   * The view must already hold the row layout's views, since the concrete constructor maps and
   * casts them.
   */
  public static ReturnableProductBaseBinding bind(View view) {
    return new ReturnableProductBinding(null, view);
  }
}
