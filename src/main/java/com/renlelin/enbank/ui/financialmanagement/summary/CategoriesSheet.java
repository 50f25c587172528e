/*
 * Shows a bottom sheet listing PFM categories, optionally limited to one PfmCategoryType, and
 * reports the tapped category to a host. newInstance stores the type's name in the arguments,
 * onCreate turns it back into the enum, and onViewCreated builds a CategoryListAdapter for that
 * type. The sheet itself is the adapter's click listener, so onItemClicked forwards to the host
 * found in onAttach and dismisses. The list height comes from one measured row and is recomputed
 * whenever the adapter reports a full data change. The adapter's data is bound in onResume and
 * unbound in onPause.
 */
package com.renlelin.enbank.ui.financialmanagement.summary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.listener.OnItemClickListener;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.category.PfmCategoryType;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;
import com.renlelin.enbank.view.sheet.BaseSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CategoriesSheet extends BaseSheet implements OnItemClickListener<PfmCategory> {

    private RecyclerView mListCategories;

    private OnPfmCategoriesClickListener mHost;

    private CategoryListAdapter mAdapter;

    private PfmCategoryType mType;

    /**
     * A null type stores no arguments, so mType stays null and the adapter lists every category.
     */
    public static CategoriesSheet newInstance(PfmCategoryType type) {
        CategoriesSheet ret = new CategoriesSheet();
        if (type != null) {
            Bundle args = new Bundle();
            args.putString("category_type", type.name());
            ret.setArguments(args);
        }
        return ret;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here makes a missing host fail as soon as the sheet is attached, instead of
        // when the first row is tapped.
        this.mHost = BaseFragment.findHost(OnPfmCategoriesClickListener.class, this);
        if (this.mHost == null) {
            throw new IllegalStateException("Host should implement OnPfmCategoriesClickListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.financial_management_bottom_sheet_theme);
        Bundle args = getArguments();
        if (args != null && args.containsKey("category_type")) {
            // The stored value comes from type.name(), so valueOf maps it back to the same
            // constant. Any other string would throw IllegalArgumentException.
            mType = PfmCategoryType.valueOf((String) args.get("category_type"));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog ret = super.onCreateDialog(savedInstanceState);
        // The sheet container is looked up when the dialog is shown, after its views are in place.
        ret.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ret.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            CoordinatorLayout coordinator = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
            // The peek height is 8/21 of the screen height, multiplied before the integer
            // division. For example, 2100 px gives 16800 / 21 = 800 px.
            int desiredPeekHeight = (getResources().getDisplayMetrics().heightPixels * 8) / 21;
            from.setPeekHeight(desiredPeekHeight);
            // The layout request goes to the coordinator's parent so the new peek height is
            // applied to the sheet.
            coordinator.getParent().requestLayout();

        });
        return ret;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_pfm_categories, container, false);
        root.setBackground(TopShadowDrawable.getBox(getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mListCategories = view.findViewById(R.id.list_categories);
        this.mListCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mListCategories.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Passing this makes onItemClicked the receiver of row taps. A null mType means no filter.
        this.mAdapter = new CategoryListAdapter(this, mType);
        this.mListCategories.setAdapter(this.mAdapter);
        if (this.mAdapter != null) {
            this.mAdapter.registerAdapterDataObserver(adapterDataObserver);
            updateHeight();
        }
    }

    /**
     * Only onChanged is overridden, so only full data-set changes resize the list. Item-range
     * notifications leave the height as it is.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateHeight();
        }
    };

    /**
     * Rows are measured against the list width. If the list has not been laid out yet, sizing
     * waits for the first layout with a nonzero width. The listener then removes itself so it
     * runs only once.
     */
    private void updateHeight() {
        if (this.mListCategories.getWidth() > 0) {
            setBestHeight();
        } else {
            this.mListCategories.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v.getWidth() > 0) {
                        mListCategories.removeOnLayoutChangeListener(this);
                        setBestHeight();
                    }
                }
            });
        }
    }

    /**
     * Creates a view holder of view type 0, measures it at the list's exact width with unbounded
     * height, and treats that height as the height of every row. The list height is then the
     * smaller of 4.5 rows and all rows. For example, with 100 px rows, 3 items give min(450, 300)
     * = 300, and 10 items give 450. An empty adapter gives 0.
     */
    private void setBestHeight() {
        int height = 0;
        if (this.mAdapter != null && this.mAdapter.getItemCount() > 0) {
            // The measured view is created but never bound, so its height reflects the layout's
            // defaults rather than a real title.
            View child = this.mAdapter.createViewHolder(this.mListCategories, 0).itemView;
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(mListCategories.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = Math.min(
                    (child.getMeasuredHeight() * 9) / 2,
                    child.getMeasuredHeight() * (this.mAdapter.getItemCount())
            );
        }
        this.mListCategories.getLayoutParams().height = height;
        this.mListCategories.requestLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with bindData in onResume. mAdapter is set in onViewCreated, which runs before the
        // fragment resumes.
        this.mAdapter.unbindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mAdapter.bindData();
    }

    @Override
    public void onItemClicked(PfmCategory data) {
        // The host is told before dismiss, while the sheet is still attached.
        notifyToTarget(data);
        dismiss();
    }

    private void notifyToTarget(PfmCategory category) {
        this.mHost.onPfmCategorySelected(category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is gone. onViewCreated finds the list again if
        // the view is recreated.
        mListCategories = null;
    }

    public interface OnPfmCategoriesClickListener {
        void onPfmCategorySelected(PfmCategory category);
    }
}
