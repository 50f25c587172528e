/*
 * Shows one tappable menu row (icon, title, optional left text, left arrow and divider), all taken
 * from a MenuItemPresentation in bind. Clicks report the bound model's key to the listener, so the
 * holder must be bound before it can be clicked. Holders are reused, so bind first resets the left
 * text and the arrow image to their defaults. Two rows, picked by their resolved title text, then
 * get extra treatment before the divider and arrow visibility are applied.
 */
package com.renlelin.enbank.mvvm.feature.menu.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuItemPresentation;

public class MenuItemViewHolder extends BaseViewHolder {

    private AppCompatTextView title, textLeftTitle;
    private AppCompatImageView icon;
    private View divider;
    private AppCompatImageView leftArrow;
    /**
     * The arrow drawable from the inflated layout, kept so that bind can restore it after a row
     * has swapped in the new badge.
     */
    private Drawable defaultLeftArrow;

    private MenuAdapter.OnMenuItemSelectedListener onMenuItemSelectedListener;
    private MenuItemPresentation model;
    /**
     * Set once at creation and never updated here, so it applies to every row this holder binds
     * later.
     */
    private boolean suggestionAnswerSeen;

    public MenuItemViewHolder(View itemView, MenuAdapter.OnMenuItemSelectedListener onMenuItemSelectedListener,
                              boolean suggestionAnswerSeen) {
        super(itemView);
        this.suggestionAnswerSeen = suggestionAnswerSeen;
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
        initializeUi();
    }

    private void initializeUi() {
        icon = itemView.findViewById(R.id.item_menu_icon);
        title = itemView.findViewById(R.id.title);
        divider = itemView.findViewById(R.id.item_menu_divider);
        leftArrow = itemView.findViewById(R.id.item_menu_iv_leftArrow);
        defaultLeftArrow = leftArrow.getDrawable();
        textLeftTitle = itemView.findViewById(R.id.item_menu_tv_leftTitle);
        // The listener reads the model field at click time, so it reports the key of whichever row
        // was bound last.
        itemView.setOnClickListener(view -> {
            if (onMenuItemSelectedListener != null) {
                onMenuItemSelectedListener.onMenuItemSelected(model.getKey());
            }
        });
    }

    @Override
    public void bind(PresentationModel model) {
        this.model = (MenuItemPresentation) model;
        icon.setImageResource(this.model.getRightIconResId());
        // A non-empty titleString wins, and otherwise titleResId is resolved.
        String titleText = TextUtils.isEmpty(this.model.getTitleString()) ? itemView.getResources().getString(this.model.getTitleResId()) : this.model.getTitleString();
        // The rate-us row is retitled with general_general_title when AppStatus reports the new
        // username type. The check is on titleResId, and rows built from a plain string keep
        // titleResId at 0, so they never match.
        if (this.model.getTitleResId() == R.string.menu_general_rate_us &&
                AppStatus.isUsernameNewType(itemView.getContext())) {
            titleText = itemView.getContext().getString(R.string.general_general_title);
        }
        title.setText(titleText);
        // These resets run before the checks below, so a reused holder does not keep the left text
        // or badge from an earlier row.
        textLeftTitle.setVisibility(View.GONE);
        leftArrow.setImageDrawable(defaultLeftArrow);
        // Items are recognised by their resolved title text
        if (titleText
                .equals("\u0646\u0633\u062e\u0647 \u0647\u0645\u0631\u0627\u0647 \u0646\u0648\u06cc\u0646")) {
            // On this row the left text shows a fixed label, and the ic_new badge replaces the
            // arrow only when VersionCheckManager reports a newer version.
            textLeftTitle.setVisibility(View.VISIBLE);
            textLeftTitle.setText("2.4.3");
            if (VersionCheckManager.getInstance(itemView.getContext()).isNewerVersionAvailable()) {
                leftArrow.setImageResource(R.drawable.ic_new);
            }
        } else if (titleText
                .equals("\u0627\u0646\u062a\u0642\u0627\u062f\u0627\u062a \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0627\u062a")) {
            // This title-matched row shows the badge until the suggestion answer has been seen.
            if (!suggestionAnswerSeen) {
                leftArrow.setImageResource(R.drawable.ic_new);
            }
        }

        // Visibility is applied last, so when hasLeftArrow is false any badge chosen above is
        // hidden as well.
        setDivider();
        setLeftArrow();
    }

    private void setDivider() {
        if (model.hasDivider()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    private void setLeftArrow() {
        if (model.hasLeftArrow()) {
            leftArrow.setVisibility(View.VISIBLE);
        } else {
            leftArrow.setVisibility(View.GONE);
        }
    }
}
