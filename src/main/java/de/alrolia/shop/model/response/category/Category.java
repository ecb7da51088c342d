/*
 * Models one shop category that Gson fills from its exposed fields, that Category$$Parcelable
 * writes to Android Parcels, and that is itself an ApiArrayResponse of categories. Two static
 * builders turn flat data into a tree: convertList sorts CategoryTile rows, buckets them by parent
 * id and links the buckets downward from "_root", while createCategoryRootTree links categories
 * already keyed by id through their childIds. In convertList a category's children list is the
 * bucket list itself. getCategories never returns null, and equals, hashCode and the tree search
 * rely on that.
 */
package de.alrolia.shop.model.response.category;

import android.text.TextUtils;

import de.alrolia.shop.model.response.common.ApiArrayResponse;
import de.alrolia.shop.model.response.filter.FilterValue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import org.parceler.Parcel;

@Parcel
public class Category extends ApiArrayResponse<Category> implements Cloneable {

    /**
     * ROOT names the childless placeholder that createCategoryRootTree returns when the map has no
     * "_root" entry; ROOT_UNDERSCORE is the key of the real top node, which convertList also
     * spells out literally.
     */
    public static final String ROOT = "Root";
    public static final String ROOT_UNDERSCORE = "_root";

    @com.google.gson.annotations.Expose
    @SerializedName(value = "id")
    String id = "";

    @com.google.gson.annotations.Expose
    @SerializedName(value = "image")
    private CategoryListingImage image;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "childIds")
    private List<String> childIds;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "name")
    private String name;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "count")
    private int count;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "children")
    private List<Category> categories;

    public String photoUrlServer = "";
    private boolean isChecked;
    public String photoUrlLocal = "";

    @com.google.gson.annotations.Expose
    @SerializedName(value = "parentId")
    private String parentId = "";
    private int order = 0;

    private boolean fromOutlets;

    /**
     * clone's fallback uses this constructor when super.clone() throws.
     */
    private Category() {
    }

    public Category(String id) {
        setId(id);
    }

    public Category(FilterValue filterValue) {
        setId(filterValue.getId());
        name = filterValue.getName();
        count = filterValue.getCount();
        categories = filterValue.getCategories();
    }

    public Category(boolean fromOutlets) {
        this.fromOutlets = fromOutlets;
    }

    public Category setFromOutlets(boolean fromOutlets) {
        this.fromOutlets = fromOutlets;
        return this;
    }

    /**
     * Creates the list on first use, so children added here follow any that are already present,
     * in insertion order.
     */
    public void addCategory(Category category) {
        if (categories != null) {
            categories.add(category);
        } else {
            categories = new ArrayList<>();
            categories.add(category);
        }
    }

    /**
     * Sort key that CategoryOrderKey supplies to convertList's sort.
     */
    public static Integer orderKey(CategoryTile categoryTile) {
        return categoryTile.sortOrder;
    }

    /**
     * Sorts the flat category data by order, builds the category tree and returns its top-level categories.
     */
    public static List<Category> convertList(List<CategoryTile> categoryData, Map<String, String> imageUrls) {
        ArrayList<Category> cats = new ArrayList<>();
        int size = categoryData.size();
        if (!categoryData.isEmpty()) {
            CategoryOrderKey categoryOrderKey = new CategoryOrderKey();
            // The caller's list is sorted in place, and sorting before bucketing makes every
            // bucket, and so every children list, follow ascending sortOrder.
            if (size > 1) {
                CollectionsKt.sortWith(categoryData, kotlin.comparisons.ComparisonsKt.compareBy(categoryOrderKey));
            }

            // Example: rows B(parent _root, order 1), A(parent _root, order 2) and C(parent B,
            // order 3) give the buckets _root→[B, A] and B→[C]; linking sets B's children to [C],
            // and the result is [B, A].
            Map<String, List<Category>> categoryMap = createMapCategoriesByParentId(categoryData, imageUrls);

            populateCategoryWithSubcategories(categoryMap, "_root");

            // The first category whose parent id is "shop" goes ahead of the root's children; it
            // only gets children of its own if it can also be reached from "_root".
            if (categoryMap.containsKey("shop")) {
                cats.add(categoryMap.get("shop").get(0));
            }
            if (categoryMap.get("_root") != null) {
                cats.addAll(categoryMap.get("_root"));
            }
        }
        return cats;
    }

    /**
     * Function converts CategoryTile to Category
     */
    private static Category createFromCategoryData(CategoryTile categoryData, String photoUrlServer) {
        Category cat = new Category(categoryData.id);
        cat.name = categoryData.name;
        // count is filled from the tile's position.
        cat.count = categoryData.position;
        cat.photoUrlLocal = categoryData.photoUrl;
        // The server URL is whatever imageUrls maps the id to, or null when the id has no entry.
        cat.photoUrlServer = photoUrlServer;
        cat.parentId = categoryData.foreignId;
        return cat;
    }

    /**
     * Function generates Map<ParentID, List<Category> > from collection of categories
     */
    private static Map<String, List<Category>> createMapCategoriesByParentId(List<CategoryTile> categoryData, Map<String, String> imageUrls) {
        Map<String, List<Category>> categoryMap = new HashMap<>();

        for (CategoryTile categoryRow : categoryData) {
            // Rows with the same foreignId share one list in their sorted order, and a null
            // foreignId is a valid HashMap key that collects rows with no parent id.
            List<Category> catList = categoryMap.get(categoryRow.foreignId);
            if (catList == null) {
                catList = new ArrayList<>();
                categoryMap.put(categoryRow.foreignId, catList);
            }

            Category Category = createFromCategoryData(categoryRow, imageUrls.get(categoryRow.id));
            catList.add(Category);
        }
        return categoryMap;

    }

    /**
     * Function builds category tree structure
     */
    private static void populateCategoryWithSubcategories(Map<String, List<Category>> categoryMap, String currentCategoryId) {

        // poll takes from the head and addAll appends, so the deque works as a queue and the tree
        // is filled level by level.
        Deque<Category> stack = new ArrayDeque<>();

        if (categoryMap.containsKey(currentCategoryId)) {
            stack.addAll(categoryMap.get(currentCategoryId));
        }

        while (!stack.isEmpty()) {
            Category Category = stack.poll();
            // A leaf gets null children because its id has no bucket; otherwise the assigned list
            // is the map bucket itself, so the map and the tree share it.
            Category.setCategories(categoryMap.get(Category.getId()));
            if (null != Category.categories) {
                stack.addAll(Category.categories);
            }
        }
    }

    /**
     * Links the categories to their children starting at the root and returns the root,
     * or the category with the given id when a breadth-first search finds it.
     */
    public static Category createCategoryRootTree(Map<String, Category> categoryMap, String childSelectedId) {

        if (categoryMap.get(Category.ROOT_UNDERSCORE) != null) {
            List<Category> tempParentList = new ArrayList<>();
            tempParentList.add(categoryMap.get(Category.ROOT_UNDERSCORE));

            // The list grows while it is walked by index, which gives a breadth-first pass from
            // the root that links each child found in the map and skips ids the map lacks.
            for (int index = 0; index < tempParentList.size(); index++) {
                Category temporaryParentCategory = tempParentList.get(index);
                if (temporaryParentCategory.getChildIds() != null) {
                    for (String childId : temporaryParentCategory.getChildIds()) {
                        Category category = categoryMap.get(childId);
                        if (null != category) {
                            // addCategory appends, so children already in a category's list stay
                            // ahead of the ones linked here.
                            temporaryParentCategory.addCategory(category);
                            tempParentList.add(category);
                        }
                    }
                }
            }
        }

        Category categoryToReturn;

        // Without "_root" a new, childless Category("Root") is returned, so the search below can
        // only match the id "Root".
        if (categoryMap.get(Category.ROOT_UNDERSCORE) == null) {
            categoryToReturn = new Category(Category.ROOT);
        } else {
            categoryToReturn = categoryMap.get(Category.ROOT_UNDERSCORE);
        }

        // The search is skipped for a null or empty id and for any id containing "|"; the root is
        // then returned as it is.
        if (!TextUtils.isEmpty(childSelectedId) && !childSelectedId.contains("|")) {

            List<Category> tempCategoriesList = new ArrayList<>();
            tempCategoriesList.add(categoryToReturn);

            // Breadth-first search from the root, where leaves add nothing because getCategories
            // never returns null; if no id matches, the list empties and the root is returned.
            while (!tempCategoriesList.isEmpty()) {
                if (tempCategoriesList.get(0).getId().equals(childSelectedId)) {
                    return tempCategoriesList.get(0);
                }

                tempCategoriesList.addAll(tempCategoriesList.get(0).getCategories());
                tempCategoriesList.remove(0);
            }

        }

        return categoryToReturn;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Prefers the local path when it is non-empty: a local "" with server "s.png" gives "s.png",
     * and a local "a.png" gives "a.png".
     */
    public String getPhotoUrl() {
        String url;
        if (TextUtils.isEmpty(photoUrlLocal)) {
            url = photoUrlServer;
        } else {
            url = photoUrlLocal;
        }
        return url;
    }

    public List<Category> getCategories() {
        // Creates the list on first read, so callers never see null, and whatever they add to it
        // changes this category.
        if (null == categories) {
            categories = new ArrayList<>();
        }
        return categories;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Category setName(String name) {
        this.name = name;
        return this;
    }

    public void setPhotoUrlServer(String url) {
        this.photoUrlServer = url;
    }

    public void setChildIds(List<String> childIds) {
        this.childIds = childIds;
    }

    public List<String> getChildIds() {
        return childIds;
    }

    public CategoryTile toCategoryData() {
        return new CategoryTile(getCount(), getOrder(), getId(), this.name, this.photoUrlLocal, this.parentId);
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public String toString() {
        // Returns name unchanged, so unlike getName it can return null.
        return this.name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPhotoUrlLocal(String url) {
        this.photoUrlLocal = url;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return this.parentId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int chosenOrder) {
        this.order = chosenOrder;
    }

    public boolean isFromOutlets() {
        return fromOutlets;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public Object clone() {
        // If super.clone() throws, the stack trace is printed and an empty Category is returned in
        // place of the copy.
        Object clone;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            clone = new Category();
        }
        return clone;
    }

    public String getMobileListingImage() {
        String mobileListingImage = null;
        // With no image this returns null; otherwise it returns whatever getMobile gives.
        if (image != null) {
            mobileListingImage = image.getMobile();
        }
        return mobileListingImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        if (!Objects.equals(getId(), category.getId())) return false;
        if (!Objects.equals(name, category.name)) return false;
        // Child lists are compared element by element through each child's equals; getCategories
        // first turns a null list into an empty one, so null and empty children count as equal.
        return getCategories().equals(category.getCategories());
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, so equal categories hash alike, and
        // null and empty children hash the same.
        int result = getId().hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + getCategories().hashCode();
        return result;
    }

}
