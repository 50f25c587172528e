/*
 * Supplies the category list from the server and a local cache, and looks categories up by server
 * id. The inherited DataHolder calls createCallToGetAll and getDataFromCallResponse to fetch and
 * unwrap the list. Both finders scan the list from getDataImmediately and return null when that
 * list is null or no id matches.
 */
package com.renlelin.enbank.model.pfm.category;

import android.content.Context;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PfmCategoryDataHolder extends DataHolder<PfmCategory> {
    public PfmCategoryDataHolder(Context context, String rolename) {
        super(context, PfmCategory.class, rolename);
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getAllCategories();
    }

    @Override
    protected boolean prepareQuery(Where<PfmCategory, Long> where, QueryBuilder<PfmCategory, Long> builder) throws SQLException {
        return false;
    }

    @Override
    protected List<PfmCategory> getDataFromCallResponse(Response response) {
        // Expects the body to be a RestResponse wrapping a PfmCategoriesResponse; only its items
        // are kept, and the total is dropped.
        PfmCategoriesResponse content = (PfmCategoriesResponse) ((RestResponse) response.body()).getContent();
        List<PfmCategory> items = content.getItems();
        return items;
    }

    /**
     * Checks only the top-level list and calls equals on each category's id, so those ids must be
     * non-null.
     */
    public PfmCategory findParentCategory(Long id) {
        List<PfmCategory> categories = getDataImmediately();

        if (categories == null)
            return null;

        for (PfmCategory category : categories) {
            if (category.getId().equals(id))
                return category;

            PfmCategory searchInChild = null;

            if (category.getId().equals(id))
                searchInChild = category;

            if (searchInChild != null)
                return searchInChild;
        }

        return null;
    }

    public PfmCategory findCategory(Long id) {
        List<PfmCategory> categories = getDataImmediately();

        if (categories == null)
            return null;

        for (PfmCategory category : categories) {
            PfmCategory searchInChild = null;

            // Calls equals on the argument, so id must be non-null, while category ids may be
            // null.
            if (id.equals(category.getId()))
                searchInChild = category;

            if (searchInChild != null)
                return searchInChild;
        }

        return null;
    }
}
