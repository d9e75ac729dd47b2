/*
 * Carries the criteria for filtering a product list: category and subcategory ids, a price option,
 * search text, a sort type and a category flag. Each is a plain field, set and read through its
 * accessors.
 */
package com.brisavan.base.bean;

import java.util.UUID;

public class FilterProductBean {

    UUID categoryId;
    UUID subCategoryId;
    /**
     * isPrice is a String, not a boolean; it holds whatever value the caller sets.
     */
    String isPrice;
    String strSearch;
    int sortType;
    /**
     * isCategory has a setter but no getter here.
     */
    boolean isCategory = false;

    public String getIsPrice() {
        return isPrice;
    }

    public void setIsPrice(String isPrice) {
        this.isPrice = isPrice;
    }

    public UUID getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(UUID categoryId) {
        this.categoryId = categoryId;
    }

    public UUID getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(UUID subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getStrSearch() {
        return strSearch;
    }

    public void setStrSearch(String strSearch) {
        this.strSearch = strSearch;
    }

    public void setIsCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
