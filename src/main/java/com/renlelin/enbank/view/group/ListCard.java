/*
 * Puts a RecyclerView and a place holder view together in one frame, which becomes the content of
 * the Card. An observer registered on the current adapter calls updatePlaceHolder on full changes,
 * insertions and removals. As a result, exactly one of the list and the place holder shows, with
 * the place holder shown while there are no items or no adapter. setFixedHeight switches between a
 * card that grows with its list and one that fills its parent and scrolls the list inside.
 */
package com.renlelin.enbank.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * A Card whose content is a list; a place holder shows instead while the list is empty.
 */
public class ListCard extends Card {
    private final RecyclerView mList;
    private final FrameLayout mContent;
    private View mPlaceHolder;
    private boolean mFixedHeight;
    /**
     * Range moves and item updates don't change the item count, so only these three callbacks
     * affect which view shows.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updatePlaceHolder();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updatePlaceHolder();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updatePlaceHolder();
        }
    };

    public ListCard(Context context) {
        this(context, null);
    }

    public ListCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContent = new FrameLayout(context);
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mContent.addView(mList, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after the list in the same frame, so when visible it sits on top.
        setPlaceHolder(new NoContentView(context));
        setContent(mContent);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = mList.getAdapter();
        // Detaching from the old adapter stops its changes from toggling this card's views.
        if (old != null) old.unregisterAdapterDataObserver(mObserver);
        mList.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        updatePlaceHolder();
    }

    public void setPlaceHolder(View placeHolder) {
        if (mPlaceHolder != null) mContent.removeView(mPlaceHolder);
        // A view can have only one parent, so it is removed from any earlier parent before being
        // added here.
        if (placeHolder.getParent() instanceof android.view.ViewGroup)
            ((android.view.ViewGroup) placeHolder.getParent()).removeView(placeHolder);
        mPlaceHolder = placeHolder;
        mContent.addView(placeHolder, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updatePlaceHolder();
    }

    /**
     * Text of the default place holder.
     */
    public void setPlaceHolderText(CharSequence text) {
        if (mPlaceHolder instanceof NoContentView) ((NoContentView) mPlaceHolder).setText(text);
    }

    /**
     * A fixed-height card fills its parent's height and scrolls its list inside.
     */
    public void setFixedHeight(boolean fixedHeight) {
        mFixedHeight = fixedHeight;
        // Nested scrolling is off in fixed mode so the list scrolls by itself rather than passing
        // scrolls to an outer scrolling parent.
        mList.setNestedScrollingEnabled(!fixedHeight);
        // In fixed mode the container gets zero height and weight 1, so it takes the card's
        // remaining height, and the frame fills it.
        mContent.getLayoutParams().height = fixedHeight ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        getContainer().getLayoutParams().height = fixedHeight ? 0 : LayoutParams.WRAP_CONTENT;
        ((LayoutParams) getContainer().getLayoutParams()).weight = fixedHeight ? 1 : 0;
        requestLayout();
    }

    public void setHelpButtonText(int resId) {
        mHelpButton.setText(resId);
    }

    public void setHelpButtonTextColor(int colorRes) {
        mHelpButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Draws the help button as a box of the given colour.
     */
    public void setHelpButtonType(int color) {
        mHelpButton.setBackground(ShadowDrawable.getBox(getContext(), color));
    }

    /**
     * Hides the icon of the help button, keeping its text.
     */
    public void inVisibleHelpButtonIcon() {
        // Clears all four compound drawables of the help button; its text is kept.
        mHelpButton.setCompoundDrawablesRelative(null, null, null, null);
    }

    private void updatePlaceHolder() {
        // A null adapter counts as empty.
        boolean empty = mList.getAdapter() == null || mList.getAdapter().getItemCount() == 0;
        if (mPlaceHolder != null) mPlaceHolder.setVisibility(empty ? VISIBLE : GONE);
        mList.setVisibility(empty ? GONE : VISIBLE);
    }
}
