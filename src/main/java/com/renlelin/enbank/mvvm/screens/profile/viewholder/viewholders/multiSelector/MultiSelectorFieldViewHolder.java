/*
 * Binds a multi-select profile field. It shows the title, gives the field an empty value list when
 * it has none, and hosts a MultiSelectorAdapter in a nested RecyclerView. Each check change in the
 * adapter is forwarded to the inherited onItemChangedListener, and showError and hideError toggle
 * the error text below the list.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders.multiSelector;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.MultiSelectorProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundOutline;

import java.util.ArrayList;

public class MultiSelectorFieldViewHolder extends ProfileItemViewHolder {

    private AppCompatTextView title;
    private AppCompatTextView error;
    private RecyclerView items;

    public MultiSelectorFieldViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        items = itemView.findViewById(R.id.multi_selector_items);
        error = itemView.findViewById(R.id.multi_selector_error);
        // Rounded outline in the theme divider color around the option list.
        items.setBackground(new RoundBackgroundOutline(itemView.getContext(), ThemeUtil.getAttributeColor(itemView.getContext(), com.renlelin.enbank.R.attr.enBank_colorDivider), itemView.getResources().getDimensionPixelSize(R.dimen.multi_selector_field_corner_radius)));
    }

    @Override
    public void bind(ProfileFieldPresentation presentation) {
        // The cast requires the bound presentation to be a MultiSelectorProfileFieldPresentation;
        // any other type throws ClassCastException.
        MultiSelectorProfileFieldPresentation multiSelectorField = (MultiSelectorProfileFieldPresentation) presentation;
        fillView(multiSelectorField);
    }

    private void fillView(MultiSelectorProfileFieldPresentation multiSelectorProfileFieldPresentation) {
        title.setText(multiSelectorProfileFieldPresentation.getTitle());
        // Must happen before the adapter is built, because the adapter keeps this list and adds
        // checked items to it.
        if (multiSelectorProfileFieldPresentation.getValue() == null) {
            multiSelectorProfileFieldPresentation.setValue(new ArrayList<>());
        }
        // A new adapter on each bind, so a recycled holder shows the new field's options and
        // values.
        MultiSelectorAdapter adapter = new MultiSelectorAdapter(multiSelectorProfileFieldPresentation);
        // Each check change is passed on to onItemChangedListener from ProfileItemViewHolder,
        // which must be set before an option is toggled.
        adapter.setOnCheckedChangedListener(() -> onItemChangedListener.onItemChanged());
        items.setAdapter(adapter);
        setScrollable();
    }

    private void setScrollable() {
        // Keeps the parent from stealing drag gestures so the inner list can scroll
        RecyclerView.OnItemTouchListener mScrollTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    // On each move the parent is told not to intercept, so the drag stays with
                    // this list; returning false still lets the list handle the event itself.
                    case MotionEvent.ACTION_MOVE:
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };
        items.addOnItemTouchListener(mScrollTouchListener);
    }

    @Override
    public void showError(String errorMessage) {
        // The message stays visible until hideError is called.
        error.setVisibility(View.VISIBLE);
        error.setText(errorMessage);
    }

    @Override
    public void hideError() {
        error.setVisibility(View.GONE);
    }
}
