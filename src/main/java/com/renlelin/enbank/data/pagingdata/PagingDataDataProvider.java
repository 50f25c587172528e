/*
 * Adapts a PagingData to the list DataProvider contract: each position yields a FutureResult, and
 * count and hasMore come straight from the PagingData. Its state flags are mapped to the loading
 * indicators. Data and state callbacks reach this provider only between bindData and unbindData,
 * which register and remove mDataObserver.
 */
package com.renlelin.enbank.data.pagingdata;

import com.renlelin.enbank.data.dataProvider.DataProvider;
import com.renlelin.enbank.data.dataProvider.PagingDataProvider;
import com.renlelin.enbank.data.listener.StatedDataObserver;
import com.renlelin.enbank.data.listener.States;
import com.renlelin.enbank.data.pagingdata.PagingData.FutureResult;

public class PagingDataDataProvider <T extends VeryIdentifiable>  extends DataProvider<FutureResult<T>>  implements PagingDataProvider <FutureResult<T>>
{
	private PagingData<T>                mPagingData;
	private LoadMoreListener             mLoadMoreListener = null;
	/**
	 * Last seen loading-more flag, kept so the listener hears only real transitions.
	 */
	private boolean                      mIsLoadingMore;
	private StatedDataObserver    mDataObserver = new StatedDataObserver()
	{
		@Override
		public void onStateChanged(int state)
		{
			PagingDataDataProvider.this.onStateChanged(state);
		}

		@Override
		public void onDataChanged()
		{
			notifyDataChanged();
		}
	};
	
	/**
	 * Seeds the loading flags from the current states. No load-more listener can be set yet, so
	 * none is told.
	 */
	public PagingDataDataProvider (PagingData<T> pagingData)
	{
		mPagingData = pagingData;
		onStateChanged(pagingData.getStates());
	}

	@Override
	public void setLoadMoreListener(LoadMoreListener loadMoreListener)
	{
		mLoadMoreListener = loadMoreListener;
	}

	protected PagingData<T> getPagingData()
	{
		return mPagingData;
	}
	
	public void syncBeginning()
	{
		mPagingData.syncBeginning();
	}
	
	@Override
	public void loadMore()
	{
		mPagingData.loadMore();
	}
	
	@Override
	public boolean hasMore()
	{
		return mPagingData.hasMore();
	}
	
	@Override
	public void bindData()
	{
		mPagingData.registerDataObserver(mDataObserver);
	}
	
	@Override
	public void unbindData()
	{
		mPagingData.unregisterDataObserver(mDataObserver);
	}
	
	/**
	 * Sync-in-progress drives isLoading. If loading-more stays set across several state changes,
	 * the listener is told only when it first turns on and again when it turns off.
	 */
	protected void onStateChanged (int state)
	{
		setIsLoading(mPagingData.hasStates(States.STATE_SYNCING_BEGINNING));
		
		boolean isLoadingMore = mPagingData.hasStates(States.STATE_LOADING_MORE);
		boolean stateChanged = mIsLoadingMore != isLoadingMore;
		mIsLoadingMore = isLoadingMore;
		
		if (stateChanged  &&  mLoadMoreListener != null)
			mLoadMoreListener.onLoadMoreStateChanged(isLoadingMore);
	}
	
	@Override
	public boolean isLoadingMore()
	{
		return mIsLoadingMore;
	}
	
	@Override
	public int getCount()
	{
		return mPagingData.getCount();
	}
	
	@Override
	public FutureResult<T> getItemAtPosition (int position)
	{
		return mPagingData.getData (position);
	}
	
	@Override
	public boolean hasStableIds()
	{
		return true;
	}
	
	@Override
	public boolean isBoundToData()
	{
		return true;
	}
}
