/*
 * The constructor fills a map from a worker's fully qualified class name to a creator lambda.
 * createWorker looks up the class name WorkManager passes. When a creator is found, it runs with
 * the application's component, fetched at that moment. Seven entries pass the same four network
 * dependencies. The trip status and break status workers take use cases and managers instead.
 */
package di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bravatro.mobile.consumer.GreyhoundApplication;

import networkservice.ConnectionChecker;
import networkservice.ErrorStringProvider;
import networkservice.NetworkService;
import retrofit2.Converter;

import java.util.HashMap;
import java.util.Map;

/**
 * WorkManager's factory for the app's workers: each worker that takes services in its constructor
 * is created here with them, from the app component. Any other worker is left to WorkManager
 * (a constructor of Context and WorkerParameters).
 */
public class AppWorkerFactory extends WorkerFactory {

    /** Creates one kind of worker with the app component's services. */
    interface WorkerCreator {
        /**
         * context and params come straight from WorkManager. services is the component from which
         * each dependency is fetched by get(Class).
         */
        ListenableWorker create(Context context, WorkerParameters params, AppComponent services);
    }

    /**
     * The application is kept rather than its component, so the component is read from it on every
     * createWorker call.
     */
    private final GreyhoundApplication application;
    /**
     * Keys come from Class.getName(), the same binary name WorkManager passes as workerClassName.
     * A class with no key here is not built by this factory.
     */
    private final Map<String, WorkerCreator> workers = new HashMap<>();

    /**
     * Every creator is registered up front. A worker class with no entry here gets null from
     * createWorker, and WorkManager then falls back to its default construction.
     */
    public AppWorkerFactory(GreyhoundApplication application) {
        this.application = application;
        // This entry and the six after it build workers with NetworkService, ConnectionChecker,
        // Converter.Factory and ErrorStringProvider, in that order. The order must match each
        // worker's constructor.
        workers.put(de.braberio.analytics.salesforce.worker.RegisterSalesforceCustomerWorker.class.getName(), (context, params, s) ->
                new de.braberio.analytics.salesforce.worker.RegisterSalesforceCustomerWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        workers.put(de.braberio.cart.data.worker.DeleteCartItemRequestWorker.class.getName(), (context, params, s) ->
                new de.braberio.cart.data.worker.DeleteCartItemRequestWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        workers.put(de.braberio.checkout.data.worker.SendConsentsWorker.class.getName(), (context, params, s) ->
                new de.braberio.checkout.data.worker.SendConsentsWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        workers.put(de.braberio.notification.data.worker.ConfirmNotificationWorker.class.getName(), (context, params, s) ->
                new de.braberio.notification.data.worker.ConfirmNotificationWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        workers.put(de.braberio.notification.data.worker.RegisterNotificationWorker.class.getName(), (context, params, s) ->
                new de.braberio.notification.data.worker.RegisterNotificationWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        workers.put(de.braberio.orders.data.worker.SubscribeNotificationWorker.class.getName(), (context, params, s) ->
                new de.braberio.orders.data.worker.SubscribeNotificationWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        workers.put(de.braberio.orders.data.worker.UnsubscribeNotificationWorker.class.getName(), (context, params, s) ->
                new de.braberio.orders.data.worker.UnsubscribeNotificationWorker(context, params, s.get(NetworkService.class),
                        s.get(ConnectionChecker.class), s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)));
        // This worker takes use cases instead. One of them is DeserializeTripMetaData, which turns
        // trip metadata JSON into a ParcelableTripMetadata.
        workers.put(de.braberio.connections.data.rti.notification.RtiStatusWorker.class.getName(), (context, params, s) ->
                new de.braberio.connections.data.rti.notification.RtiStatusWorker(context, params, s.get(rti.GetRtiStatus.class),
                        s.get(rti.ShowRtiNotification.class), s.get(rti.IsNowBeforeTripDepartureTime.class),
                        s.get(deserializing.DeserializeTripMetaData.class)));
        // Each break worker follows its own ride
        workers.put(de.braberio.operations.ui.breaks.BreakStatusWorker.class.getName(), (context, params, s) ->
                new de.braberio.operations.ui.breaks.BreakStatusWorker(context, params, s.get(breakusecase.IsRideExist.class),
                        new breakmonitor.BreakStatusMonitor(s.get(NetworkService.class), s.get(ConnectionChecker.class),
                                s.get(Converter.Factory.class), s.get(ErrorStringProvider.class)),
                        s.get(notification.NotificationManager.class), s.get(breakend.BreakEndAlarmManager.class),
                        s.get(breakusecase.IsBreakNotificationShown.class), s.get(breakusecase.SetBreakNotificationShown.class),
                        s.get(analytics.Analytics.class), s.get(breakintent.GetBreakNotificationIntent.class)));
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        WorkerCreator creator = workers.get(workerClassName);
        // Returning null leaves the class to WorkManager's default creation. For a registered
        // class, the creator gets the component as it is at this call.
        return creator == null ? null : creator.create(appContext, workerParameters, application.getAppComponent());
    }
}
