/*
 * Shows a stack of cards in a ViewSwitcher, one card in front at a time. The stack comes from
 * CardStackInfo, which is taken from the arguments, from saved state or from setCardStackInfo.
 * Each rebuild runs through onCardStackChanged: it creates one CardController per stack entry,
 * adds each controller's view, then picks the front card. Cards move through StackController calls
 * that go to switchToCard, which pauses the old front card and resumes the new one. Activity and
 * permission results go back to the card that asked for them.
 */
package com.renlelin.enbank.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.switcher.ViewSwitcher;

public class CardSwitcherFragment extends BaseFragment implements OnCardStackChangedListener, StackController {

    private VariableManager mVariableManager;
    private CardStackInfo mStackInfo = null;
    /**
     * Index of the card shown in front, or -1 when no card is shown. A rebuild clamps it to the
     * last card when the stack has shrunk.
     */
    private int mFrontCardIndex = -1;
    /**
     * Index of the card that last started an activity for a result. It is kept in saved state so
     * the result still reaches that card after the fragment is recreated. -1 means no card.
     */
    private int mActivityResultRequestingCardIndex = -1;
    private int mActivityPermissionRequestingCardIndex = -1;
    private ViewSwitcher mViewSwitcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mActivityResultRequestingCardIndex = savedInstanceState.getInt("activity_result_requesting_card_index");
            mActivityPermissionRequestingCardIndex = savedInstanceState.getInt("activity_permission_requesting_card_index");
        }

        // Fills the stack only when setCardStackInfo has not already supplied one. Arguments are
        // read on first creation and saved state on recreation, so the same keys are used in both
        // places.
        if (mStackInfo == null) {
            if (savedInstanceState == null) {
                Bundle args = getArguments();
                if (args != null && args.containsKey("card_stack_info")) {
                    mStackInfo = args.getParcelable("card_stack_info");
                    mFrontCardIndex = args.getInt("front_card_index");
                    mVariableManager = args.getParcelable("variables");
                }
            } else {
                mStackInfo = savedInstanceState.getParcelable("card_stack_info");
                mFrontCardIndex = savedInstanceState.getInt("front_card_index");
                mVariableManager = savedInstanceState.getParcelable("variables");
            }
        }

        if (mStackInfo != null) {
            // Registering here lets later changes to the stack rebuild the cards while a view
            // exists.
            mStackInfo.registerOnCardStackChangedListener(this);
        }

        // Cards always get a variable store, even when none was passed or restored.
        if (mVariableManager == null) {
            mVariableManager = new VariableManager();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("card_stack_info", mStackInfo);
        outState.putInt("front_card_index", mFrontCardIndex);
        outState.putInt("activity_result_requesting_card_index", mActivityResultRequestingCardIndex);
        outState.putInt("activity_permission_requesting_card_index", mActivityPermissionRequestingCardIndex);
        outState.putParcelable("variables", mVariableManager);
    }

    public void setCardStackInfo(@NonNull CardStackInfo info, int frontCardIndex) {
        // Returning early for the same instance avoids registering this listener twice and avoids
        // a needless rebuild.
        if (mStackInfo == info) {
            return;
        }

        // The old stack is detached first so its changes no longer rebuild this fragment.
        if (mStackInfo != null) {
            mStackInfo.unregisterOnCardStackChangedListener(this);
        }

        mStackInfo = info;
        mFrontCardIndex = frontCardIndex;

        mStackInfo.registerOnCardStackChangedListener(this);

        // With no view yet, the rebuild is left to onViewCreated.
        if (mViewSwitcher != null) {
            updateCardStackInfoState();
            // The rebuild's own switchToCard call returns early because the index already matches,
            // so the front child is set and resumed here.
            if (mFrontCardIndex != -1) {
                mViewSwitcher.setFrontChildIndex(mFrontCardIndex);
                getCardController(mFrontCardIndex).onResume();
            }
        }
    }

    public void setVariables(VariableManager variableManager) {
        mVariableManager = variableManager;
        if (variableManager == null) {
            mVariableManager = new VariableManager();
        }

        if (mViewSwitcher != null) {
            updateCardStackInfoState();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ViewSwitcher(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewSwitcher = (ViewSwitcher) view;
        mViewSwitcher.setChildVerticalPositionRatio(0.0f);
        mViewSwitcher.setClipChildren(false);
        mViewSwitcher.setClipToPadding(false);

        // Same reason as in setCardStackInfo: the rebuild does not resume the front card, so this
        // block does.
        updateCardStackInfoState();
        if (mFrontCardIndex != -1) {
            mViewSwitcher.setFrontChildIndex(mFrontCardIndex);
            getCardController(mFrontCardIndex).onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewSwitcher = null;
    }

    @Override
    public View getContentView() {
        return requireActivity().findViewById(R.id.content);
    }


    protected void updateCardStackInfoState() {
        onCardStackChanged();
    }

    @Override
    public void onCardStackChanged() {
        // Before the view exists or after onDestroyView there is nothing to rebuild. The next
        // onViewCreated runs this again.
        if (mViewSwitcher == null) {
            return;
        }

        // Every rebuild starts from an empty switcher and builds fresh controllers, so any earlier
        // controller state is lost.
        mViewSwitcher.removeAllViews();

        if (mStackInfo == null) {
            return;
        }

        int count = mStackInfo.getCardControllersCount();
        for (int i = 0; i < count; i++) {
            Class<? extends CardController> controller = mStackInfo.getCardController(i, getClass().getClassLoader());

            CardController cardController;
            try {
                // Each controller class is built by reflection. A class without a public
                // no-argument constructor stops the rebuild with a RuntimeException.
                cardController = controller.newInstance();
            } catch (Throwable e) {
                throw new RuntimeException("CardController subclasses must have a public empty constructor.", e);
            }
            // create must come before onCreate, because controllers such as TabbedCardController
            // store the stack controller and variables in create and build their view in onCreate.
            cardController.create(getContext(), this, mVariableManager);
            cardController.onCreate();

            mViewSwitcher.addView(cardController.getView());
        }

        // Example: the front index is 4 and the stack now has 3 cards, so the index becomes 2. An
        // empty stack gives -1, and switchToCard then does nothing.
        if (mFrontCardIndex >= mStackInfo.getCardControllersCount()) {
            mFrontCardIndex = mStackInfo.getCardControllersCount() - 1;
        }

        switchToCard(mFrontCardIndex);
    }

    @Override
    public void moveForward() {
        switchToCard(mFrontCardIndex + 1);
    }

    @Override
    public void moveBackward() {
        switchToCard(mFrontCardIndex - 1);
    }

    @Override
    public void switchToCard(Class controller) {
        // The card's index is looked up in the stack, with the current front index passed to the
        // lookup. A -1 result leaves the front card as it is.
        switchToCard(mStackInfo.findCardController(controller, controller.getClassLoader(), mFrontCardIndex));
    }

    @Override
    public <T> T findCardController(Class<T> controller) {
        int index = mStackInfo.findCardController(controller, controller.getClassLoader(), mFrontCardIndex);
        // The controller is read from the child view's tag. This holds because each controller's
        // view carries the controller as its tag.
        return index == -1 ? null : (T) mViewSwitcher.getChildAt(index).getTag();
    }

    /**
     * Pauses the current front card, moves the switcher, records the new index and then resumes
     * the card. Both -1 and the current index are ignored.
     */
    private void switchToCard(int index) {
        if (index == -1) {
            return;
        }

        if (mFrontCardIndex == index) {
            return;
        }

        if (mFrontCardIndex != -1) {
            getCardController(mFrontCardIndex).onPause();
        }

        // Example: from front index 1, index 2 animates forward and index 0 animates back, while
        // index 3 jumps straight there.
        if (index == mFrontCardIndex + 1) {
            mViewSwitcher.switchForward();
        } else if (index == mFrontCardIndex - 1) {
            mViewSwitcher.switchBack();
        } else {
            mViewSwitcher.setFrontChildIndex(index);
        }

        mFrontCardIndex = index;
        getCardController(mFrontCardIndex).onResume();
    }

    @Override
    public boolean onBackPressed() {
        // Any card after the first one consumes the back press. It moves back only if the front
        // card allows it, so a refusal still keeps the press from leaving the screen.
        if (mFrontCardIndex > 0) {
            if (getCardController(mFrontCardIndex).canGoBack()) {
                switchToCard(mFrontCardIndex - 1);
            }
            return true;
        }

        return false;
    }

    private CardController getCardController(int index) {
        // Assumes the switcher has a child at the index and that the child's tag is a
        // CardController.
        return (CardController) mViewSwitcher.getChildAt(index).getTag();
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadingFinished(boolean isSuccess) {
    }

    @Override
    public void startActivityForResult(CardController cardController, Intent intent, int requestCode) {
        // The requesting card is recorded before launching, so onActivityResult can send the
        // result back to it.
        mActivityResultRequestingCardIndex = getCardControllerIndex(cardController);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestPermissions(CardController cardController, @NonNull String[] permissions, int requestCode) {
        mActivityPermissionRequestingCardIndex = getCardControllerIndex(cardController);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go only to the card that last asked. With no recorded card they are not
        // forwarded.
        if (mActivityPermissionRequestingCardIndex != -1) {
            getCardController(mActivityPermissionRequestingCardIndex).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mActivityResultRequestingCardIndex != -1) {
            getCardController(mActivityResultRequestingCardIndex).onActivityResult(requestCode, resultCode, data);
        }
    }

    private int getCardControllerIndex(CardController cardController) {
        // Matches by identity between the controller's card and the switcher's children, and
        // returns -1 when the card is not among them.
        Card card = cardController.getCard();
        int childCount = mViewSwitcher.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (card == mViewSwitcher.getChildAt(i)) {
                return i;
            }
        }

        return -1;
    }
}
