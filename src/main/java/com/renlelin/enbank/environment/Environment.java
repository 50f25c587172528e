package com.renlelin.enbank.environment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.LockStatus;
import com.renlelin.enbank.action.Action;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.RoledModel;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.model.bill.BillTypeDto;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositOnlineData;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.model.loan.Loan;
import com.renlelin.enbank.model.merchant.Charity;
import com.renlelin.enbank.model.merchant.PayByIdEnabledMerchant;
import com.renlelin.enbank.model.operator.Operator;
import com.renlelin.enbank.model.pendingbill.billsender.BillSender;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pincharge.AvailablePinCharges;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.model.version.ForceUpdateActivity;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Environment class is the main access point to the cached data available in the application.
 * <p>This class must be initialized before any actions associated to the environment can be performed.</p>
 * <p>Only one {@code Environment} can be initialized at any time.</p>
 * <p>To get data models for the current user, a static call to
 * {@link #dataController(Class) Environment.dataController(Model.class)} must be made.</p>
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class Environment {

    private static final String TAG = "Environment";
    // This is the single process-wide instance. It is set by set() or after a successful
    // initialize(), and cleared by remove().
    private static Environment sEnvironment = null;
    // The field is static, so it survives remove() and applies to whichever environment is set
    // next.
    private static OnEnvironmentClearedListener mOnEnvironmentClearedListener = null;
    // The client Deposit controller is cached across environments, so its observer is registered
    // once per controller.
    private static DataController<Deposit> sObservedDepositController = null;
    // This stays null until initialize() succeeds or setActions() is called. It must be set before
    // hasAction() or checkIfActionIsNew().
    private List<Action> mActions;
    private Context mContext;
    private String mRoleName;
    private String mAuthToken;

    /**
     * Sets {@link #sEnvironment} if no environment is set yet.
     *
     * @param environment an instance of {@code Environment}
     */
    protected static void set(Environment environment) {
        // The first writer wins; later calls are ignored until remove() clears the slot.
        if (Environment.sEnvironment == null) {
            Environment.sEnvironment = environment;
        }
    }

    /**
     * Constructor.
     *
     * @param context  application {@link Context}
     * @param roleName name of current user's type
     */
    protected Environment(Context context, String roleName, String authToken) {
        //make sure to store the application context.
        mContext = context.getApplicationContext();
        mRoleName = roleName;
        mAuthToken = authToken;
    }

    /**
     * @return {@code true} if an environment was initialized.
     */
    public static boolean exists() {
        return sEnvironment != null;
    }

    /**
     * Initializes a "Guest" environment.
     *
     * @param context        application's {@link Context}
     * @param resultListener a listener to be notified for the result of the initialization
     */
    public static void setAsGuest(Context context, EnvironmentInitializationResultListener resultListener) {
        // A second call keeps the existing environment, whose role may differ, and still reports
        // success.
        if (sEnvironment != null) {
            Log.e(TAG, "setAsGuest: Environment is already set.");

            AppLogger.logCaughtException(new Exception("setAsGuest: Environment is already set."));
            resultListener.onEnvironmentInitializationResult(true, null, null);
            return;
        }

        // The environment is published only after initialize() succeeds; see setupEnvironment.
        setupEnvironment(new GuestEnvironment(context), resultListener);
    }

    public static void setAsClient(Context context, String authToken, EnvironmentInitializationResultListener resultListener) {
        // This is the same guard as in setAsGuest. The token is stored as given.
        if (sEnvironment != null) {
            Log.e(TAG, "setAsClient: Environment is already set.");

            AppLogger.logCaughtException(new Exception("setAsClient: Environment is already set."));
            resultListener.onEnvironmentInitializationResult(true, null, null);
            return;
        }

        setupEnvironment(new ClientEnvironment(context, authToken), resultListener);
    }

    public static void setEnvironmentClearedListener(OnEnvironmentClearedListener environmentClearedListener) {
        mOnEnvironmentClearedListener = environmentClearedListener;
    }

    // Clears the listener set by setEnvironmentClearedListener().
    public static void removeEnvironmentClickListener() {
        mOnEnvironmentClearedListener = null;
    }

    public static void remove() {
        if (sEnvironment != null) {
            // Lock state is reset before the slot is cleared. The listener runs afterwards, when
            // exists() already returns false.
            LockStatus.getInstance().reset();
            // DATA_CONTROLLERS is not cleared, so a later environment with the same role name
            // reuses the cached controllers.
            sEnvironment = null;
            if (mOnEnvironmentClearedListener != null)
                mOnEnvironmentClearedListener.onCleared();
        }
    }

    /**
     * Gets an instance of {@code Environment}.
     *
     * @return an environment instance if one was initialized, null otherwise.
     */
    public static Environment get() {
        return sEnvironment;
    }

    /**
     * <p>Gets a {@code DataController} for the user's model of type {@code T}.
     * <p>For such an access, a role of type {@link RoledModel} is required.
     * <p>{@code DataController}s are already linked to the {@code Environment}.
     * <b>No need to pass on {@code Context} or {@code Role}.</b></p>
     *
     * @param modelClass the type of the model to be retrieved.
     * @return an instance of {@link DataController}
     */
    public static <T extends BaseModel> DataController<T> dataController(Class<T> modelClass) {
        // Requires a set environment, because get() returns null otherwise.
        return get().getDataController(modelClass);
    }

    @SuppressWarnings("unchecked")
    private static <T extends RoledModel> DataController<T> getDataController(Class<T> modelClass, Context context, String roleName) {

        //firstly access all the controllers for current role
        HashMap<Class<? extends RoledModel>, DataController<? extends RoledModel>> roledDataControllers = DATA_CONTROLLERS.get(roleName);
        //Create a controller list if current role has no controllers yet
        if (roledDataControllers == null) {
            roledDataControllers = new HashMap<>();
            DATA_CONTROLLERS.put(roleName, roledDataControllers);
        }

        // Then try to get current model's controller within the role
        DataController<T> dataController = (DataController<T>) roledDataControllers.get(modelClass);
        // Then if current model has no controller for current role, simply create one and add it to controller list.
        if (dataController == null) {
            // A controller is created at most once per role and model class. If creation throws,
            // nothing is cached.
            dataController = createDataController(modelClass, context, roleName);
            roledDataControllers.put(modelClass, dataController);
        }

        return dataController;
    }

    private static <T extends RoledModel> DataController<T> createDataController(Class<T> modelClass, Context context, String roleName) {
        Class<DataController<T>> targetClass = findDataControllerClass(modelClass, roleName);

        return instantiateDataController(targetClass, context, roleName);
    }

    private static <T extends RoledModel> DataController<T> instantiateDataController(Class<DataController<T>> targetClass, Context context, String roleName) {
        try {
            // getConstructor finds only public constructors, so controllers need a public
            // (Context, String) one.
            Constructor<DataController<T>> constructor = targetClass.getConstructor(Context.class, String.class);
            // The application context is passed because controllers live in a static cache beyond
            // any Activity.
            return constructor.newInstance(context.getApplicationContext(), roleName);
        } catch (NoSuchMethodException e) {
            // The original exception is not attached here; only the message describes the required
            // signature.
            throw new RuntimeException(targetClass.getSimpleName() + " must have a constructor with a Context and a String for its parameters.");
        } catch (Exception e) {
            throw new RuntimeException("Failed to create an instance of " + targetClass.getSimpleName() + ".", e);
        }
    }

    /**
     * This method searches for a corresponding {@link DataController} class in application packages.
     * Search process searches for all variations of {@link DataController} types.
     * If a controller class can't be found a {@link RuntimeException} is thrown.
     */
    private static <T extends RoledModel> Class<DataController<T>> findDataControllerClass(Class<T> modelClass, String roleName) {
        final String[] possibleClassNames = getDataControllerTypesForRole(roleName);
        // Example: model Deposit in package p with role "client" tries p.DepositOnlineData,
        // p.DepositPagedOnlineData, p.DepositDataHolder, p.DepositPagingData, then
        // p.DepositStoredData.
        String dataControllerClassName = modelClass.getSimpleName();
        String basePackageName = modelClass.getPackage().getName();
        ClassLoader classLoader = modelClass.getClassLoader();

        for (String className : possibleClassNames) {
            // A controller must live in the model's own package and be named after the model.
            String targetClassName = basePackageName + "." + dataControllerClassName + className;
            try {
                //noinspection unchecked
                Class<DataController<T>> targetClass =
                        (Class<DataController<T>>) classLoader.loadClass(targetClassName);

                Log.i(TAG, "Target class found with name '" + targetClassName + "'.");
                // The first suffix whose class loads wins, so array order is the priority.
                return targetClass;
            } catch (ClassNotFoundException ignored) {
                Log.d(TAG, "Target class not found.");
            }
        }

        throw new RuntimeException("No DataController class exists with following types: " + Arrays.toString(possibleClassNames));
    }

    private static String[] getDataControllerTypesForRole(String roleName) {
        //noinspection IfCanBeSwitch
        if ("guest".equals(roleName)) {
            // Guest prefers cached controllers over online ones. Every role other than "guest"
            // gets the client order.
            return GUEST_DATA_CONTROLLER_TYPES;
        } else {//default behaviour means "client"
            return CLIENT_DATA_CONTROLLER_TYPES;
        }
    }

    private static void setupEnvironment(final Environment environment, final EnvironmentInitializationResultListener resultListener) {
        // sEnvironment is assigned directly, not through set(), so it overwrites any environment
        // set in the meantime.
        environment.initialize((success, errorMessage, throwable) -> {

            if (success) {
                sEnvironment = environment;
                Log.i(TAG, "setupEnvironment: " + sEnvironment);
                // This must run after sEnvironment is assigned, because dataController() reaches
                // it through get().
                syncModels(environment.mRoleName);
                String roleName = sEnvironment.getRoleName();
                // The role name is persisted under "key-role-name" on every successful setup.
                SharedPrefsUtils.write(sEnvironment.getContext(), "key-role-name", roleName);

            }
            // The listener is also called on failure, with sEnvironment left unchanged.
            resultListener.onEnvironmentInitializationResult(success, errorMessage, throwable);

        });
    }

    private static void syncModels(String roleName) {
        dataController(UserCard.class).refresh();
        dataController(Bank.class).refresh();
        dataController(Operator.class).refresh();
        dataController(BillSender.class).refresh();
        dataController(DestinationCard.class).refresh();
        dataController(DestinationIban.class).refresh();
        dataController(DestinationDeposit.class).refresh();
        dataController(AvailablePinCharges.class).refresh();
        dataController(AvailableDirectCharges.class).refresh();
        dataController(PfmCategory.class).refresh();
        dataController(BillTypeDto.class).refresh();
        dataController(Charity.class).refresh();
        dataController(Operator.class).refresh();
        if ("client".equals(roleName)) {
            // The cast below requires the client Deposit controller to be DepositOnlineData, which
            // is the first suffix tried for clients.
            DataController<Deposit> depositDataController = dataController(Deposit.class);
            if (sObservedDepositController != depositDataController) {
                sObservedDepositController = depositDataController;
                ((DepositOnlineData) depositDataController).registerDataObserver(new OnlineData.DataObserver() {
                    @Override
                    public void onDataChanged() {
                        // PfmResource is reloaded whenever deposit data changes.
                        dataController(PfmResource.class).refresh();
                    }

                    @Override
                    public void onStateChanged(int state) {

                    }
                });
            }
            // The observer is registered before this refresh, so the first deposit load already
            // triggers PfmResource.
            depositDataController.refresh();
            dataController(Loan.class).refresh();
            dataController(PayByIdEnabledMerchant.class).refresh();
        }
    }

    public boolean is(String type) {
        // This is an exact, case-sensitive match, e.g. "client" or "guest".
        return this.mRoleName.equals(type);
    }

    public boolean hasAction(Actions action) {
        // indexOf uses equals(), so Action must treat a probe built from the id as equal to the
        // stored entry.
        int actionIndex = mActions.indexOf(new Action(action.getActionId()));

        // A missing action counts as inactive.
        return actionIndex != -1 && mActions.get(actionIndex).isActive();
    }

    /**
     * The same check by the server's action id, for menus that list actions by number.
     */
    public boolean hasAction(int actionId) {
        int actionIndex = mActions.indexOf(new Action(actionId));
        return actionIndex != -1 && mActions.get(actionIndex).isActive();
    }

    public boolean checkIfActionIsNew(Actions actions) {
        // A null argument is treated as not found.
        int actionIndex = actions == null ? -1 : mActions.indexOf(new Action(actions.getActionId()));

        return actionIndex != -1 && mActions.get(actionIndex).isNew();
    }

    private <T extends BaseModel> DataController<T> getDataController(Class<T> modelClass) {
        return getDataController(modelClass, mContext, mRoleName);
    }

    protected void initialize(final EnvironmentInitializationResultListener resultListener) {

        ApiManager.get(getContext()).getActions(new Callback<RestResponse<Action.ActionList>>() {
            @Override
            public void onResponse(Call<RestResponse<Action.ActionList>> call, Response<RestResponse<Action.ActionList>> response) {

                // A passing check is taken to mean that the body and its content are present.
                if (ServerResponseHandler.checkResponse(response)) {
                    mActions = response.body().getContent().getActions();
                    resultListener.onEnvironmentInitializationResult(true, null, null);
                } else if (response.body() == null || response.body().getCode() == null) {
                    resultListener.onEnvironmentInitializationResult(
                            false, ServerResponseHandler.getErrorMessageForFailedResponse(response, mContext), null);
                } else if (response.body().getCode() == 111 || response.body().getCode() == 113) {
                    VersionCheckManager.getInstance(getContext()).setVersionIsActive(false);
                    Intent intent = new Intent(getContext(), ForceUpdateActivity.class);
                    // NEW_TASK is required because an application context starts this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else {
                    resultListener.onEnvironmentInitializationResult(
                            false, ServerResponseHandler.getErrorMessageForFailedResponse(response, mContext), null);
                }

            }

            @Override
            public void onFailure(Call<RestResponse<Action.ActionList>> call, Throwable t) {
                // Transport failures report only the Throwable, with no message.
                resultListener.onEnvironmentInitializationResult(false, null, t);
            }
        });

    }

    public Context getContext() {
        return mContext;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public List<Action> getActions() {
        return mActions;
    }

    public void setActions(List<Action> actions) {
        mActions = actions;
    }

    public interface OnEnvironmentClearedListener {
        void onCleared();
    }

    private static final String[] LOCAL_DATA_CONTROLLER_TYPES = {"StoredData"};

    private static final String[] CACHED_DATA_CONTROLLER_TYPES = {"DataHolder", "PagingData"};

    private static final String[] ONLINE_DATA_CONTROLLER_TYPES = {"OnlineData", "PagedOnlineData"};

    // Order is the lookup priority for guests: cached suffixes come before online ones.
    private static final String[] GUEST_DATA_CONTROLLER_TYPES = {
            "DataHolder", "PagingData",
            "OnlineData", "PagedOnlineData",
            "StoredData"
    };

    // Order is the lookup priority for clients: online suffixes come before cached ones.
    private static final String[] CLIENT_DATA_CONTROLLER_TYPES = {
            "OnlineData", "PagedOnlineData",
            "DataHolder", "PagingData",
            "StoredData"
    };

    // Shared by all environments and keyed by role name; remove() does not clear it.
    private static final HashMap<String, HashMap<Class<? extends RoledModel>, DataController<? extends RoledModel>>> DATA_CONTROLLERS = new HashMap<>();

    private HashMap<Class, DataController> mDataControllers = new HashMap<>();

}
