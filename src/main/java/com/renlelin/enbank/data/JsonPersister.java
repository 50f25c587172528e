/*
 * Stores the five transaction-detail classes in CLASSES as JSON text columns through ORMLite.
 * Writes go through javaToSqlArg, which serializes with Gson using the field's declared type.
 * Every read path, whether from results, default strings or raw SQL args, goes through
 * parseDefaultString, which deserializes back to that type. One instance is shared through
 * getSingleton.
 */
package com.renlelin.enbank.data;

import com.renlelin.enbank.model.transaction.BillPaymentTransactionDetails;
import com.renlelin.enbank.model.transaction.FundTransferTransactionDetail;
import com.renlelin.enbank.model.transaction.LoanPaymentTransactionDetails;
import com.renlelin.enbank.model.transaction.PackagePurchaseTransactionDetails;
import com.renlelin.enbank.model.transaction.TopUpPurchaseTransactionDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.DataPersister;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.support.DatabaseResults;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.sql.SQLException;

public class JsonPersister implements DataPersister {

    private Gson mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * Adding a class here also adds its name to CLASS_NAMES through the static block.
     */
    private static final Class<?>[] CLASSES = new Class[]{
            LoanPaymentTransactionDetails.class,
            BillPaymentTransactionDetails.class,
            TopUpPurchaseTransactionDetails.class,
            FundTransferTransactionDetail.class,
            PackagePurchaseTransactionDetails.class
    };
    /**
     * Sized from CLASSES and filled by the static block, which runs after CLASSES is assigned
     * because static initializers run in textual order.
     */
    private static final String[] CLASS_NAMES = new String[CLASSES.length];

    private static JsonPersister sInstance = null;

    /**
     * The constructor is private, so this is the only way to get an instance; the first call
     * creates it and later calls return the same object.
     */
    public static JsonPersister getSingleton() {
        if (sInstance == null) {
            sInstance = new JsonPersister();
        }
        return sInstance;
    }

    static {
        for (int i = 0; i < CLASSES.length; i++) {
            CLASS_NAMES[i] = CLASSES[i].getName();
        }
    }

    private JsonPersister() {
    }

    @Override
    public Class<?>[] getAssociatedClasses() {
        return CLASSES;
    }

    @Override
    public String[] getAssociatedClassNames() {
        return CLASS_NAMES;
    }

    @Override
    public Object convertIdNumber(Number number) {
        return number.longValue();
    }

    /**
     * This and the next four methods answer every id question negatively: the column is not an id
     * and nothing is generated.
     */
    @Override
    public boolean isSelfGeneratedId() {
        return false;
    }

    @Override
    public Object generateId() {
        return null;
    }

    @Override
    public boolean isAppropriateId() {
        return false;
    }

    @Override
    public boolean isArgumentHolderRequired() {
        return false;
    }

    @Override
    public boolean isValidGeneratedType() {
        return false;
    }

    @Override
    public boolean isValidForField(Field field) {
        return true;
    }

    @Override
    public boolean isEscapedValue() {
        return true;
    }

    @Override
    public boolean isEscapedDefaultValue() {
        return true;
    }

    @Override
    public int getDefaultWidth() {
        return 0;
    }

    @Override
    public boolean isValidForVersion() {
        return true;
    }

    @Override
    public Object moveToNextValue(Object currentValue) throws SQLException {
        return currentValue;
    }

    @Override
    public String getSqlOtherType() {
        return "TEXT";
    }

    @Override
    public boolean dataIsEqual(Object o, Object o1) {
        if (o == null || o1 == null)
            return false;

        return o.equals(o1);
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String s) throws SQLException {
        Class cls = fieldType.getType();

        // Gson returns null for a null string; malformed JSON throws Gson's unchecked
        // JsonSyntaxException, not SQLException.
        return mGson.fromJson(s, cls);
    }

    @Override
    public Object makeConfigObject(FieldType fieldType) throws SQLException {
        return null;
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object o) throws SQLException {
        Type type = fieldType.getType();
        // Serializes with the declared field type rather than the runtime class, so fields that
        // exist only on a subclass are not written.
        return mGson.toJson(o, type);
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults databaseResults, int i) throws SQLException {
        // Returns the raw JSON string without parsing.
        String s = databaseResults.getString(i);
        return s;
    }

    @Override
    public Object resultToJava(FieldType fieldType, DatabaseResults databaseResults, int i) throws SQLException {
        String s = databaseResults.getString(i);
        // A SQL NULL column yields a null string, which parses to null.
        return parseDefaultString(fieldType, s);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object o, int i) throws SQLException {
        // Casts to String, which is what javaToSqlArg produces; an argument of any other type
        // throws ClassCastException.
        return parseDefaultString(fieldType, (String) o);
    }

    @Override
    public Class<?> getPrimaryClass() {
        return null;
    }

    @Override
    public SqlType getSqlType() {
        // Matches the String that javaToSqlArg returns.
        return SqlType.STRING;
    }

    @Override
    public boolean isPrimitive() {
        return false;
    }

    @Override
    public boolean isComparable() {
        return false;
    }

    @Override
    public boolean isStreamType() {
        return false;
    }

    @Override
    public Object resultStringToJava(FieldType fieldType, String s, int i) throws SQLException {
        // Parses the string the same way as the other read methods; the column index is not used.
        return parseDefaultString(fieldType, s);
    }

}
