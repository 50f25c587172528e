/*
 * Fills one request row from a KarpooshehSummeryModel. The constructor looks up every view once.
 * onBindView sets the texts and the unseen badge, colours the state label by status group, and
 * wires the operation button. The bound model is kept in a field, so a click on a reused row
 * reports the item that is currently bound, passed to the listener only when that listener is a
 * KarpooshehSummeryAdapterListener.
 */
package com.renlelin.enbank.ui.karpoosheh.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.DataViewHolder;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehModel;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class KarpooshehSummeryViewHolder extends DataViewHolder<KarpooshehModel> {

    private final AppCompatImageView seenBadgeImageView;
    private final AppCompatTextView requestTypeTextView;
    private final AppCompatTextView requestStateTextView;
    private final AppCompatTextView requestTitleTextView;
    private final AppCompatTextView sourceDepositTextView;
    private final AppCompatTextView registerDateTextView;
    private final AppCompatTextView expireDateTextView;
    private final LoadingButton buttonDoOperation;

    /**
     * Last summary bound to this row; it stays null until the first summary bind, which is why
     * onItemClick checks it.
     */
    private KarpooshehSummeryModel karpooshehSummery;

    public KarpooshehSummeryViewHolder(View itemView) {
        super(itemView);
        seenBadgeImageView = itemView.findViewById(R.id.image_view_badge);
        requestTypeTextView = itemView.findViewById(R.id.txt_service_name);
        requestStateTextView = itemView.findViewById(R.id.txt_state);
        requestTitleTextView = itemView.findViewById(R.id.txt_type);
        sourceDepositTextView = itemView.findViewById(R.id.txt_source_deposit);
        registerDateTextView = itemView.findViewById(R.id.txt_date);
        expireDateTextView = itemView.findViewById(R.id.txt_expire_date);
        buttonDoOperation = itemView.findViewById(R.id.button_do_operation);
        // The badge drawable depends only on the theme, so it is set once here; each bind changes
        // only its visibility.
        seenBadgeImageView.setImageDrawable(new CircleBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.enColorPrimary)));
    }

    @Override
    public void onBindView(KarpooshehModel data) {
        // Any model that isn't a summary leaves the row's views exactly as they were.
        if (data instanceof KarpooshehSummeryModel) {
            karpooshehSummery = (KarpooshehSummeryModel) data;
            Context context = itemView.getContext();

            // The badge is shown only for unseen items; after the adapter's updateItem sets seen
            // to true, the rebind hides it.
            if (karpooshehSummery.isSeen())
                seenBadgeImageView.setVisibility(View.GONE);
            else
                seenBadgeImageView.setVisibility(View.VISIBLE);

            requestTypeTextView.setText(karpooshehSummery.getServiceName());
            // The status must be non-null here; it is read for the text and again by
            // setStateColor, whose switch cannot take null.
            requestStateTextView.setText(karpooshehSummery.getStatus().getPersianText());
            setStateColor(karpooshehSummery.getStatus(), context);

            requestTitleTextView.setText(karpooshehSummery.getDescription());
            sourceDepositTextView.setText(karpooshehSummery.getSourceDeposit());
            // Both dates go through the same Utils formatter with the same two flags.
            registerDateTextView.setText(Utils.getJalaliFormattedDate(karpooshehSummery.getCreationDate(), false, false));
            expireDateTextView.setText(Utils.getJalaliFormattedDate(karpooshehSummery.getExpirationDate(), false, false));
            // The listener is set on every bind. The lambda reads the field at click time rather
            // than capturing the model, so it reports whatever is bound when the button is
            // pressed.
            buttonDoOperation.setOnClickListener(view -> onItemClick(view));
        }
    }


    /**
     * Four status groups map to the success, disabled, error and change theme colours. Each uses
     * the base attribute for the text and its Light variant, with the shared round radius, for the
     * background. A status not listed, such as ALL, keeps whatever colours the reused view already
     * had.
     */
    private void setStateColor(KarpooshehState requestState, Context context) {
        switch (requestState) {
            case APPROVED:
            case SUCCESSFUL:
            case EXECUTE_ORDERED:
                requestStateTextView.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.enColorSuccess)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.enColorSuccessLight),
                        context.getResources().getDimensionPixelSize(R.dimen.round_radius_background)));
                break;
            case EXPIRED:
            case CANCELLED:
                requestStateTextView.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.enColorDisabled)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.enColorDisabledLight),
                        context.getResources().getDimensionPixelSize(R.dimen.round_radius_background)));
                break;
            case DENIED:
            case UNSUCCESSFUL:
                requestStateTextView.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.enColorError)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.enColorErrorLight),
                        context.getResources().getDimensionPixelSize(R.dimen.round_radius_background)));
                break;
            case WAITING_OR_CREATED:
            case IN_PROGRESS:
                requestStateTextView.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.enColorChange)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.enColorChangeLight),
                        context.getResources().getDimensionPixelSize(R.dimen.round_radius_background)));
                break;
        }
    }


    private void onItemClick(View view) {
        // itemClickListener comes from DataViewHolder. A listener of any other type, or a click
        // before any summary is bound, is ignored without error.
        if (itemClickListener instanceof KarpooshehSummeryAdapterListener && karpooshehSummery != null) {
            ((KarpooshehSummeryAdapterListener) itemClickListener).onKarpooshehItemClick(karpooshehSummery);
        }
    }

}
