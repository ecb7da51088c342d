/*
 * Builds the data-binding class for each of twelve app layouts from a layout resource id and the
 * root view's tag, and maps tags back to layout ids. A static table turns each R.layout id into a
 * local index from 1 to 12. getDataBinder switches on that index and only builds the binding when
 * the view's tag is the matching "layout/<name>_0" string. getLayoutId does the reverse lookup
 * from tag to resource id, and collectDependencies returns the library's base-adapters mapper as
 * the single dependency.
 */
package de.alrolia.shop;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ChangePasswordBinding2;
import app.ui.binding.ReturnItemBindingImpl;
import app.ui.binding.ItemCategoryChipBinding;
import app.ui.binding.OrderThankYouBinding;
import app.ui.binding.TwoButtonBindingImpl;
import app.ui.binding.ForgotPasswordBindingImpl;
import binding.ItemProductSuccessPageBinding;
import app.ui.binding.ForgotPasswordBinding2;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.ReturnFormBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.ReturnableProductBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are the local indexes used by the switch in
     * getDataBinder. The capacity of 12 matches the twelve entries put below. A layout missing
     * from the table reads back as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // The index given to each layout here must equal its case number in getDataBinder; for
        // example, fragment_login is 4 here and is handled by case 4.
        layoutIds.put(R.layout.activity_change_password, 1);
        layoutIds.put(R.layout.fragment_email_sent, 2);
        layoutIds.put(R.layout.fragment_enter_email, 3);
        layoutIds.put(R.layout.fragment_login, 4);
        layoutIds.put(R.layout.item_filter_category, 5);
        layoutIds.put(R.layout.item_product_success_page, 6);
        layoutIds.put(R.layout.layout_thank_you_screen, 7);
        layoutIds.put(R.layout.list_item_return_buttons, 8);
        layoutIds.put(R.layout.list_item_return_carrier, 9);
        layoutIds.put(R.layout.list_item_returnable_complete_product, 10);
        layoutIds.put(R.layout.list_item_returnable_product, 11);
        layoutIds.put(R.layout.list_item_returned_product, 12);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependency is added.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) 
        {
        // SparseIntArray.get returns 0 for an id that is not in the table, so only a positive
        // index means this mapper handles the layout; any other id skips to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A handled layout whose view has a null tag throws rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            
                // Each case accepts only its own "_0" tag. Any other tag throws
                // IllegalArgumentException instead of falling through, even when it names another
                // known layout. Trace: R.layout.fragment_login gives index 4, the tag
                // "layout/fragment_login_0" matches, and a LoginFragmentBinding is returned.
                case  1:
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ChangePasswordBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for activity_change_password is invalid. Received: ", tag));
                case  2:
                    if ("layout/fragment_email_sent_0".equals(tag)) {
                        return new ForgotPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for fragment_email_sent is invalid. Received: ", tag));
                case  3:
                    if ("layout/fragment_enter_email_0".equals(tag)) {
                        return new ForgotPasswordBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for fragment_enter_email is invalid. Received: ", tag));
                case  4:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for fragment_login is invalid. Received: ", tag));
                case  5:
                    if ("layout/item_filter_category_0".equals(tag)) {
                        return new ItemCategoryChipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for item_filter_category is invalid. Received: ", tag));
                case  6:
                    if ("layout/item_product_success_page_0".equals(tag)) {
                        return new ItemProductSuccessPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for item_product_success_page is invalid. Received: ", tag));
                case  7:
                    if ("layout/layout_thank_you_screen_0".equals(tag)) {
                        return new OrderThankYouBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for layout_thank_you_screen is invalid. Received: ", tag));
                case  8:
                    if ("layout/list_item_return_buttons_0".equals(tag)) {
                        return new TwoButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for list_item_return_buttons is invalid. Received: ", tag));
                case  9:
                    if ("layout/list_item_return_carrier_0".equals(tag)) {
                        return new RadioItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for list_item_return_carrier is invalid. Received: ", tag));
                case  10:
                    if ("layout/list_item_returnable_complete_product_0".equals(tag)) {
                        return new ReturnFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for list_item_returnable_complete_product is invalid. Received: ", tag));
                case  11:
                    if ("layout/list_item_returnable_product_0".equals(tag)) {
                        return new ReturnableProductBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for list_item_returnable_product is invalid. Received: ", tag));
                case  12:
                    if ("layout/list_item_returned_product_0".equals(tag)) {
                        return new ReturnItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(androidx.appcompat.widget.a_2.c("The tag for list_item_returned_product is invalid. Received: ", tag));
            }
        }
        // Only reached for unmapped layout ids, because every case above either returns a binding
        // or throws.
        return null;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) 
        {
        // An empty array returns null before any lookup, so views[0] is only read when at least
        // one view exists.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a mapped layout with a tagged view, the
            // method still ends at return null, because no case builds a binding from several
            // views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // This is the inverse of the table and switch above. For example,
        // "layout/list_item_return_carrier_0" returns R.layout.list_item_return_carrier, which
        // getDataBinder maps to index 9 and a RadioItemBinding.
        switch (tag) {
            case "layout/activity_change_password_0": return R.layout.activity_change_password;
            case "layout/fragment_email_sent_0": return R.layout.fragment_email_sent;
            case "layout/fragment_enter_email_0": return R.layout.fragment_enter_email;
            case "layout/fragment_login_0": return R.layout.fragment_login;
            case "layout/item_filter_category_0": return R.layout.item_filter_category;
            case "layout/item_product_success_page_0": return R.layout.item_product_success_page;
            case "layout/layout_thank_you_screen_0": return R.layout.layout_thank_you_screen;
            case "layout/list_item_return_buttons_0": return R.layout.list_item_return_buttons;
            case "layout/list_item_return_carrier_0": return R.layout.list_item_return_carrier;
            case "layout/list_item_returnable_complete_product_0": return R.layout.list_item_returnable_complete_product;
            case "layout/list_item_returnable_product_0": return R.layout.list_item_returnable_product;
            case "layout/list_item_returned_product_0": return R.layout.list_item_returned_product;
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id, so no binding id has a name here.
        return null;
    }
}
