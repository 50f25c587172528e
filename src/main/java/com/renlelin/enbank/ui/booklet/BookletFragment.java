package com.renlelin.enbank.ui.booklet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The booklets of the deposits tab: a tab strip over a pager with the deposit booklet (page 0)
 * and the loan booklet (page 1). The pages extend this class and bring their own views.
 */
public class BookletFragment extends Fragment {

    public interface BookletTabChangeListener {
        /**
         * @param bankAccount true when the loan booklet is shown, whose page has no deposit
         *                    services under it.
         */
        void onTabChanged(boolean bankAccount);
    }

    private BookletTabChangeListener mTabChangeListener;

    public static BookletFragment getInstance() {
        return new BookletFragment();
    }

    public void setTabChangeListener(BookletTabChangeListener listener) {
        mTabChangeListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(requireContext());
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(View.generateViewId());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pager.setAdapter(new BookletPagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, requireContext()));
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mTabChangeListener != null) {
                    mTabChangeListener.onTabChanged(position != 0);
                }
            }
        });
        return root;
    }

    /**
     * Snaps a list to its items and lets one fling move it by one item at most.
     */
    static class ItemSnapHelper extends LinearSnapHelper {
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            View snapView = findSnapView(layoutManager);
            if (snapView == null) {
                return RecyclerView.NO_POSITION;
            }
            int position = layoutManager.getPosition(snapView);
            int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
            int target = velocity > 0 ? position + 1 : velocity < 0 ? position - 1 : position;
            return Math.max(0, Math.min(target, layoutManager.getItemCount() - 1));
        }
    }
}
