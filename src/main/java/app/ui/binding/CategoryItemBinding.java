/*
 * Abstract data-binding base for a category item: it holds a category and a listener as public
 * fields and leaves their setters to subclasses, registering zero observable local fields with the
 * superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shop.callbacks.BrandListener;
import de.alrolia.shop.model.response.category.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public Category category;
    public BrandListener categoryTree;


    public CategoryItemBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, DEFAULT_VALUE);
    }

    public abstract void setCategory(Category category);

    public abstract void setCategoryTree(BrandListener categoryTree);

}
