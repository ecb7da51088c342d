package androidx.databinding;

import android.view.View;

import binding.ItemProductSuccessPageBinding;
import de.alrolia.shop.R;

/**
 * Stands in for the mapper the data-binding compiler generates for each app (no library jar holds
 * it); DataBindingUtil creates it. It binds the layouts whose binding classes the build has: the
 * success page's product row.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return layoutId == R.layout.item_product_success_page ? new ItemProductSuccessPageBinding(bindingComponent, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/item_product_success_page_0".equals(tag) ? R.layout.item_product_success_page : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
