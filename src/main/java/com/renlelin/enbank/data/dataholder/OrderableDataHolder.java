/*
 * Keeps database items in a user-chosen sequence using a numeric order field. Queries sort by that
 * field in ascending order. putDataInBetween places an item between two neighbours by giving it an
 * intermediate order and then saving it. Before a list is persisted, its items are sorted and
 * renumbered from 1, and existing rows are matched by uniqueId.
 */
package com.renlelin.enbank.data.dataholder;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class OrderableDataHolder<T extends Orderable> extends DataHolder<T> {


	/**
	 * Sorts ascending by getOrder(), and equal orders compare as 0. Because Collections.sort is
	 * stable, items with the same order keep their existing relative sequence.
	 */
	private Comparator<T> mOrderingComparator = (lhs, rhs) -> {
		if (lhs.getOrder() < rhs.getOrder())
			return -1;
		else if (lhs.getOrder() > rhs.getOrder())
			return 1;
		else
			return 0;
	};

	protected OrderableDataHolder(Context context, Class<T> contentClass, String cacheName) {
		super(context, contentClass, cacheName);
	}

	@Override
	protected boolean prepareQuery(Where<T, Long> where, QueryBuilder<T, Long> queryBuilder) throws SQLException {
		queryBuilder.orderBy("order", true);

		return false;
	}

	@Override
	protected void updateNewInstanceWithOldInstance(T newInstance, T oldInstance) {
		super.updateNewInstanceWithOldInstance(newInstance, oldInstance);
		// After the base class has done its own merging, the new instance's order is copied onto
		// the old instance.
		oldInstance.setOrder(newInstance.getOrder());
	}

	@Override
	protected T findInstanceInDatabase(T newInstance) {
		List<T> list = getDao().queryForEq("uniqueId", newInstance.getUniqueId());
		// Gives null when no row has this uniqueId; when several rows match, the first one
		// returned is used.
		if (list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}
	}

	@Override
	protected void onPrePersist(List<T> persistingItems) {
		super.onPrePersist(persistingItems);

		int newOrder = 1;

		// Sorting first keeps the current sequence, and renumbering then gives consecutive whole
		// numbers: orders 0.5, 2 and 3.5 become 1, 2 and 3.
		Collections.sort(persistingItems, mOrderingComparator);
		for (T persistingItem : persistingItems) {
			persistingItem.setOrder(newOrder);
			newOrder++;
		}
	}

	/**
	 * With only one neighbour, the item goes one step beyond it. With both neighbours it takes
	 * their mean, so 3 and 4 give 3.5, and with neither nothing happens. The row is updated on the
	 * executor, and then the holder reloads from the database.
	 */
	public void putDataInBetween(T afterThis, T beforeThis, final T data) {
		//sanity check
		if (afterThis == null && beforeThis == null)
			return;

		//set new order
		if (afterThis == null)
			data.setOrder(beforeThis.getOrder() - 1);
		else if (beforeThis == null)
			data.setOrder(afterThis.getOrder() + 1);
		else
			data.setOrder((afterThis.getOrder() + beforeThis.getOrder()) / 2.0f);

		//update database and reload data
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				getDao().update(data);

				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				loadDataFromDatabase();
			}
		}.executeOnExecutor(getExecutor());
	}
}
