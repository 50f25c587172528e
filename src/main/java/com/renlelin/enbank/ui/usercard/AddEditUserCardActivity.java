/*
 * Hosts the add-or-edit screen for a UserCard. An optional UserCard in the intent extra switches
 * on edit mode, which picks the title. In edit mode the card is handed to the top CardFragment as
 * the AddEditUserCardCard.KEY_USER_CARD variable, and then that fragment's controller is set to
 * AddEditUserCardCard. In add mode a PeyvandFragment is placed in the bottom container instead.
 * The toolbar's right action closes the screen the same way as back.
 */
package com.renlelin.enbank.ui.usercard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.peyvand.PeyvandFragment;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.card.CardFragment;
import com.renlelin.enbank.ui.card.VariableManager;

/**
 * an activity for addition or edit of a UserCard
 * view handled by a {@link CardFragment}, top level card handled by {@link AddEditUserCardCard}
 */
public class AddEditUserCardActivity extends ToolbarActivity {

    /**
     * Passing null gives an intent with no extra, which onCreate reads as add mode.
     */
    public static Intent getIntent(Context context, UserCard userCard) {
        Intent i = new Intent(context, AddEditUserCardActivity.class);
        if (userCard != null) {
            i.putExtra("extra_usercard", userCard);
        }
        return i;
    }

    private ScrollView mScrollView;
    private CardFragment mTopFragment;
    private UserCard mUserCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserCard = getIntent().getParcelableExtra("extra_usercard");

        setContentView(R.layout.activity_card);

        boolean editMode = mUserCard != null;
        setTitle(editMode ? R.string.add_card_edit_card_title : R.string.add_card_title);

        if (!editMode) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_card_fragment_bottom, PeyvandFragment.instantiate())
                    .commit();
        }

        mTopFragment = ((CardFragment) getSupportFragmentManager().findFragmentById(R.id.layout_card_fragment_top));
        // The variables go in before the controller class is set; AddEditUserCardCard.onCreate
        // reads KEY_USER_CARD from them to decide between edit and add.
        if (editMode) {
            VariableManager variableManager = new VariableManager();
            variableManager.set(AddEditUserCardCard.KEY_USER_CARD, mUserCard);
            mTopFragment.setVariables(variableManager);
            getSupportFragmentManager().findFragmentById(R.id.layout_card_fragment_top);
        }
        mTopFragment.setCardController(AddEditUserCardCard.class);
        setRightAction(R.drawable.ic_close_false);
        mScrollView = findViewById(R.id.scrollView);
        scrollToTop();
    }

    private void scrollToTop() {
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The base toolbar handling runs first, then the screen closes through the normal back
        // path.
        onBackPressed();
    }

}
