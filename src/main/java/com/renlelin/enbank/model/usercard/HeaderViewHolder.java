/*
 * Shows a section header row in a list: a title, an optional description and up to two icon
 * buttons whose clicks go to a HeaderItemCallback. getInstance inflates the layout and builds the
 * holder, and the constructor wires the click listeners once. bind then runs on every use and
 * decides which parts are visible from its arguments and from whether a callback was given.
 */
package com.renlelin.enbank.model.usercard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private LoadingButton mButtonPrimary;
    private LoadingButton mButtonSecondary;
    private HeaderItemCallback callback;
    private AppCompatTextView mTextDescription;
    private AppCompatTextView mTextTitle;

    /**
     * Receives clicks from the two buttons; when no callback is given, bind never shows either
     * button.
     */
    public interface HeaderItemCallback {
        void onPrimaryButtonClick();
        void onSecondaryButtonClick();
    }

    public static HeaderViewHolder getInstance(ViewGroup parent, HeaderItemCallback callback) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_section_header, parent, false);
        return new HeaderViewHolder(view, callback);
    }

    private HeaderViewHolder(View itemView, HeaderItemCallback callback) {
        super(itemView);
        this.callback = callback;
        itemView.setBackground(TopShadowDrawable.getBox(itemView.getContext()));

        mTextTitle = itemView.findViewById(R.id.text_title);
        mTextDescription = itemView.findViewById(R.id.text_description);
        mButtonPrimary = itemView.findViewById(R.id.primary_button);
        mButtonSecondary = itemView.findViewById(R.id.secondary_button);

        // Listeners are set only when a callback exists. bind also hides both buttons in that
        // case, so a null callback never leads to a click.
        if (callback != null) {
            mButtonPrimary.setOnClickListener(view -> {
                callback.onPrimaryButtonClick();
            });
            mButtonSecondary.setOnClickListener(view -> {
                callback.onSecondaryButtonClick();
            });
        }
    }

    public void bind(String title) {
        // Title-only form: the null description and button texts make the full bind hide the
        // description and both buttons, so the zero icon ids are never applied.
        bind(title, null, null, 0, null, 0);
    }

    public void bind(String title, String description,
                     String primaryButtonText, int primaryButtonRes,
                     String secButtonText, int secButtonRes) {
        mTextTitle.setText(title);
        // Visibility is set in both branches because holders are recycled: a row first bound with
        // a description and later bound without one must hide it again. An empty string hides it
        // just as null does.
        if (TextUtils.isEmpty(description)) {
            mTextDescription.setVisibility(View.GONE);
        } else {
            mTextDescription.setVisibility(View.VISIBLE);
            mTextDescription.setText(description);
        }
        // A button is shown only when a callback exists and its text is non-empty; for example, a
        // null callback with text still hides it.
        if (callback == null || TextUtils.isEmpty(primaryButtonText)) {
            mButtonPrimary.setVisibility(View.GONE);
        } else {
            mButtonPrimary.setVisibility(View.VISIBLE);
            mButtonPrimary.setText(primaryButtonText);
            mButtonPrimary.setButtonIcon(primaryButtonRes, DrawableDirection.DRAWABLE_RIGHT);
        }
        if (callback == null || TextUtils.isEmpty(secButtonText)) {
            mButtonSecondary.setVisibility(View.GONE);
        } else {
            mButtonSecondary.setVisibility(View.VISIBLE);
            mButtonSecondary.setText(secButtonText);
            mButtonSecondary.setButtonIcon(secButtonRes, DrawableDirection.DRAWABLE_RIGHT);
        }
    }

}
