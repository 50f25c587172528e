package com.renlelin.enbank.environment;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.pagingdata.PagingData;

import java.util.ArrayList;
import java.util.List;

/**
 * A class to provide access to and management of a specific model type.
 */
public abstract class DataController<T> {

    /**
     * When this returns false, modify() throws instead of handing out a modifier.
     */
    public abstract boolean isModifiable();

    /**
     * Provides a data provider for current data controller.
     *
     * @return an instance of {@link IDataProvider}
     */
    public abstract IDataProvider<T> newDataProvider();

    /**
     * Returns null unless a subclass overrides it, so callers must check for null.
     */
    public IDataProvider<PagingData.FutureResult<T>> newFutureDataProvider() {
        return null;
    }

    /**
     * Refresh the data.
     */
    public abstract void refresh();

    /**
     * @return List of all cached objects of type {@code T}.
     */
    public abstract List<T> getAll();

    /**
     * Prepares this {@link DataController} to be modified.
     * <p>Note: Do not use this within a subclass!</p>
     *
     * @return {@link DataModifier}
     */
    public DataModifier modify() {
        // Read-only controllers fail with an unchecked exception rather than returning null.
        if (!isModifiable()) {
            throw new RuntimeException("This DataController is not modifiable.");
        }

        return new DataModifier();
    }

    /**
     * Applies the given {@link DataModifier} to this data controller if possible.
     *
     * IMPORTANT NOTE: Only specify what needs to be modified in the {@code modifier}.
     * If there are none, don't specify any operations.
     *
     * @param modifier {@link DataModifier}
     * @return {@code true} if given operations were applied successfully
     */
    protected abstract boolean applyModification(DataModifier modifier);

    /**
     * An object to contain data for upcoming modifications on certain {@link DataController}.
     * <p>For list of specific changes, please check
     * {@link #getNewObjects()}, {@link #getDeletedObjects()}, {@link #getUpdatedObjects()}</p>
     * <p>Note: Only specify what needs to be modified. {@link DataController}s
     * may not apply null or empty modifiers.</p>
     */
    @SuppressWarnings("unused")
    public class DataModifier {
        /**
         * A fresh modifier has three empty lists and no replacement, so an untouched one carries
         * no operations.
         */
        private ArrayList<T> mNewObjects = new ArrayList<>();
        private ArrayList<T> mDeletedObjects = new ArrayList<>();
        private ArrayList<T> mUpdatedObjects = new ArrayList<>();
        /**
         * Null means there is no replacement. An empty list still counts as a replacement and
         * clears all data.
         */
        private ArrayList<T> mReplacementData = null;

        /**
         * Only the enclosing controller's modify() can create one, which means the modifiable
         * check always runs first.
         */
        private DataModifier() { }

        /**
         * Adds an object to {@link DataController}'s new objects.
         *
         * @param object object to add
         * @return this {@link DataModifier}
         */
        public DataModifier add(T object) {
            // There is no deduplication, so adding the same object twice lists it twice.
            mNewObjects.add(object);
            return this;
        }

        /**
         * Removes all existing data and replaces it with the given list.
         * <p>Note: the replacement data must be non-null and non-empty.
         * In case of null or empty data, specify operations to manually remove existing objects.
         *
         * @param replacementData list of new data
         * @return this {@link DataModifier}
         */
        public DataModifier replaceAll(List<T> replacementData) {

            if (replacementData != null) {
                // The copy keeps later changes to the caller's list out of this modifier.
                mReplacementData = new ArrayList<>(replacementData);
            } else {
                // Passing null cancels an earlier replaceAll on this modifier.
                mReplacementData = null;
            }

            return this;
        }

        /**
         * Sends current {@link DataModifier} to {@link DataController} to apply contained changes.
         *
         * @return result of the operation
         */
        public boolean apply() {
            // The result depends entirely on the subclass. The modifier keeps its contents after
            // apply().
            return DataController.this.applyModification(this);
        }

        /**
         * @return List of new objects to be added to {@link DataController}.
         */
        public List<T> getNewObjects() {
            // Returns the live list, not a copy.
            return mNewObjects;
        }

        /**
         * @return List of deleted objects to be removed from {@link DataController}.
         */
        public List<T> getDeletedObjects() {
            // There is no adder for deletions, so they are added by mutating the list this
            // returns.
            return mDeletedObjects;
        }

        /**
         * @return List of modified objects in {@link DataController}.
         */
        public List<T> getUpdatedObjects() {
            // There is no adder for updates, so they are added by mutating the list this returns.
            return mUpdatedObjects;
        }

        /**
         * @return {@code true} if all current data must be removed from the {@link DataController}
         * and this data must be added instead. Please call {@link #getReplacementData()} to get
         * current replacement data.
         */
        public boolean hasReplacementData() {
            return mReplacementData != null;
        }

        /**
         * @return list of new data replacing the current data, null if {@link #hasReplacementData()}
         * is {@code false}.
         */
        public List<T> getReplacementData() {
            return mReplacementData;
        }
    }
}
