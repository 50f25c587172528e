/*
 * A row with no data whose view type is the item_karpoosheh_wait layout resource.
 */
package com.renlelin.enbank.ui.karpoosheh.model;

import com.renlelin.enbank.R;

public class KarpooshehSummeryWaitModel extends KarpooshehModel {
    @Override
    public int getViewType() {
        return R.layout.item_karpoosheh_wait;
    }
}
