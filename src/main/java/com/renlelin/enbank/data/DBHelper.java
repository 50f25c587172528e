/*
 * Opens the app's SQLite database through ORMLite as one helper shared by the whole process.
 * getInstance lazily builds that helper from the application context. On first creation, onCreate
 * makes a table for each class in TABLES and then calls Bank.initialize. On a version change,
 * onUpgrade drops every listed table and calls onCreate again, so the schema always matches
 * TABLES.
 */
package com.renlelin.enbank.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.model.bill.BillTypeDto;
import com.renlelin.enbank.model.card.PeyvandCard;
import com.renlelin.enbank.model.constant.Constant;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.model.message.Message;
import com.renlelin.enbank.model.operator.Operator;
import com.renlelin.enbank.model.pendingbill.PendingBill;
import com.renlelin.enbank.model.pendingbill.billsender.BillSender;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pincharge.AvailablePinCharges;
import com.renlelin.enbank.model.usercard.UserCard;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's single ORMLite database: one table per model kept by a DataHolder, PagingData or
 * StoredData. A new version drops and recreates every table; the server data is synced again.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "enbank.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * onCreate creates each class here and onUpgrade drops each one, so a new stored model must be
     * added to this array to get a table.
     */
    private static final Class<?>[] TABLES = {Bank.class, BillTypeDto.class, Constant.class,
            DestinationCard.class, AvailableDirectCharges.class, Message.class, Operator.class,
            PendingBill.class, BillSender.class, PfmCategory.class, AvailablePinCharges.class,
            PeyvandCard.class, UserCard.class};

    private static DBHelper sInstance;
    private final Context mContext;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a helper. The application
     * context is kept, so the helper does not retain an activity passed in, and later calls ignore
     * their context argument.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so a failure is rethrown unchecked and the
            // database is not opened.
            throw new RuntimeException("Failed to create the database.", e);
        }
        // Runs only after every table exists, both on first creation and after an upgrade, since
        // onUpgrade ends by calling this method.
        Bank.initialize(this);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                // The true argument tells ORMLite to ignore errors, so a table missing from the
                // old database does not stop the rest from being dropped.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException("Failed to upgrade the database.", e);
        }
        // Rebuilds an empty schema; every stored row is lost, whatever oldVersion and newVersion
        // are.
        onCreate(database, connectionSource);
    }
}
