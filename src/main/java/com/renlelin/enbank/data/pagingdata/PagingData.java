/*
 * Keeps one role's slice of a server-backed list in a local ORMLite table and serves it to lists
 * one row at a time. syncBeginning requests records using the highest stored id as a bound,
 * loadMore requests a page using the lowest, updateChangeableData re-fetches rows a subclass
 * selects, and refresh and wipeData remove stored rows. Each of these runs on an executor and
 * reports back through bit-flag states and observer callbacks. checkInitialization caches the row
 * count and id bounds and is re-run after syncing, loading and wiping. getData answers from a
 * position cache or a background query and drops results made stale by a data change.
 */
package com.renlelin.enbank.data.pagingdata;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.renlelin.enbank.data.DBHelper;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.OnObjectReadyListener;
import com.renlelin.enbank.data.listener.StatedDataObserver;
import com.renlelin.enbank.data.listener.States;
import com.renlelin.enbank.data.listener.WeakListenerHandler;
import com.renlelin.enbank.environment.DataController;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.util.AsyncTask;
import com.renlelin.enbank.util.SerialExecutor;
import com.google.android.gms.common.util.CollectionUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class PagingData<T extends VeryIdentifiable>  extends DataController<T>  implements States
{
	private static final String TAG = "PagingData";
	
	/**
	 * Records requested per server call; a loadMore reply with fewer records than this clears
	 * hasMore.
	 */
	private static final int   SERVER_READ_PAGE_SIZE = 20;
	/**
	 * When syncBeginning sees at least this many records in total, it drops the role's stored rows
	 * and keeps only the first page instead of paging through them all.
	 */
	private static final int   TOO_MUCH_HEADING_DATA_COUNT = SERVER_READ_PAGE_SIZE;

	/**
	 * Handle that getData returns for a row that may still be loading. The item reaches the
	 * listener whether the listener is set before or after the data arrives. changeIndex holds the
	 * data-change counter at the moment of the request.
	 */
	public static class FutureResult <T>
	{
		private int changeIndex;
		private int position;
		private OnObjectReadyListener<T> mOnDataReadyListener = null;
		private T data = null;

		public void setOnDataReadyListener (OnObjectReadyListener<T> onDataReadyListener)
		{
			mOnDataReadyListener = onDataReadyListener;
			
			if (data != null)
				onDataReady (position, data);
		}
		
		private void onDataReady (int position, T data)
		{
			this.position = position;
			this.data = data;
			
			if (mOnDataReadyListener != null)
				mOnDataReadyListener.onObjectReady(position, data);
		}
	}
	
	private Handler      mHandler;
	private Context      mContext;
	private Executor     mNetworkExecutor     = new SerialExecutor();
	/**
	 * Fixed pool of three threads with an unbounded queue, used for local work (refresh and
	 * getData lookups) so that work is kept apart from server requests on mNetworkExecutor.
	 */
	private Executor     mLoadExecutor        = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
	private boolean      mIsInitialized       = false;
	/**
	 * Bit set of States flags, changed only through setState and removeState.
	 */
	private int          mState               = 0;
	private CharSequence mLatestErrorMessage  = null;
	/**
	 * mCount, mLowId and mHighId are filled by checkInitialization and hold only while
	 * mIsInitialized is true.
	 */
	private int          mCount;
	/**
	 * Smallest and largest stored id for this role, or null when the role has no rows.
	 */
	private Long         mLowId;
	private Long         mHighId;
	private boolean      mHasMore             = true;
	private RuntimeExceptionDao<T, Long> mDao;
	/**
	 * Bumped on every data change; getData compares it with a FutureResult's snapshot to discard
	 * lookups begun before the change.
	 */
	private int                              mDataChangeCounter  = 0;
	/**
	 * Holds up to 60 items, since LruCache counts each entry as one by default.
	 */
	private PagedDataCache<T>                mCache              = new PagedDataCache<T> (60);
	private WeakListenerHandler<StatedDataObserver>  mListenerHandler = new WeakListenerHandler<StatedDataObserver> (2);
	private String       mRoleName;
	
	public class ServerResponseData <T>
	{
		public List<T> data;
		public long    totalCount;
		public boolean successful;
		public CharSequence errorMessage   = null;
	}
	
	public PagingData (Context context, Class<T> tClass, String roleName)
	{
		mContext = context.getApplicationContext();
		// new Handler() binds to the constructing thread's Looper, so this must be built on a
		// Looper thread; sync's posted DB writes run there.
		mHandler = new Handler();
		mDao = DBHelper.getInstance(mContext).getRuntimeExceptionDao(tClass);
		mRoleName = roleName;
	}
	
	@Override
	public IDataProvider<T> newDataProvider()
	{
		return null;
	}

	protected Context getContext()
	{
		return mContext;
	}
	
	protected Handler getHandler()
	{
		return mHandler;
	}
	
	protected Executor getExecutor()
	{
		return mNetworkExecutor;
	}
	
	protected RuntimeExceptionDao<T, Long> getDao()
	{
		return mDao;
	}
	
	@Override
	public List<T> getAll()
	{
		// Rows are reachable only one position at a time, through getData and
		// newFutureDataProvider.
		throw new RuntimeException("Get all not available for PagingData.");
	}
	
	@Override
	public IDataProvider<FutureResult<T>> newFutureDataProvider()
	{
		return new PagingDataDataProvider<T> (this);
	}
	
	@Override
	public boolean isModifiable()
	{
		return false;
	}
	
	@Override
	protected boolean applyModification(final DataModifier modifier)
	{
		return false;
	}

	@Override
	public void refresh()
	{
		new AsyncTask<Boolean>()
		{
			@Override
			protected Boolean doInBackground()
			{
				checkInitialization();
				
				try
				{
					// Deletes only this role's rows. On success it clears mIsInitialized so the
					// next reader recounts, and post-execute empties the cache and fetches a fresh
					// page via loadMore. On SQLException nothing else changes.
					DeleteBuilder<T, Long> deleteBuilder = mDao.deleteBuilder();
					deleteBuilder.where().eq("roleName", mRoleName);
					deleteBuilder.delete();
				}
				catch (SQLException e)
				{
					Log.e(TAG, "Failed to delete records on refresh.", e);
					AppLogger.logCaughtException(new Exception("Failed to delete records on refresh.", e));
					return false;
				}
				
				mIsInitialized = false;
				return true;
			}
			
			protected void onPostExecute(Boolean result)
			{
				if (result.booleanValue())
				{
					mCache.evictAll();
					loadMore();
				}
			}
		}.execute(mLoadExecutor);
	}
	
	/**
	 * The flag is set before the queries run, so after an SQLException the previous count and
	 * bounds stay in place until the next reset.
	 */
	private synchronized void checkInitialization()
	{
		if (mIsInitialized)
			return ;
		
		try
		{
			mIsInitialized = true;
			QueryBuilder<T, Long> queryBuilder = mDao.queryBuilder();
			Where<T, Long> where = queryBuilder.where();
			where.eq("roleName", mRoleName);
			queryBuilder.setWhere(where);
			mCount = (int) queryBuilder.countOf();
			
			if (mCount > 0)
			{
				// Ascending by id, so the first row gives mLowId and the last row gives mHighId.
				queryBuilder = queryBuilder.orderBy("id", true);
				List<T> data = queryBuilder.query();
				if (CollectionUtils.isEmpty(data))
				{
					mLowId = null;
					mHighId = null;
				}
				else
				{
					mLowId  = data.get(0).getId();
					mHighId = data.get(data.size() - 1).getId();
				}
			}
			else
			{
				mLowId = null;
				mHighId = null;
			}
		}
		catch (SQLException e)
		{
			Log.wtf(TAG, "Failed to initialize.", e);
		}
	}
	
	/**
	 * Forces a recount synchronously on the caller's thread.
	 */
	protected synchronized void requestReinitialization()
	{
		mIsInitialized = false;
		checkInitialization();
	}

	public int getStates()
	{
		return mState;
	}
	
	/**
	 * True only when every bit in state is set: with mState 0b101, hasStates(0b001) is true and
	 * hasStates(0b011) is false.
	 */
	public boolean hasStates(int state)
	{
		return (mState & state) == state;
	}
	
	public CharSequence getLatestErrorMessage()
	{
		return mLatestErrorMessage;
	}

	/**
	 * Observers are notified on every call, even when the bit was already set.
	 */
	protected void setState(int state)
	{
		mState |= state;
		notifyStateChanged();
	}
	
	protected void removeState(int state)
	{
		mState &= (~state);
		notifyStateChanged();
	}
	
	public boolean hasMore()
	{
		return mHasMore;
	}
	
	/**
	 * Runs the count query on the calling thread if the cached values were reset.
	 */
	public int getCount()
	{
		checkInitialization();
		return mCount;
	}

	/**
	 * Runs in one batch. For each incoming item it finds the stored row with the same id and role,
	 * copies that row's local id onto the item, lets the subclass merge through
	 * onAboutToPersistUpdatedData, then updates the row. Items with no stored row are skipped.
	 * Afterwards cached entries are refreshed by id without eviction.
	 */
	public void update(final List<T> data)
	{
		mDao.callBatchTasks(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				for (T object : data)
				{
					List<T> res = mDao.queryBuilder().where().eq("id", object.getId()).and().eq("roleName", mRoleName).query();
					
					if (res.size() > 0)
					{
						T dbData = res.get(0);
						object.setLocalId(dbData.getLocalId());
						
						onAboutToPersistUpdatedData(dbData, object);
						
						object.setRoleName(mRoleName);
						mDao.update(object);
					}
				}
				
				return null;
			}
		});
		
		onDataChanged(data);
	}
	
	protected void onAboutToPersistUpdatedData(T dbData, T newData)
	{
	}
	
	public void syncBeginning()
	{
		// Returns at once while a sync is in progress, so repeated calls don't queue parallel
		// syncs.
		if (hasStates(STATE_SYNCING_BEGINNING))
			return ;
		
		setState(STATE_SYNCING_BEGINNING);
		checkInitialization();
		
		new AsyncTask<Boolean>()
		{
			@Override
			protected Boolean doInBackground()
			{
				return syncBeginningInternal();
			}
			
			protected void onPostExecute(Boolean result)
			{
				removeState(STATE_SYNCING_BEGINNING);
				
				// On success the bounds are recounted and the whole cache is evicted, because
				// stored rows were replaced or added and items can move to new positions.
				if (result.booleanValue())
				{
					mIsInitialized = false;
					checkInitialization();
					onDataChanged(true);
				}
			}
		}.execute(mNetworkExecutor);
	}
	
	/**
	 * The first request passes the highest stored id as the top bound and no bottom bound. DB
	 * writes are posted to mHandler, so they run later on the handler's thread, not inside this
	 * method. It returns true when rows were or will be stored, and false on a failed first
	 * request or an empty result.
	 */
	protected boolean syncBeginningInternal()
	{
		checkInitialization();
		
		ServerResponseData<T> responseData = new ServerResponseData<T> ();
		getDataFromServer(mHighId, null, SERVER_READ_PAGE_SIZE, responseData);
		updateLatestErrorMessage(responseData);
		
		if (responseData.successful == false)
			return false;
		
		onAboutToPersistBeginningData (responseData.data);
		
		for (VeryIdentifiable item : responseData.data)
			item.setRoleName(mRoleName);
		
		// At or above the threshold, the role's rows are replaced by just this page and hasMore is
		// set again, leaving the rest to loadMore.
		if (responseData.totalCount >= TOO_MUCH_HEADING_DATA_COUNT)
		{
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					mDao.callBatchTasks(new Callable<Void>()
					{
						@Override
						public Void call() throws Exception
						{
							DeleteBuilder<T, Long> deleteBuilder = mDao.deleteBuilder();
							deleteBuilder.setWhere(deleteBuilder.where().eq("roleName", mRoleName));
							deleteBuilder.delete();
							mDao.create(responseData.data);
							return null;
						}
					});
				}
			});
			
			mHasMore = true;
			return true;
		}
		else if (responseData.totalCount == 0)
		{
			return false;
		}
		else
		{
			final List<T> firstPageData = responseData.data;
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					mDao.callBatchTasks(new Callable<Void>()
					{
						@Override
						public Void call() throws Exception
						{
							mDao.create(firstPageData);
							return null;
						}
					});
				}
			});
			
			if (responseData.data == null || responseData.data.isEmpty())
				return false;
			
			// Cursor for the next request: the id of the last item in the page just received.
			long lowId      = responseData.data.get(responseData.data.size() - 1).getId();
			
			// Keeps requesting pages bounded by mHighId and lowId while the reported total exceeds
			// the size of the latest page. For example, totalCount 15 with a first page of 15
			// items skips the loop.
			while (responseData.totalCount - responseData.data.size() > 0)
			{
				getDataFromServer(mHighId, lowId, SERVER_READ_PAGE_SIZE, responseData);
				updateLatestErrorMessage(responseData);
				
				if (responseData.successful == false)
				{
					final long finalLowId = lowId;
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							try
							{
								DeleteBuilder<T, Long> deleteBuilder = mDao.deleteBuilder();
								deleteBuilder.setWhere(deleteBuilder.where().eq("roleName", mRoleName).and().lt("id", finalLowId));
								deleteBuilder.delete();
							}
							catch (SQLException e)
							{
								Log.e(TAG, "Failed to delete older records in failure in the middle of getting beginning.", e);
								AppLogger.logCaughtException(new Exception("Failed to delete older records in failure in the middle of getting beginning.", e));
							}
						}
					});
					return true;
				}
				
				for (VeryIdentifiable item : responseData.data)
					item.setRoleName(mRoleName);
				
				// Only replies with a positive total are stored and move lowId forward.
				if (responseData.totalCount > 0)
				{
					final List<T> pageData = responseData.data;
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							mDao.callBatchTasks(new Callable<Void>()
							{
								@Override
								public Void call() throws Exception
								{
									mDao.create(pageData);
									return null;
								}
							});
						}
					});
					
					lowId = responseData.data.get(responseData.data.size() - 1).getId();
				}
			}
			
			return true;
		}
	}
	
	public void loadMore()
	{
		// Guarded by STATE_LOADING_MORE in the same way syncBeginning is guarded by its own flag.
		if (hasStates(STATE_LOADING_MORE))
			return ;
		
		setState(STATE_LOADING_MORE);
		checkInitialization();
		
		new AsyncTask<List<T>>()
		{
			boolean removeHasMore = false;
			
			@Override
			protected List<T> doInBackground()
			{
				checkInitialization();
				
				ServerResponseData<T> responseData = new ServerResponseData<T> ();
				// No top bound; the lowest stored id is passed as the bottom bound.
				getDataFromServer(null, mLowId, SERVER_READ_PAGE_SIZE, responseData);
				updateLatestErrorMessage(responseData);
				
				if (responseData.successful == false)
					return null;
				
				onAboutToPersistMoreData(responseData.data);
				for (VeryIdentifiable item : responseData.data)
					item.setRoleName(mRoleName);
				
				// For example, a reply of 12 records against a page size of 20 marks the end, and
				// hasMore is cleared in onPostExecute.
				if (responseData.data.size() < SERVER_READ_PAGE_SIZE)
					removeHasMore = true;
				
				runOnStarterThread(new Runnable()
				{
					@Override
					public void run()
					{
						mDao.callBatchTasks(new Callable<Void>()
						{
							@Override
							public Void call() throws Exception
							{
								mDao.create(responseData.data);
								return null;
							}
						});
					}
				});
				
				return responseData.data;
			}
			
			protected void onPostExecute(List<T> result)
			{
				removeState(STATE_LOADING_MORE);
				if (removeHasMore)
				{
					mHasMore = false;
				}
				
				// A null result means the request failed, and only the loading state is cleared.
				// On success the bounds are recounted, and cached entries are updated by id rather
				// than evicted.
				if (result != null)
				{
					mIsInitialized = false;
					checkInitialization();
					onDataChanged(result);
				}
			}
		}.execute(mNetworkExecutor);
	}
	
	/**
	 * Implementations fill responseData; callers read successful and errorMessage, and on success
	 * data and totalCount.
	 */
	protected abstract void getDataFromServer(Long topRecord, Long bottomRecord, int count, ServerResponseData<T> responseData);
	
	protected abstract void getDataFromServer(Context context, List<Long> ids, ServerResponseData<T> responseData);

	/**
	 * The subclass restricts the query to the stored rows that updateChangeableData should
	 * re-fetch from the server by id.
	 */
	protected abstract void prepareQueryForChangeableData(QueryBuilder<T, Long> queryBuilder);

	protected void onAboutToPersistBeginningData(List<T> data)
	{
	}
	
	protected void onAboutToPersistMoreData(List<T> data)
	{
	}
	
	public void updateChangeableData()
	{
		if (hasStates(STATE_UPDATING_CHANGEABLE_DATA))
			return ;
		
		setState(STATE_UPDATING_CHANGEABLE_DATA);
		
		new AsyncTask<List<T>>()
		{
			@Override
			protected List<T> doInBackground()
			{
				List<T> changeableData = getChangeableData(mDao);
				
				// An empty selection is returned as is, so onPostExecute skips update and only
				// clears the state.
				if (changeableData.size() == 0)
					return changeableData;
				
				List<Long> ids = new ArrayList<Long> (changeableData.size());
				for (T data : changeableData)
					ids.add(data.getId());
				
				ServerResponseData<T> responseData = new ServerResponseData<T> ();
				getDataFromServer(mContext, ids, responseData);
				updateLatestErrorMessage(responseData);
				
				// Null marks a failed request; onPostExecute then changes no data.
				if (responseData.successful == false)
					return null;
				
				return responseData.data;
			}
			
			protected void onPostExecute(List<T> result)
			{
				if (result != null  &&  result.size() > 0)
					update(result);
				
				removeState(STATE_UPDATING_CHANGEABLE_DATA);
			}
		}.execute(getExecutor());
	}
	
	/**
	 * A query failure is logged and treated as an empty selection.
	 */
	private List<T> getChangeableData (RuntimeExceptionDao<T, Long> dao)
	{
		QueryBuilder<T, Long>  queryBuilder = dao.queryBuilder();
		prepareQueryForChangeableData(queryBuilder);
		try
		{
			return queryBuilder.query();
		}
		catch (SQLException e)
		{
			Log.e(TAG, "Failed to query for changeable data.", e);
			AppLogger.logCaughtException(new Exception("Failed to query for changeable data.", e));
			return new ArrayList<T> ();
		}
	}
	
	/**
	 * Success clears the previous message, while failure records the server's message, which may
	 * be null.
	 */
	private void updateLatestErrorMessage(ServerResponseData<T> responseData)
	{
		if (responseData.successful)
		{
			mLatestErrorMessage  = null;
		}
		else
		{
			updateLatestErrorMessage(responseData.errorMessage);
		}
	}

	protected void updateLatestErrorMessage(CharSequence message)
	{
		mLatestErrorMessage = message;
	}
	
	public void wipeData()
	{
		new AsyncTask<Void>()
		{
			@Override
			protected Void doInBackground()
			{
				try
				{
					// Clears the entire table through TableUtils, not only this role's rows.
					TableUtils.clearTable(getDao().getConnectionSource(), getDao().getDataClass());
					mHasMore = true;
					mIsInitialized = false;
					checkInitialization();
				}
				catch (SQLException e)
				{
					String msg = "Failed to wipe data on " + getDao ().getDataClass().getName();
					Log.e(TAG, msg);
					AppLogger.logCaughtException(new Exception(msg, e));
				}
				
				return null;
			}
			
			// Observers are notified and the cache is evicted even if clearing the table failed.
			protected void onPostExecute(Void result)
			{
				onDataChanged(true);
			}
		}.execute(mNetworkExecutor);
	}
	
	protected void onDataChanged (boolean evictCache)
	{
		// Bumping the counter makes in-flight getData lookups drop their results.
		++mDataChangeCounter;
		
		if (evictCache)
			mCache.evictAll();
		
		notifyDataChanged();
	}
	
	/**
	 * Keeps the position mappings and replaces only the data of items already cached, matched by
	 * id.
	 */
	protected void onDataChanged (List<T> data)
	{
		++mDataChangeCounter;
		
		for (T item : data)
			mCache.putById(item);
		
		notifyDataChanged();
	}
	
	protected void notifyDataChanged ()
	{
		for (StatedDataObserver observer : mListenerHandler.getListeners())
			observer.onDataChanged();
	}

	protected void notifyStateChanged ()
	{
		for (StatedDataObserver observer : mListenerHandler.getListeners())
			observer.onStateChanged(mState);
	}
	
	public void registerDataObserver (StatedDataObserver dataObserver)
	{
		mListenerHandler.registerListener(dataObserver);
	}

	public void unregisterDataObserver (StatedDataObserver dataObserver)
	{
		mListenerHandler.unregisterListener(dataObserver);
	}
	
	/**
	 * A cache hit completes the future synchronously. On a miss it queries this role's rows
	 * ordered by id descending, skipping position rows, so position 0 yields the row with the
	 * highest id. Because onPostExecute runs on the main thread, the result is cached and
	 * delivered there only if no data change happened in the meantime. Empty or failed lookups
	 * never reach the listener.
	 */
	public FutureResult<T> getData (final int position)
	{
		checkInitialization();
		
		FutureResult<T> future = new FutureResult<T> ();
		T data = mCache.getByPosition(position);
		
		if (data != null)
		{
			future.onDataReady(position, data);
			return future;
		}

		// The snapshot is taken only on a miss, since a hit is already delivered.
		future.changeIndex = mDataChangeCounter;
		
		new android.os.AsyncTask<Void, Void, T>()
		{
			@Override
			protected T doInBackground (Void... params)
			{
				try
				{
					QueryBuilder<T, Long> queryBuilder = mDao.queryBuilder();
					Where<T, Long> where = queryBuilder.where();
					where.eq("roleName", mRoleName);
					List<T> data = queryBuilder
									.orderBy("id", false)
									.offset((long) position)
									.limit(1L).query();
					
					if (data.size() == 0)
						return null;
					else
						return data.get(0);
				}
				catch (SQLException e)
				{
					return null;
				}
			}
			
			protected void onPostExecute (T result)
			{
				if (result == null)
					return ;
				
				if (future.changeIndex != mDataChangeCounter)
					return ;
				
				mCache.putByPosition(position, result);
				
				future.onDataReady(position, result);
			}
		}.executeOnExecutor(mLoadExecutor);
		
		return future;
	}

	protected String getRoleName()
	{
		return mRoleName;
	}
}
