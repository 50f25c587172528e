/*
 * Shows the user's cards as a selectable list and hands the chosen card to the hosting activity or
 * parent fragment. Nothing loads until ShapeWear reports the screen shape. The first report fixes
 * mIsRound, draws any cached card JSON at once, then sends a "/card" request through
 * UserCardListDataHandler, whose incoming data calls setCards again with fresh JSON. The handler
 * connects in onResume and disconnects in onDestroy.
 */
package com.renlelin.enbank.model.usercard;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.ui.balance.UserCardAdapter;
import com.renlelin.enbank.ui.BaseWearFragment;
import com.renlelin.enbank.util.ShapeWear;
import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectUserCardFragment extends BaseWearFragment {

    /**
     * Matches UserCardListDataHandler's CARD_DATA_PATH, the path whose data items it turns into
     * setCards calls.
     */
    private static final String MESSAGE_CARD = "/card";

    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private UserCardListDataHandler mDataHandler;
    private boolean mIsRound = false;
    private boolean mShapeDetected = false;
    private String banksJson;
    private String cardsJson;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selectusercard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.recycler);
        mProgressBar = view.findViewById(R.id.progressBar);

        ShapeWear.initShapeWear(getContext());
        // Built before the shape listener is registered, because the listener's first callback
        // sends through it.
        mDataHandler = new UserCardListDataHandler(this);
        ShapeWear.setOnShapeChangeListener(shape -> {
            // Only the first shape notification loads and requests cards; later notifications are
            // ignored, so the list is not rebuilt or requested again.
            if (!mShapeDetected) {
                switch (shape) {
                    case RECTANGLE:
                        mIsRound = false;
                        break;
                    case ROUND:
                    case MOTO_ROUND:
                        mIsRound = true;
                        break;
                    // Any other shape leaves mIsRound at its false default, the same as a
                    // rectangle.
                    default:
                        break;
                }
                mShapeDetected=true;
                // The "banks" key holds the cards JSON and "cards" the banks JSON (see UserCardListDataHandler)
                cardsJson = SharedPrefsUtils.get(getContext(), "banks");
                banksJson = SharedPrefsUtils.get(getContext(), "cards");
                // The cached list is drawn only when a non-empty value was stored; the request
                // below is sent either way, so fresh data can replace the cached view.
                if (!cardsJson.equals(""))
                    setCards(cardsJson, banksJson);
                mDataHandler.sendMessage(MESSAGE_CARD);
                }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataHandler.connect();
    }

    @Override
    public void onDestroy() {
        mDataHandler.disconnect();
        super.onDestroy();
    }

    /**
     * Called both from the cache path above and by UserCardListDataHandler; mIsRound must already
     * be set, since it is fixed into the adapter here.
     */
    void setCards(String cardsJson, String banksJson) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds UserCard objects rather
        // than plain maps.
        List<UserCard> cards = gson.fromJson(cardsJson, new TypeToken<ArrayList<UserCard>>() {
        }.getType());
        List<Bank> banks = gson.fromJson(banksJson, new TypeToken<ArrayList<Bank>>() {
        }.getType());
        // With no cards the user gets a toast and the spinner stops, but no adapter is set, so a
        // list already shown stays in place.
        if (cards.size() == 0) {
            Toast.makeText(getContext(), R.string.usercardlist_emptymessage, Toast.LENGTH_SHORT).show();
            mProgressBar.setVisibility(View.GONE);
            return;
        }
        UserCardAdapter userCardAdapter = new UserCardAdapter(cards, banks, mIsRound, this::onUserCardSelected);
        mRecyclerView.setAdapter(userCardAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Forwards to the nearest parent fragment or activity implementing OnUserCardSelectedListener;
     * BalanceActivity implements it and hosts this fragment.
     */
    private void onUserCardSelected(UserCard userCard) {
        findHost(OnUserCardSelectedListener.class, this).onUserCardSelected(userCard);
    }

    public interface OnUserCardSelectedListener {
        void onUserCardSelected(UserCard userCard);
    }
}
