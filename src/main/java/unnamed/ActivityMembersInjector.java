/*
 * Injects dependencies into one of five screens or views, chosen by the constructor that built the
 * injector. Each constructor records a kind number (0 About, 1 city picker, 2 finish payment, 3
 * redirect, 4 ticket details) and keeps the app component. It also builds a screen-specific
 * provider from a module factory wrapped by CachingProviders.of. inject switches on the kind,
 * casts the target to the matching class and fills its fields. Shared dependencies come from the
 * app component's providers and factory methods, and the one per-screen dependency comes from
 * targetProvider. A target must match the kind its injector was built for, or the cast fails.
 */
package unnamed;

import android.content.Context;

import de.braberio.checkout.ui.finishpayment.FinishPaymentActivity;
import de.braberio.connections.ui.autocomplete.city.CityPickerActivity;
import de.braberio.deeplink.ui.RedirectActivity;
import de.braberio.support.ui.about.AboutActivity;

/**
 * Injects the members of one screen; {@link #injectorKind} selects which screen the injected target is.
 */
public final class ActivityMembersInjector implements ActivityInjector {
    /**
     * Set exactly once by the constructor that was used: 0 About, 1 city picker, 2 finish payment,
     * 3 redirect, 4 ticket details. inject relies on it to choose both the cast and the set of
     * fields to fill.
     */
    public final int injectorKind;
    public final AppComponent appComponent;
    /**
     * Supplies the one dependency that differs per screen: the screen tracker, city router,
     * payment router, deep link router or ticket details presenter. It is built from the screen's
     * module in the constructor.
     */
    public final DependencyProvider targetProvider;

    /**
     * Finish payment injector: the activity instance and two IndexedProvider views of the checkout
     * provider, with indices 6 and 5, feed a ModuleFactory with selector 7.
     */
    public ActivityMembersInjector(AppComponent appComponent, FinishPaymentModule module, FinishPaymentActivity activity) {
        injectorKind = 2;
        this.appComponent = appComponent;
        // Wraps the concrete activity so that the module factory can receive it as a provider.
        InstanceProvider instance = InstanceProvider.of(activity);
        LazyDependency checkoutProvider = appComponent.checkoutProvider;
        IndexedProvider firstProvider = new IndexedProvider(checkoutProvider, 6);
        IndexedProvider secondProvider = new IndexedProvider(checkoutProvider, 5);
        // The explicit casts fix the argument types that the ModuleFactory constructor is called
        // with.
        targetProvider = CachingProviders.of(new ModuleFactory((Object) module, (DependencyProvider) instance,
                (DependencyProvider) firstProvider, (ProviderFactory) secondProvider, 7));
    }

    /**
     * Fills the target's fields for the kind fixed at construction. Each case returns right after
     * its assignments, so there is no fall-through. Every case sets notificationHub and navigator
     * the same way.
     */
    @Override
    public final void inject(InjectionTarget target) {
        // Copies the fields into locals once, so every case reads from these.
        int injectorKind = this.injectorKind;
        ValueSource targetProvider = this.targetProvider;
        AppComponent appComponent = this.appComponent;
        switch (injectorKind) {
            // About screen: its tracker comes from targetProvider, and its intent helper is a
            // MultiDispatch over a UserDataStore.
            case 0:
                {
                    AboutActivity activity = (AboutActivity) target;
                    activity.notificationHub = appComponent.createNotificationRouter();
                    activity.navigator = (Navigator) appComponent.exportProvider.get();
                    activity.trackScreen = (ScreenTracker) targetProvider.get();
                    activity.userRepository = appComponent.createStorageClient();
                    activity.analytics = (Analytics) appComponent.analyticsProvider.get();
                    // A new UserDataStore is built on each injection from the user data, config,
                    // account store and HTTP clients, and MultiDispatch gets selector 0.
                    activity.intentUtils = new MultiDispatch(0, new UserDataStore(
                            (UserDataSource) appComponent.userDataProvider.get(), appComponent.createConfigClient(),
                            (AccountStore) appComponent.accountStoreProvider.get(), appComponent.createHttpClient()));
                    return;
                }
            // City picker: the city router is the screen-specific value from targetProvider.
            case 1:
                {
                    CityPickerActivity activity = (CityPickerActivity) target;
                    activity.notificationHub = appComponent.createNotificationRouter();
                    activity.navigator = (Navigator) appComponent.exportProvider.get();
                    activity.analyticsProvider = appComponent.createStorageClient();
                    activity.cityRouter = (CityRouter) targetProvider.get();
                    Analytics analytics = (Analytics) appComponent.analyticsProvider.get();
                    return;
                }
            // Finish payment has the most fields, and several of its helpers are constructed here
            // rather than taken from providers.
            case 2:
                {
                    FinishPaymentActivity activity = (FinishPaymentActivity) target;
                    activity.notificationHub = appComponent.createNotificationRouter();
                    activity.navigator = (Navigator) appComponent.exportProvider.get();
                    activity.paymentRouter = (PaymentRouter) targetProvider.get();
                    activity.paymentStore = (PaymentStore) appComponent.shareProvider.get();
                    // CheckoutDependencies bundles six parts. updateProvider, appContextProvider
                    // and the preference client are queried separately for each part that needs
                    // them.
                    activity.checkoutDependencies = new CheckoutDependencies(
                            new DispatchingHandler((ImageLoader) appComponent.imageLoaderProvider.get()),
                            new ConfigurationSource((UpdateRepository) appComponent.updateProvider.get()),
                            new Mapper((UpdateRepository) appComponent.updateProvider.get()),
                            new PriceCalculator(appComponent.createContextHelper(), (Analytics) appComponent.analyticsProvider.get()),
                            new SvgDocument((Context) appComponent.appContextProvider.get(), appComponent.createPreferenceClient(),
                                    new ResourceProvider((Context) appComponent.appContextProvider.get(), appComponent.createPreferenceClient())),
                            (Analytics) appComponent.analyticsProvider.get());
                    activity.inAppReview = new DecodeResult(6, new ContextMessages((Context) appComponent.appContextProvider.get(), 1));
                    Context context = (Context) appComponent.appContextProvider.get();
                    Context applicationContext = context.getApplicationContext();
                    // Prefer the application context, fall back to the provided one
                    Context holderContext = applicationContext != null ? applicationContext : context;
                    // ContextHolder receives whichever context was chosen above, and PortHolder
                    // wraps it.
                    activity.appConfigHandler = new PortHolder(new ContextHolder(holderContext));
                    activity.analyticsFeature = (FeatureFlags) appComponent.featureFlagsProvider.get();
                    activity.screenReloadUseCase = new Counter(4);
                    activity.localUserDataRepository = appComponent.createStorageClient();
                    activity.analytics = (Analytics) appComponent.analyticsProvider.get();
                    return;
                }
            // Redirect: navigation comes from the app component, and the deep link router comes
            // from targetProvider.
            case 3:
                {
                    RedirectActivity activity = (RedirectActivity) target;
                    activity.notificationHub = appComponent.createNotificationRouter();
                    activity.navigator = (Navigator) appComponent.exportProvider.get();
                    activity.navigation = (Navigation) appComponent.navigationProvider.get();
                    activity.deepLinkRouter = (DeepLinkRouter) targetProvider.get();
                    return;
                }
            // Every kind other than 0 to 3 lands here. Only the ticket details constructor sets
            // kind 4, and its target is a view rather than an activity.
            default:
                {
                    TicketDetailsView view = (TicketDetailsView) target;
                    view.notificationHub = appComponent.createNotificationRouter();
                    view.navigator = (Navigator) appComponent.exportProvider.get();
                    view.dateFormatter = new DateFormatter((Context) appComponent.appContextProvider.get(), 2);
                    view.analytics = (Analytics) appComponent.analyticsProvider.get();
                    view.features = (FeatureFlags) appComponent.featureFlagsProvider.get();
                    BrowserLauncher browserLauncher = (BrowserLauncher) appComponent.promoProvider.get();
                    view.repository = appComponent.createStorageClient();
                    // The presenter is the screen-specific dependency supplied by targetProvider.
                    view.presenter = (TicketDetailsPresenter) targetProvider.get();
                    // ResponseMapper and TicketUiMapper are built fresh on each injection, both
                    // over a new context helper with selector 1.
                    view.viewModel = new ResponseMapper(appComponent.createContextHelper(), 1);
                    view.directionProvider = new TicketUiMapper(appComponent.createContextHelper(), 1);
                    return;
                }
        }
    }

    /**
     * City picker injector: a ContextFactory over the app context and API providers (selector 28)
     * feeds a CityModuleFactory, and the result becomes targetProvider.
     */
    public ActivityMembersInjector(AppComponent appComponent, CityPickerModule module, CityPickerActivity activity) {
        injectorKind = 1;
        this.appComponent = appComponent;
        InstanceProvider instance = InstanceProvider.of(activity);
        DependencyProvider appContextProvider = appComponent.appContextProvider;
        ApiProvider apiProvider = appComponent.apiProvider;
        ContextFactory contextFactory = new ContextFactory(appContextProvider, apiProvider, 28);
        targetProvider = CachingProviders.of(new CityModuleFactory(module, instance, contextFactory, 0));
    }

    /**
     * Redirect injector: the module, the activity instance and the deep link handler provider go
     * into an ActivityModuleFactory with selector 1.
     */
    public ActivityMembersInjector(AppComponent appComponent, RedirectModule module, RedirectActivity activity) {
        injectorKind = 3;
        this.appComponent = appComponent;
        InstanceProvider instance = InstanceProvider.of(activity);
        DependencyProvider deepLinkHandlerProvider = appComponent.deepLinkHandlerProvider;
        targetProvider = CachingProviders.of(new ActivityModuleFactory(module, instance, deepLinkHandlerProvider, 1));
    }

    /**
     * Ticket details injector takes no target instance. Its provider combines a MappingFactory
     * over the app variant and user data providers with the analytics provider.
     */
    public ActivityMembersInjector(AppComponent appComponent, TicketDetailsModule module) {
        injectorKind = 4;
        this.appComponent = appComponent;
        LazyDependency appVariantProvider = appComponent.appVariantProvider;
        DependencyProvider userDataProvider = appComponent.userDataProvider;
        MappingFactory mappingFactory = new MappingFactory(appVariantProvider, userDataProvider, 3);
        DependencyProvider analyticsProvider = appComponent.analyticsProvider;
        targetProvider = CachingProviders.of(new ViewModuleFactory(module, mappingFactory, analyticsProvider, 14));
    }

    /**
     * About injector uses the same ActivityModuleFactory as the redirect injector, but passes the
     * promo provider and selector 0.
     */
    public ActivityMembersInjector(AppComponent appComponent, AboutModule module, AboutActivity activity) {
        injectorKind = 0;
        this.appComponent = appComponent;
        InstanceProvider instance = InstanceProvider.of(activity);
        DependencyProvider promoProvider = appComponent.promoProvider;
        targetProvider = CachingProviders.of(new ActivityModuleFactory(module, instance, promoProvider, 0));
    }
}
