/*
 * Activity that shows a card stack through a CardSwitcherFragment declared in its layout, with a
 * footer area below it. Callers build the launch Intent with getIntent or fillIntent, which store
 * the CardStackInfo, front card index and VariableManager as extras. onCreate gives these to the
 * fragment only on first creation. Back presses go to the fragment first and reach default
 * handling only when it returns false.
 */
package com.renlelin.enbank.ui.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class CardSwitcherActivity extends ToolbarActivity {
    private CardSwitcherFragment mFragment;
    private ViewGroup mContainerFooter;

    private static final String EXTRA_CARD_STACK_INFO = "card_stack_info";
    private static final String EXTRA_FRONT_CARD_INDEX = "front_card_index";
    private static final String EXTRA_VARIABLES = "variables";

    public static Intent getIntent(Context context,
                                   CardStackInfo cardStackInfo,
                                   int frontCardIndex, VariableManager variables) {
        Intent newIntent = new Intent(context, CardSwitcherActivity.class);
        fillIntent(newIntent, cardStackInfo, frontCardIndex, variables);
        return newIntent;
    }

    /**
     * Protected and static so subclasses can fill an Intent that targets their own activity class.
     */
    protected static void fillIntent(Intent intent, CardStackInfo cardStackInfo,
                                     int frontCardIndex, VariableManager variables) {
        intent.putExtra(EXTRA_CARD_STACK_INFO, cardStackInfo);
        intent.putExtra(EXTRA_FRONT_CARD_INDEX, frontCardIndex);
        // Read back with getParcelableExtra in onCreate, so VariableManager travels as a
        // Parcelable.
        intent.putExtra(EXTRA_VARIABLES, variables);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_switcher);

        mFragment = (CardSwitcherFragment) getSupportFragmentManager().findFragmentById(R.id.frg_card_switcher);
        mContainerFooter = findViewById(R.id.container_footer);

        // On recreation the extras are not reapplied, so the fragment's restored state is not
        // reset.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            CardStackInfo cardStackInfo = intent.getParcelableExtra(EXTRA_CARD_STACK_INFO);
            // The front card index defaults to 0 when the extra is missing.
            int frontCardIndex = intent.getIntExtra(EXTRA_FRONT_CARD_INDEX, 0);
            VariableManager variables = intent.getParcelableExtra(EXTRA_VARIABLES);

            mFragment.setVariables(variables);
            mFragment.setCardStackInfo(cardStackInfo, frontCardIndex);
        }
    }

    /**
     * Replaces the footer with the given layout and resizes the loading container so it clears the
     * footer.
     */
    public void setFooterContent(@LayoutRes int footerContentLayoutId) {

        mContainerFooter.removeAllViews();
        getLayoutInflater().inflate(footerContentLayoutId, mContainerFooter, true);

        int contentWidth = getResources().getDisplayMetrics().widthPixels;
        // Measures at the exact screen width with unbounded height to get the footer's natural
        // height before layout.
        mContainerFooter.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int footerHeight = mContainerFooter.getMeasuredHeight();
        int footerMargin = getResources().getDimensionPixelSize(R.dimen.margin_default);
        // The loading area becomes footer height plus default margin; for example, a 120 px footer
        // and a 16 px margin give 136 px.
        findViewById(R.id.container_loading).getLayoutParams().height = footerHeight + footerMargin;
    }

    @Override
    public void onBackPressed() {
        if (!mFragment.onBackPressed())
            super.onBackPressed();
    }

    public CardSwitcherFragment getFragment() {
        return mFragment;
    }
}
