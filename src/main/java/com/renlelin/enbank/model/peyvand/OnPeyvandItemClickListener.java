/*
 * Callback through which a list row reports the tapped PeyvandCard.
 */
package com.renlelin.enbank.model.peyvand;

import com.renlelin.enbank.model.card.PeyvandCard;

public interface OnPeyvandItemClickListener {

    void onPeyvandItemClicked(PeyvandCard peyvandCard);

}
