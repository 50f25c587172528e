/*
 * Presents a searchable contact list inside a Sheet and hands the chosen contacts to an
 * OnContactsSelectedListener host. instantiate packs the limit, the error text and any
 * pre-selected contacts into arguments, which onCreate reads back, and onAttach resolves the host.
 * initializeUi builds the views, then either asks for the contacts permission or calls
 * setupAdapter at once. ContactsAdapter reports every selection change to onSelectionChanged. In
 * single-select mode that callback delivers the result immediately; in multi-select mode the
 * confirm button delivers it. The adapter is bound in onResume and unbound in onPause.
 */
package com.renlelin.enbank.model.contact;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.SearchInput;
import com.renlelin.enbank.view.sheet.Sheet;

import java.util.ArrayList;
import java.util.List;

public class ContactsSheet extends Sheet{

	/**
	 * Argument key for the selection limit; instantiate writes it and onCreate reads it back.
	 */
	public static final String KEY_MAX_SELECTION_NUMBER = "max_selection_number";

	private static final String TAG = "ContactsSheet";
	private static final String KEY_SELECTED_CONTACTS = "selected_contacts";
	private static final int REQ_CODE_CONTACT_PERMISSION = 100;
	private static final String KEY_EXCEEDING_ERROR = "exceeding_error";

	/**
	 * Text for the failure snack shown when too many contacts are chosen; it may be null.
	 */
	private CharSequence mExceedingError;
	/**
	 * With no arguments (instantiate()), onCreate leaves this at 1, so that sheet runs in
	 * single-select mode.
	 */
	private int mMaxSelectionNumber = 1;
	/**
	 * Starts as the argument list and is replaced by the adapter's list in onSelectionChanged; it
	 * stays null when no arguments were given.
	 */
	private List<Contact> mSelectedContacts;

	private SearchInput mSearchView;
	private RecyclerView mRecyclerView;
	private NoContentView mNoContentView;

	private ContactsAdapter mAdapter;
	private OnContactsSelectedListener mHost;
	private ListDataProvider<Contact> mDataProvider;
	/**
	 * Stays null until the user types; updateListStatus reads it to keep the search box visible
	 * while a query is active.
	 */
	private String mQuery = null;

	public static ContactsSheet instantiate() {

		return new ContactsSheet();
	}

	/**
	 * The caller's list is copied into a new ArrayList, and null becomes an empty list, so the
	 * bundle never holds a null selection.
	 */
	public static ContactsSheet instantiate(int maxNumber, @Nullable CharSequence exceedingError,
      @Nullable List<Contact> alreadySelectedContact) {

		ContactsSheet instance = new ContactsSheet();

		Bundle args = new Bundle();
		args.putCharSequence(ContactsSheet.KEY_EXCEEDING_ERROR, exceedingError);
		args.putParcelableArrayList(ContactsSheet.KEY_SELECTED_CONTACTS, alreadySelectedContact == null ?
				  new ArrayList<>() : new ArrayList<>(alreadySelectedContact));
		args.putInt(ContactsSheet.KEY_MAX_SELECTION_NUMBER, maxNumber);

		instance.setArguments(args);

		return instance;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();
		if (arguments != null) {

			// Bundle.getInt returns 0 when the key is absent. Example: max 2 with 3 pre-selected
			// contacts is raised to 3 below.
			mMaxSelectionNumber = arguments.getInt(KEY_MAX_SELECTION_NUMBER);
			mExceedingError = arguments.getCharSequence(KEY_EXCEEDING_ERROR);
			mSelectedContacts = arguments.getParcelableArrayList(KEY_SELECTED_CONTACTS);

			// Never allow fewer selections than already pre-selected
			if (mSelectedContacts != null && mSelectedContacts.size() > mMaxSelectionNumber)
				mMaxSelectionNumber = mSelectedContacts.size();
		}
	}

	public void setHost(OnContactsSelectedListener host) {
		mHost = host;
	}

	@Override
	public void onAttach(Context context) {

		super.onAttach(context);
		// A host passed to setHost before attach wins; otherwise one is looked up, and attaching
		// fails with an exception if none implements the interface.
		if (mHost == null) {

			mHost = BaseFragment.findHost(OnContactsSelectedListener.class, this);

			if (mHost == null) throw new IllegalArgumentException("Host should implement OnContactSelectedListener interface");
		}
	}

	@Override
	protected void initializeUi() {

		super.initializeUi();

		setTitle(R.string.sheet_select_contact_title);

		mSearchView = mViewContent.findViewById(R.id.contacts_sheet_searchInput);
		mRecyclerView = mViewContent.findViewById(R.id.contacts_sheet_recyclerView);
		mNoContentView = mViewContent.findViewById(R.id.contacts_sheet_noContent);

		mSearchView.setBackground(new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.light_dark),
				  ThemeUtil.getAttributeColor(getContext(), R.attr.item_background_color),
				  getContext().getResources().getDimensionPixelSize(R.dimen.list_divider_height)));

		DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		mRecyclerView.addItemDecoration(decoration);

		// Only multi-select gets a confirm button; in single-select mode a tap is delivered
		// through onSelectionChanged.
		if (!isSingleSelect()) {

			addButton(getString(R.string.confirm), 1, v -> {
				if (mSelectedContacts == null || mSelectedContacts.size() == 0)
					return;

				// Example: max 3 with 4 chosen shows the snack and keeps the sheet open; the host
				// is not called.
				if (mSelectedContacts.size() > mMaxSelectionNumber) {

					showExceedingError();
					return;
				}

				mHost.onContactsSelected(mSelectedContacts);
				dismiss();
			});
		}

		addButton(getString(R.string.cancel), 5, v -> dismiss());

		// Without permission the adapter is not created here; onRequestPermissionsResult creates
		// it later, so mAdapter and mDataProvider may still be null.
		if (!ContactsManager.hasContactsPermission(getContext())) {
			requestPermissions(ContactsManager.getContactPermissions(), REQ_CODE_CONTACT_PERMISSION);
		} else {
			setupAdapter();
		}
	}

	private boolean isSingleSelect() {
		return mMaxSelectionNumber == 1;
	}

	private void setupAdapter() {

		// The observer keeps the empty, loading and search visibility in step with the provider's
		// data and loading state.
		mDataProvider = new ContactsProvider(getContext());
		mNoContentView.setText(getString(R.string.contact_sheet_no_content_text));
		mDataProvider.registerObserver(new LoadableDataObserver() {
			@Override
			public void onDataChanged() {

				updateListStatus();
			}

			@Override
			public void onLoadingChanged() {

				updateListStatus();
			}
		});

		// The adapter receives the current mSelectedContacts and reports every change back through
		// onSelectionChanged.
		mAdapter = new ContactsAdapter(getActivity(), mDataProvider, isSingleSelect(), mSelectedContacts, this::onSelectionChanged);
		mSearchView.setOnQueryChangedListener(query -> {
			// The query is stored first, so status updates triggered by the search see the active
			// query.
			mQuery = query;
			mAdapter.searchContacts(query);
		});
		prepareContainingRecyclerView(mRecyclerView);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(mAdapter);
	}

	private void updateListStatus() {

		// Provider callbacks can arrive after onDestroyView has nulled the view fields, so the
		// method returns when isStillOpen() is false.
		if (!isStillOpen()) return;

		// A null provider (permission not granted yet) counts as empty and not loading, so the
		// no-content view shows.
		boolean loading = mDataProvider != null && mDataProvider.isLoading();
		boolean isEmpty = mDataProvider == null || mDataProvider.getCount() == 0;

		// Example: loading with 0 items hides both the list and the no-content view while
		// showLoading(true) runs.
		mNoContentView.setVisibility(isEmpty && !loading ? View.VISIBLE : View.GONE);
		mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

		showLoading(loading);

      if(mDataProvider != null){
			// Search is hidden for short lists unless a query is active
			boolean hide =
					  TextUtils.isEmpty(mQuery) && mDataProvider.getCount() <= 6;

			mSearchView.setVisibility(hide ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	protected boolean isFullHeight() {
		return true;
	}

	/**
	 * Single-select delivers and dismisses at once. Multi-select only stores the list and warns
	 * when it is over the limit; the confirm button checks the limit again.
	 */
	private void onSelectionChanged(List<Contact> selectedContacts) {

		if (isSingleSelect()) {

			mHost.onContactsSelected(selectedContacts);
			dismiss();
			return;
		}

		mSelectedContacts = selectedContacts;
		if (mSelectedContacts.size() > mMaxSelectionNumber) {

			showExceedingError();
		}
	}

	private void showExceedingError() {

		ENSnack.showFailure(mSearchView, mExceedingError, true);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.divar_contacts_sheet;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == REQ_CODE_CONTACT_PERMISSION) {
			if (ContactsManager.hasContactsPermission(getContext())) {

				// The adapter is created only now, so bindData is called here because the earlier
				// onResume found mAdapter null.
				setupAdapter();
				mAdapter.bindData();
			} else {

				// A denied permission closes the sheet.
				dismiss();
			}
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		// Pairs with unbindData in onPause, so the adapter only observes data while the sheet is
		// resumed.
		if (mAdapter != null) mAdapter.bindData();
		updateListStatus();
	}

	@Override
	public void onPause() {

		super.onPause();

		if (mAdapter != null) mAdapter.unbindData();
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();

		// The view references are dropped here; updateListStatus relies on isStillOpen to avoid
		// touching them afterwards.
		mRecyclerView = null;
		mSearchView = null;
		mNoContentView = null;
	}

	public interface OnContactsSelectedListener{

		void onContactsSelected(List<Contact> selectedContacts);
	}
}
