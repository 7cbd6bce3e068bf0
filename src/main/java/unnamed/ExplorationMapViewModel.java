/*
 * Map screen view model that holds the map, origin, destination and route sources together with
 * scope and dispatcher providers. It exposes three event channels, two loading flags and a label
 * for picking an origin city. Each public flow field is the very same object as its private-use
 * channel, so anything sent to a channel reaches the flow's consumers. Only two operations are
 * shown: starting collection of a data stream in the view model's coroutine scope, and sending a
 * refresh event.
 */
package unnamed;

import java.util.ArrayList;

public final class ExplorationMapViewModel extends BaseViewModel {
    public final EventChannel eventFlow;
    public final EventChannel routeFlow;
    public final EventChannel originFlow;
    public final EventChannel eventChannel = new EventChannel();
    public final EventChannel routeChannel = new EventChannel();
    public final EventChannel originChannel = new EventChannel();
    public final FlagState isLoading = new FlagState(false);
    public final FlagState isRefreshing = new FlagState(false);
    public final ResourceLabel originLabel = new ResourceLabel(StringIds.exploration_map_pick_origin_city);
    public final MapRepository mapRepository;
    public final LocationRepository originRepository;
    public final LocationRepository destinationRepository;
    public final TaggedWrapper routeRepository;
    public final CoroutineScopeProvider scopeProvider;
    public final DispatcherProvider dispatcherProvider;
    public final WorkDispatcher stateRestorationPolicy;
    /**
     * Mutable screen state kept next to the channels; the constructor leaves these fields at their
     * Java defaults of null, false and null.
     */
    public UiState uiState;
    public ArrayList cities;
    public boolean isReady;
    public SearchCriteria selection;
    public boolean hasPendingUpdate;

    public ExplorationMapViewModel(MapRepository mapRepository, LocationRepository originRepository, LocationRepository destinationRepository, TaggedWrapper routeRepository, CoroutineScopeProvider scopeProvider, DispatcherProvider dispatcherProvider, WorkDispatcher stateRestorationPolicy) {
        this.mapRepository = mapRepository;
        this.originRepository = originRepository;
        this.destinationRepository = destinationRepository;
        this.routeRepository = routeRepository;
        this.scopeProvider = scopeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stateRestorationPolicy = stateRestorationPolicy;
        // the exposed streams are the same objects as the channels
        this.eventFlow = this.eventChannel;
        this.routeFlow = this.routeChannel;
        this.originFlow = this.originChannel;
    }

    /**
     * Launches a SuspendTask over the source in this view model's scope, passing
     * stateRestorationPolicy as the WorkDispatcher argument of the launch.
     */
    public final void startCollecting(DataStream source) {
        Coroutines.launch(ViewModelScopes.of(this), this.stateRestorationPolicy, null, new SuspendTask(this, source, null, 4), 2);
    }

    /**
     * The event goes to eventChannel, which is also eventFlow, so subscribers of eventFlow receive
     * it.
     */
    public final void emitRefreshEvent() {
        this.eventChannel.send(new RefreshEvent(RefreshPayload.INSTANCE));
    }
}
