/*
 * Fragment that hosts exactly one CardController in a plain FrameLayout and serves as that
 * controller's StackController. setCardController instantiates the controller class by reflection
 * and uses the container, so it must follow onCreateView; setVariables must come before it for the
 * controller to receive the chosen VariableManager. Activity and permission results are forwarded
 * to the single controller. Moving between cards is unsupported and those methods throw, while
 * moveBackward falls back to the fragment's own back handling.
 */
package com.renlelin.enbank.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;

public class CardFragment extends BaseFragment implements StackController {
    private CardController mCardController;
    private FrameLayout mContainer;
    private VariableManager mVariables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default manager, so a controller still gets non-null variables if setVariables is never
        // called or is given null.
        mVariables = new VariableManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = new FrameLayout(getContext());
        mContainer.setClipChildren(false);
        return mContainer;
    }

    public void setVariables(VariableManager variables) {
        // A null argument is ignored and the current manager is kept.
        if (variables != null)
            mVariables = variables;
    }

    public void setCardController(Class<? extends CardController> cardControllerClass) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure,
            // including one thrown by the constructor, is rethrown as a RuntimeException.
            mCardController = cardControllerClass.newInstance();
        } catch (Throwable t) {
            throw new RuntimeException("CardController subclasses must have a public empty constructor.", t);
        }

        mCardController.create(getContext(), this, mVariables);
        mCardController.onCreate();

        // Clearing first means a second call replaces the previous card's view instead of adding
        // another one.
        mContainer.removeAllViews();
        mContainer.addView(mCardController.getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, setCardController would fail on the null container.
        mContainer = null;
    }

    @Override
    public View getContentView() {
        return requireActivity().findViewById(R.id.container_fragment);
    }

    @Override
    public void moveForward() {
        throw new RuntimeException("This method shouldn't be called");
    }

    @Override
    public void moveBackward() {
        onBackPressed();
    }

    @Override
    public void switchToCard(Class cardControllerClass) {
        throw new RuntimeException("This method shouldn't be called");
    }

    @Override
    public <T> T findCardController(Class<T> tClass) {
        throw new RuntimeException("This method shouldn't be called");
    }

    @Override
    public void startActivityForResult(CardController cardController, Intent intent, int requestCode) {
        // The controller argument is ignored because only one controller exists; the result
        // returns through onActivityResult below.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires setCardController to have run first, otherwise mCardController is null.
        mCardController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestPermissions(CardController cardController, String[] permissions, int requestCode) {
        // The controller argument is ignored here as well; results arrive in
        // onRequestPermissionsResult below.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCardController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Loading notifications from the controller have no effect in this host.
     */
    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished(boolean needBlur) {

    }
}
