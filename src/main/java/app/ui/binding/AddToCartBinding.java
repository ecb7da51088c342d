package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the add-to-cart views. rootLayout and motionLayout always refer to the same MotionLayout,
 * the inflated root.
 */
public final class AddToCartBinding implements ViewBinding {
	public final MotionLayout rootLayout;
	public final MotionLayout motionLayout;
	public final Button checkoutButton;
	public final ImageButton closeButton;
	public final ConstraintLayout overlayLayout;
	public final SimpleDraweeView productImage;
	public final TextView sizeText;

	public AddToCartBinding(
			MotionLayout rootLayout,
			ConstraintLayout overlayLayout,
			MotionLayout motionLayout,
			Button checkoutButton, ImageButton closeButton,
			SimpleDraweeView productImage,
			TextView sizeText) {
		this.rootLayout = rootLayout;
		this.overlayLayout = overlayLayout;
		this.motionLayout = motionLayout;
		this.checkoutButton = checkoutButton;
		this.closeButton = closeButton;
		this.productImage = productImage;
		this.sizeText = sizeText;
	}

	public static AddToCartBinding inflate(LayoutInflater inflater,
			ConstraintLayout parent) {
		// Inflated with attachToRoot false so the layout's own root is returned, which the
		// MotionLayout cast below relies on. It is then added to parent explicitly.
		View root = inflater.inflate(R.layout.layout_add_to_cart, parent, false);
		parent.addView(root);
		// Records the id being checked, so any break reports exactly which view was missing.
		int id;
		missingId:
		{
			id = R.id.addToCartOverlay;
			ConstraintLayout overlayLayout = (ConstraintLayout) x_2.Y(R.id.addToCartOverlay, root);
			if (overlayLayout == null) {
				break missingId;
			}
			MotionLayout motionLayout = (MotionLayout) root;
			id = R.id.buttonCheckout;
			Button checkoutButton = (Button) x_2.Y(R.id.buttonCheckout, root);
			if (checkoutButton == null) {
				break missingId;
			}
			id = R.id.fakeBackground;
			// fakeBackground, the description and the size label are only checked for presence and
			// are not kept in the binding.
			View fakeBackground = x_2.Y(R.id.fakeBackground, root);
			if (fakeBackground == null) {
				break missingId;
			}
			id = R.id.imageButtonClose;
			ImageButton closeButton = (ImageButton) x_2.Y(R.id.imageButtonClose, root);
			if (closeButton == null) {
				break missingId;
			}
			id = R.id.simpleDraweeViewImage;
			SimpleDraweeView productImage = (SimpleDraweeView) x_2.Y(R.id.simpleDraweeViewImage, root);
			if (productImage == null) {
				break missingId;
			}
			id = R.id.textViewDescription;
			TextView descriptionText = (TextView) x_2.Y(R.id.textViewDescription, root);
			if (descriptionText == null) {
				break missingId;
			}
			id = R.id.textViewSizeLabel;
			TextView sizeLabel = (TextView) x_2.Y(R.id.textViewSizeLabel, root);
			if (sizeLabel == null) {
				break missingId;
			}
			id = R.id.textViewSizeValue;
			TextView sizeText = (TextView) x_2.Y(R.id.textViewSizeValue, root);
			if (sizeText == null) {
				break missingId;
			}
			return new AddToCartBinding(motionLayout, overlayLayout, motionLayout, checkoutButton, closeButton, productImage, sizeText);
		}
		// By this point root is already attached to parent, and it stays attached when the
		// exception is thrown.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public View getRoot() {
		return rootLayout;
	}
}
