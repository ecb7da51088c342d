package androidx.databinding;

import android.view.View;

import binding.ItemProductSuccessPageBinding;
import de.alrolia.shop.R;

/**
 * Stands in for the mapper the data-binding compiler generates for each app (no library jar holds
 * it); DataBindingUtil creates it. It binds the layouts whose binding classes the build has: the
 * success page's product row, and the returns' per-item form, its buttons and the carrier row.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.list_item_returnable_complete_product) return new app.ui.binding.ReturnFormBinding(bindingComponent, view);
        if (layoutId == R.layout.list_item_return_buttons) return new app.ui.binding.TwoButtonBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.list_item_return_carrier) return new app.ui.binding.RadioItemBinding(bindingComponent, view);
        return layoutId == R.layout.item_product_success_page ? new ItemProductSuccessPageBinding(bindingComponent, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/list_item_returnable_complete_product_0".equals(tag)) return R.layout.list_item_returnable_complete_product;
        if ("layout/list_item_return_buttons_0".equals(tag)) return R.layout.list_item_return_buttons;
        if ("layout/list_item_return_carrier_0".equals(tag)) return R.layout.list_item_return_carrier;
        return "layout/item_product_success_page_0".equals(tag) ? R.layout.item_product_success_page : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
