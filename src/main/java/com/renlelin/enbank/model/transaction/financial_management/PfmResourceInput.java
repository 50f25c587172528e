/*
 * Source picker field for choosing a financial-management resource. It is titled by the
 * financial_management_resource string and filled from the data controller that Environment holds
 * for PfmResource.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.SourceInput;

public class PfmResourceInput extends SourceInput<PfmResource> {

    public PfmResourceInput(Context context) {
        super(context);
    }

    public PfmResourceInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PfmResourceInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getTitleResId() {
        return R.string.financial_management_resource;
    }

    /**
     * The text the field shows while no resource is chosen.
     */
    public void setDefaultText(int resId) {
        setBigTitle(getContext().getText(resId));
    }


    @Override
    public void applyQuery(String query) {
    }

    @Override
    protected ListDataProvider<PfmResource> getDataProvider() {
        Environment.get();
        // The controller's provider must be a ListDataProvider or this raw cast throws; its
        // element type is not checked here.
        return (ListDataProvider) Environment.dataController(PfmResource.class)
                .newDataProvider();
    }

    @Override
    protected Class<PfmResource> getSourceClass() {
        // Tells SourceInput which model class the picked items belong to.
        return PfmResource.class;
    }
}
