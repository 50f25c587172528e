/*
 * Adds a callback that receives the clicked summary model. KarpooshehSummeryViewHolder calls it
 * when the operation button is pressed.
 */
package com.renlelin.enbank.ui.karpoosheh.adapter;

import com.renlelin.enbank.data.adapter.OnAdapterItemClickListener;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehModel;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;

public interface KarpooshehSummeryAdapterListener extends OnAdapterItemClickListener<KarpooshehModel> {
    void onKarpooshehItemClick(KarpooshehSummeryModel model);
}
