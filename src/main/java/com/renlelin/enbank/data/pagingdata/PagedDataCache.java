/*
 * Caches loaded items so a list can fetch them again either by row position or by record id. Each
 * entry is reached through one mutable key holding both values: putByPosition creates that key or
 * re-points it, and putById only swaps the data of an entry already cached. The two getters look
 * up with a key that carries just one of the values.
 */
package com.renlelin.enbank.data.pagingdata;

import android.util.LruCache;

import com.renlelin.enbank.data.Identifiable;

public class PagedDataCache<T extends Identifiable>
{
	/**
	 * Pairs an item with the exact key object it was cached under, so putByPosition can reuse and
	 * mutate that same key on a later hit.
	 */
	private static class ObjectKeyValue<T>
	{
		private PositionIdKey key;
		private T data;
		
		protected ObjectKeyValue (PositionIdKey key, T data)
		{
			this.key = key;
			this.data = data;
		}
	}
	
	/**
	 * Either field may be null: lookup keys set only one of them, while stored keys set both.
	 */
	private static class PositionIdKey
	{
		private Integer  position;
		private Long     id;
		
		protected PositionIdKey (int position)
		{
			this.position = position;
		}

		protected PositionIdKey (long id)
		{
			this.id = id;
		}
		
		protected PositionIdKey (int position, long id)
		{
			this.position = position;
			this.id = id;
		}
		
		protected PositionIdKey (int position, Identifiable data)
		{
			this.position = position;
			this.id = data.getId();
		}
		
		/**
		 * Keys may match on either position or id, and their fields change in place, so every key
		 * shares one hash code to stay consistent with equals.
		 */
		@Override
		public int hashCode ()
		{
			return 0;
		}
		
		/**
		 * A key with only a position matches any stored key at that position, whatever its id, and
		 * a key with only an id matches by id. Two keys with no non-null field in common are never
		 * equal.
		 */
		@Override
		public boolean equals (Object object)
		{
			if (object == null)
				return false;

			if (object instanceof Integer)
				return object.equals (position);
			
			if (object instanceof Long)
				return object.equals (id);
			
			if (! (object instanceof PositionIdKey) )
				return false;
			
			PositionIdKey other = (PositionIdKey) object;
			
			if (position != null  &&  other.position != null)
				return position.equals(other.position);
			
			if (id != null  &&  other.id != null)
				return id.equals(other.id);
			
			return false;
		}
	}
	
	private LruCache<PositionIdKey, ObjectKeyValue<T>>  mCache;
	
	public PagedDataCache (int capacity)
	{
		mCache = new LruCache<PositionIdKey, ObjectKeyValue<T>>(capacity);
	}
	
	public synchronized void putByPosition (int position, T data)
	{
		PositionIdKey key = new PositionIdKey (position);
		ObjectKeyValue<T> dataWithId = mCache.get(key);
		
		if (dataWithId == null)
		{
			key = new PositionIdKey (position, data);
			dataWithId = new ObjectKeyValue<T> (key, data);
		}
		else
		{
			// The cached key is updated in place rather than replaced, so the entry keeps its LRU
			// slot and its lookup by the new id works at once.
			key = dataWithId.key;
			key.position = position;
			key.id = data.getId();

			dataWithId.data = data;
		}
		
		mCache.put(key, dataWithId);
	}

	/**
	 * Items not already cached are ignored, so this only refreshes data that was loaded before.
	 */
	public synchronized void putById (T data)
	{
		PositionIdKey key = new PositionIdKey (data.getId().longValue());
		ObjectKeyValue<T> dataWithId = mCache.get(key);
		
		if (dataWithId != null)
			dataWithId.data = data;
	}
	
	public synchronized T getByPosition (int position)
	{
		PositionIdKey key = new PositionIdKey (position);
		ObjectKeyValue<T> dataWithId = mCache.get(key);
		
		if (dataWithId == null)
			return null;

		return dataWithId.data;
	}
	
	public synchronized T getById (long id)
	{
		PositionIdKey key = new PositionIdKey (id);
		ObjectKeyValue<T> dataWithId = mCache.get(key);
		
		if (dataWithId == null)
			return null;
		
		return dataWithId.data;
	}
	
	public synchronized void evictAll ()
	{
		mCache.evictAll();
	}
}
