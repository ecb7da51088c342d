/*
 * Abstract data-binding class for a returned-item row. It keeps final references to the text
 * views, the product image, three photo views, the photo group and a layer view. It also holds a
 * nullable expanded flag that subclasses apply through setExpanded. bind creates the concrete
 * implementation with no binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ReturnItemBinding extends ViewDataBinding {
    public final TextView articleValue;
    public final TextView commentValue;
    public final TextView compensationValue;
    public final SimpleDraweeView firstPhoto;
    public final ImageView imageView;

    public final View layer;
    /**
     * Nullable and written by setExpanded. A null value is later treated as false when bindings
     * run.
     */
    public Boolean mExpanded;
    public final SimpleDraweeView thirdPhoto;
    public final TextView priceValue;
    public final TextView quantityValue;
    public final TextView reasonValue;
    public final TextView titleView;
    public final SimpleDraweeView secondPhoto;

    public static final int DEFAULT_FLAG = 0;


    public final Group photosGroup;

    public final SimpleDraweeView productImage;



    /**
     * The subclass passes views by position in this parameter order, which differs from the field
     * order. Reordering parameters here requires matching the casts in the subclass.
     */
    public ReturnItemBinding(Object bindingComponent, View root, TextView articleValue, TextView commentValue, TextView compensationValue, ImageView imageView, SimpleDraweeView productImage, View layer, SimpleDraweeView firstPhoto, SimpleDraweeView secondPhoto, SimpleDraweeView thirdPhoto, Group photosGroup, TextView priceValue, TextView quantityValue, TextView reasonValue, TextView titleView) {
        // The third argument registers zero observable local fields, so no field-change callbacks
        // are expected.
        super(bindingComponent, root, 0);


        this.articleValue = articleValue;

        this.commentValue = commentValue;

        this.compensationValue = compensationValue;

        this.imageView = imageView;

        this.productImage = productImage;

        this.layer = layer;

        this.firstPhoto = firstPhoto;

        this.secondPhoto = secondPhoto;

        this.thirdPhoto = thirdPhoto;

        this.photosGroup = photosGroup;

        this.priceValue = priceValue;

        this.quantityValue = quantityValue;

        this.reasonValue = reasonValue;

        this.titleView = titleView;
    }

    public abstract void setExpanded(Boolean expended);

  /**
   * The created binding maps the row's views, tags the root with itself and schedules its first
   * rebind.
   */
  public static ReturnItemBinding bind(View view) {
    return new ReturnItemBindingImpl(null, view);
  }
}
