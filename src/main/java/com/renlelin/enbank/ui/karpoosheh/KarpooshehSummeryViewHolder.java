/*
 * Displays one karpoosheh summary row: the unseen badge, service name, status, description, source
 * deposit, and creation and expiration dates. The constructor looks up all views once and gives
 * the badge a circle drawable in colorOnSecondary. newInstance inflates the row layout and
 * attaches the list listener. BindView fills every field on each bind and converts digits with the
 * Persian helpers. It formats dates as Jalali and colours the status label through setStateColor.
 * Both the action button and the whole row report the same item to onKarpooshehItemClicked.
 */
package com.renlelin.enbank.ui.karpoosheh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSummery;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

public class KarpooshehSummeryViewHolder extends RecyclerView.ViewHolder {

    private KarpooshehSummeryListAdapter.KarpooshehSummeryListListener karpooshehSummeryListListener;
    private CardView parentCardView;
    private AppCompatImageView seenBadgeImageView;
    private AppCompatTextView requestTypeTextView, requestStateTextView, requestTitleTextView, sourceDepositTextView, registerDateTextView, expireDateTextView;
    private LoadingButton buttonDoOperation;

    public KarpooshehSummeryViewHolder(@NonNull View itemView) {
        super(itemView);
        parentCardView = itemView.findViewById(R.id.karpoosheh_summery_list_item_card_view);
        seenBadgeImageView = itemView.findViewById(R.id.karpoosheh_summery_list_item_unseen_imageview);
        requestTypeTextView = itemView.findViewById(R.id.karpoosheh_summery_list_item_request_type_title_textview);
        requestStateTextView = itemView.findViewById(R.id.karpoosheh_summery_list_item_state_textview);
        requestTitleTextView = itemView.findViewById(R.id.karpoosheh_summery_list_item_request_title_textview);
        sourceDepositTextView = itemView.findViewById(R.id.karpoosheh_summery_list_item_source_deposit_textview);
        registerDateTextView = itemView.findViewById(R.id.karpoosheh_summery_list_item_register_date_textview);
        expireDateTextView = itemView.findViewById(R.id.karpoosheh_summery_list_item_expire_date_textview);
        buttonDoOperation = itemView.findViewById(R.id.karpoosheh_summery_list_item_do_action_loadingButton);
        // The badge drawable is set once per holder; BindView only toggles its visibility.
        seenBadgeImageView.setImageDrawable(new CircleBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.colorOnSecondary)));
    }

    public static KarpooshehSummeryViewHolder newInstance(ViewGroup parent, KarpooshehSummeryListAdapter.KarpooshehSummeryListListener karpooshehSummeryListListener) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        KarpooshehSummeryViewHolder karpooshehSummeryViewHolder = new KarpooshehSummeryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.karpoosheh_summery_list_item_layout, parent, false));
        // BindView's click handlers call this listener, so a holder built through the plain
        // constructor needs setKarpooshehSummeryListListener before any click.
        karpooshehSummeryViewHolder.setKarpooshehSummeryListListener(karpooshehSummeryListListener);
        return karpooshehSummeryViewHolder;
    }

    public void BindView(KarpooshehSummery karpooshehSummery) {
        Context context = itemView.getContext();
        // Both branches set visibility because holders are recycled; without the GONE branch a
        // seen item could keep a badge from an earlier unseen one.
        if (karpooshehSummery.isSeen())
            seenBadgeImageView.setVisibility(View.GONE);
        else
            seenBadgeImageView.setVisibility(View.VISIBLE);

        requestTypeTextView.setText(karpooshehSummery.getServiceName());
        // The status is read twice, for its Persian text and for the label colours.
        requestStateTextView.setText(karpooshehSummery.getStatus().getPersianText());
        setStateColor(karpooshehSummery.getStatus(), context);
        // The description goes through PersianHelper, while the source deposit uses
        // Utils.toPersianNumber.
        requestTitleTextView.setText(PersianHelper.toPersianNumber(karpooshehSummery.getDescription()));
        sourceDepositTextView.setText(Utils.toPersianNumber(karpooshehSummery.getSourceDeposit()));
        registerDateTextView.setText(Utils.getJalaliFormattedDate(karpooshehSummery.getCreationDate(), false, false));
        expireDateTextView.setText(Utils.getJalaliFormattedDate(karpooshehSummery.getExpirationDate(), false, false));
        // Listeners are replaced on every bind so they capture the item now shown rather than the
        // one first bound to this holder.
        buttonDoOperation.setOnClickListener(view -> {
            karpooshehSummeryListListener.onKarpooshehItemClicked(karpooshehSummery);
        });
        itemView.setOnClickListener(view -> karpooshehSummeryListListener.onKarpooshehItemClicked(karpooshehSummery));
    }

    /**
     * Maps status groups to a text colour and a rounded background with radius generalPadding. For
     * DENIED, the text takes colorSecondary on a colorOnSecondaryLight background.
     * WAITING_OR_CREATED and IN_PROGRESS share colorBackgroundDark with CANCELLED and EXPIRED and
     * differ only in text colour.
     */
    private void setStateColor(KarpooshehState karpooshehState, Context context) {

        switch (karpooshehState) {
            case EXECUTE_ORDERED:
            case SUCCESSFUL:
            case APPROVED:
                // Text colour is read from an attribute's colour resource id; backgrounds take the
                // attribute colour value directly.
                requestStateTextView.setTextColor(context.getResources().getColor(ThemeUtil.getAttributeColorResId(context, R.attr.colorPrimary)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.colorPrimaryLight), context.getResources().getDimensionPixelSize(R.dimen.generalPadding)));
                break;
            case DENIED:
            case UNSUCCESSFUL:
                requestStateTextView.setTextColor(context.getResources().getColor(ThemeUtil.getAttributeColorResId(context, com.google.android.material.R.attr.colorSecondary)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.colorOnSecondaryLight), context.getResources().getDimensionPixelSize(R.dimen.generalPadding)));
                break;
            case WAITING_OR_CREATED:
            case IN_PROGRESS:
                requestStateTextView.setTextColor(context.getResources().getColor(ThemeUtil.getAttributeColorResId(context, R.attr.colorControlNormal)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.colorBackgroundDark), context.getResources().getDimensionPixelSize(R.dimen.generalPadding)));
                break;
            case CANCELLED:
            case EXPIRED:
                requestStateTextView.setTextColor(context.getResources().getColor(ThemeUtil.getAttributeColorResId(context, R.attr.colorGraphThird)));
                requestStateTextView.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.colorBackgroundDark), context.getResources().getDimensionPixelSize(R.dimen.generalPadding)));
                break;

        }
    }

    /**
     * Called by newInstance; the stored listener receives every click from this holder.
     */
    public void setKarpooshehSummeryListListener(KarpooshehSummeryListAdapter.KarpooshehSummeryListListener karpooshehSummeryListListener) {
        this.karpooshehSummeryListListener = karpooshehSummeryListListener;
    }
}
