package di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.bravatro.mobile.consumer.GreyhoundApplication;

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
        ListenableWorker create(Context context, WorkerParameters params, AppComponent services);
    }

    private final GreyhoundApplication application;
    private final Map<String, WorkerCreator> workers = new HashMap<>();

    public AppWorkerFactory(GreyhoundApplication application) {
        this.application = application;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        WorkerCreator creator = workers.get(workerClassName);
        return creator == null ? null : creator.create(appContext, workerParameters, application.getAppComponent());
    }
}
