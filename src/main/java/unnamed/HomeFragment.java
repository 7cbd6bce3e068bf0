/*
 * Hosts the home screen: it builds a data-bound layout whose sections are Compose views, wires
 * them to a HomeViewModel and reacts to search results and lifecycle changes. onCreateView
 * inflates the binding and fetches the view model. It runs that model's one-time setup only while
 * its initialized flag is false, then attaches observers and sets each section's content. onResume
 * rebuilds the search criteria from stored values, refreshes an upcoming trip and decides whether
 * the soft update card shows; after onStop has set needsRefresh, it also restarts loading in
 * whichever coordinators exist. onSearchResult, onPause and onResume reach the binding through a
 * null check that throws, so they need onCreateView to have run first.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;

import de.braberio.dynamicannouncements.data.entity.RemoteHeroImage;
import de.braberio.dynamicannouncements.data.entity.RemoteHeroImageData;
import de.braberio.storage.entity.configuration.LocalSoftUpdateDismissed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class HomeFragment extends BaseFragment implements UpdateListener {
    /**
     * May stay null: onResume skips the refresh of any of announcementsCoordinator,
     * promoCoordinator and tripStatusModel that is null.
     */
    public AnnouncementsCoordinator announcementsCoordinator;
    public GetAppVariant appVariant;
    public PromoCoordinator promoCoordinator;
    /**
     * Set on each onResume by the dismissal policy; onPause unregisters from the update handler
     * only when it is true.
     */
    public boolean softUpdateCardVisible;
    /**
     * Set by onStop and cleared by onCreateView and by onResume after it relaunches the
     * coordinator refreshes, so those refreshes run only on a resume that follows a stop.
     */
    public boolean needsRefresh;
    /**
     * Assigned in onCreateView, and every read checks it for null and throws, so result callbacks
     * and lifecycle methods must not run before the view exists.
     */
    public FragmentHomeBinding binding;
    public Analytics analytics;
    /**
     * Handed to withOrigin and withDestination when a search result rebuilds the criteria; reading
     * it while unset throws.
     */
    public ProductTypeInvalidator productTypes;
    public CustomTabsRouter customTabsRouter;
    public UpdateHandler updateHandler;
    public HeroHandler heroHandler;
    public LifecycleSource lifecycleSource;
    public Analytics trackingAnalytics;
    /**
     * Read in onResume to choose whether the soft update card shows; reading it while unset
     * throws.
     */
    public SoftUpdateCheck shouldShowSoftUpdateCard;
    public SessionTracker sessionTracker;
    public ToggleState toggleState;
    public DeepLinkHandler deepLinkHandler;
    public CardState cardState;
    public AdsHolder adsHolder;
    public CurrencyProvider currency;
    public RouteStore routeStore;
    public NavigationStore navigationStore;
    public ConfigCache configCache;
    public ResultMapper mapper;
    public DataCache dataCache;
    public TripStore tripStore;
    public TripStatusModel tripStatusModel;
    public StateHolder stateHolder;
    public SideNavigation sideNav;
    public final ResultLauncher originSearchLauncher;
    public final ResultLauncher destinationSearchLauncher;
    public final ResultLauncher dateLauncher;

    /**
     * The three launchers are registered here, so they exist before any view or result handling.
     * They share the HomeResultCallback class and differ only in the index passed to it.
     */
    public HomeFragment() {
        originSearchLauncher = registerForActivityResult(new ResultContract(2), new HomeResultCallback(this, 0));
        destinationSearchLauncher = registerForActivityResult(new ResultContract(3), new HomeResultCallback(this, 1));
        dateLauncher = registerForActivityResult(new ResultContract(3), new HomeResultCallback(this, 2));
    }

    /**
     * Handles a search screen result. Only resultCode -1, Android's RESULT_OK, is acted on; any
     * other code returns with nothing changed. With both cities present, the form's criteria are
     * rebuilt from the current criteria plus the result; otherwise an error snackbar is shown.
     */
    public static void onSearchResult(HomeFragment homeFragment, ResultData result) {
        if (result.resultCode == -1) {
            FragmentHomeBinding binding = homeFragment.binding;
            Serializable departureDate = null;
            if (binding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // Queued on the home content view before the result is read, with index 1 telling this
            // runnable apart from the one onResume posts.
            binding.homeContent.post(new HomeRunnable(homeFragment, 1));
            FragmentHomeBinding binding1 = homeFragment.binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            HomeViewModel viewModel = binding1.homeViewModel;
            SearchFormState searchForm = viewModel.searchForm;
            Intent data = result.data;
            // getClass() on a null Intent throws NullPointerException, so an OK result must carry
            // data.
            data.getClass();
            Bundle extras = data.getExtras();
            // Missing extras or a missing key give null for that city, which leads to the error
            // snackbar below.
            ParcelableCity origin = (ParcelableCity) (extras != null ? (Parcelable) SearchCompat.getParcelableCompat(extras, "origin_city", ParcelableCity.class) : null);
            Bundle extras1 = data.getExtras();
            ParcelableCity destination = (ParcelableCity) (extras1 != null ? (Parcelable) SearchCompat.getParcelableCompat(extras1, "destination_city", ParcelableCity.class) : null);
            // Example: origin present but destination null skips the rebuild and shows the
            // wrong-response-format message instead.
            if (origin != null && destination != null) {
                FragmentHomeBinding binding2 = homeFragment.binding;
                if (binding2 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                HomeViewModel viewModel1 = binding2.homeViewModel;
                ParcelableSearchCriteria criteria = viewModel1.searchForm.getCriteria();
                // The parcel's fields are copied one by one into a City before being applied, and
                // the destination below is built the same way.
                City originCity = new City(origin.id, origin.name, origin.slug, origin.countryCode, origin.latitude, origin.longitude, origin.timeZone);
                ProductTypeInvalidator invalidator = homeFragment.productTypes;
                if (invalidator == null) {
                    Checks.throwUninitialized("invalidateProductTypes");
                    throw null;
                }
                // Origin is applied first and destination goes on top of the criteria that already
                // hold the new origin, with the invalidator passed to each step.
                ParcelableSearchCriteria withOrigin = SearchCompat.withOrigin(criteria, originCity, invalidator);
                City destinationCity = new City(destination.id, destination.name, destination.slug, destination.countryCode, destination.latitude, destination.longitude, destination.timeZone);
                ProductTypeInvalidator invalidator1 = homeFragment.productTypes;
                if (invalidator1 == null) {
                    Checks.throwUninitialized("invalidateProductTypes");
                    throw null;
                }
                ParcelableSearchCriteria withDestination = SearchCompat.withDestination(withOrigin, destinationCity, invalidator1);
                Bundle extras2 = data.getExtras();
                ArrayList list;
                if (extras2 != null) {
                    list = SearchCompat.getParcelableListCompat(extras2, "selected_product_types", ProductType.class);
                } else {
                    list = null;
                }
                // Throws when the product type list is absent, so a result with both cities must
                // also carry it.
                list.getClass();
                // Puts the set built from the returned list into a copy of the criteria that
                // already hold both cities.
                ParcelableSearchCriteria withProducts = ParcelableSearchCriteria.copy(withDestination, ProductTypeSet.of(list), null, null, null, false, null, null, 254);
                Bundle extras3 = data.getExtras();
                if (extras3 != null) {
                    // The typed Bundle.getSerializable overload is used from SDK 34 on. Older
                    // versions read the untyped value and keep it only when it is a TravelDate,
                    // leaving null otherwise.
                    if (Build.VERSION.SDK_INT >= 34) {
                        departureDate = extras3.getSerializable("departure_date", TravelDate.class);
                    } else {
                        Serializable serializable = extras3.getSerializable("departure_date");
                        if (serializable instanceof TravelDate) {
                            departureDate = serializable;
                        }
                        departureDate = (TravelDate) departureDate;
                    }
                }
                // A missing or wrongly typed departure date throws here, before setCriteria, so
                // the form is changed only after every part of the result has been read.
                departureDate.getClass();
                searchForm.setCriteria(SearchCompat.withDepartureDate(withProducts, (TravelDate) departureDate));
                // Queued after setCriteria has run, so the runnable works on a form that already
                // holds the new criteria.
                homeFragment.requireView().post(new IndexedRunnable(21, searchForm));
                return;
            }
            // Reached when either city is missing from an OK result.
            String message = homeFragment.getString(StringIds.error_wrong_response_format);
            View view = homeFragment.requireView();
            AppSnackbar snackbar = SnackbarFactory.make(message, view);
            snackbar.duration = -1;
            snackbar.show();
            return;
        }
    }

    /**
     * Returns the injected variant or throws when it was never set, so callers never see null.
     */
    public final GetAppVariant getAppVariant() {
        GetAppVariant variant = appVariant;
        if (variant == null) {
            Checks.throwUninitialized("getAppVariant");
            throw null;
        }
        return variant;
    }

    /**
     * Same guard as getAppVariant; onPause goes through it to unregister this fragment.
     */
    public final UpdateHandler getUpdateHandler() {
        UpdateHandler handler = this.updateHandler;
        if (handler == null) {
            Checks.throwUninitialized("updateHandler");
            throw null;
        }
        return handler;
    }

    /**
     * Shows a snackbar whose install action goes to IndexedClickListener with index 7 and this
     * fragment as its target.
     */
    public final void showInstallUpdateSnackbar() {
        String text = getString(StringIds.background_update_snackbar_text);
        View view = requireView();
        AppSnackbar snackbar = SnackbarFactory.make(text, view);
        snackbar.duration = -2;
        snackbar.setAction(StringIds.background_update_snackbar_cta_install, new IndexedClickListener(7, this));
        snackbar.show();
    }

    /**
     * Runs for each new view, but the view model outlives the view. Work that must happen once
     * sits behind viewModel.initialized, while observers and Compose content are attached every
     * time to the new binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int viewCount = FragmentHomeBinding.VIEW_COUNT;
        DataBinderMapperImpl mapper = BindingUtils.mapper;
        // Inflated without attaching to the container, and the binding is given the view's
        // lifecycle owner rather than the fragment's.
        FragmentHomeBinding inflated = (FragmentHomeBinding) BindingUtils.inflate(inflater, LayoutIds.fragment_home, container, false);
        this.binding = inflated;
        inflated.setLifecycleOwner(getViewLifecycleOwner());
        if (this.binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        Bundle arguments = requireArguments();
        // Optional initial criteria from the arguments; null means stored criteria are used during
        // first setup. requireArguments throws when the fragment has no arguments.
        ParcelableSearchCriteria initialCriteria = (ParcelableSearchCriteria) (Parcelable) SearchCompat.getParcelableCompat(arguments, "search_criteria", ParcelableSearchCriteria.class);
        FragmentHomeBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        ViewModelFactory viewModelFactory = getViewModelFactory();
        ModelStore viewModelStore = getViewModelStore();
        CreationExtrasData defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // The key is a fixed default-key prefix plus the class's qualified name, so every call for
        // HomeViewModel looks up the same entry in this fragment's view model store.
        ModelProvider provider = new ModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras);
        KotlinClassRef modelClass = ReflectionUtils.getKotlinClass(HomeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name skips all setup and falls through to the error at the end of the
        // method.
        if (qualifiedName != null) {
            HomeViewModel viewModel = (HomeViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            HomeMessagesState messagesState = viewModel.messagesState;
            SearchFormState searchForm = viewModel.searchForm;
            ObservableFlag showDebugInfo = viewModel.showDebugInfo;
            BannerState bannerState = viewModel.bannerState;
            AnnouncementCardState announcementCard = viewModel.announcementCard;
            // One-time setup for a fresh view model; later views on the same model only reload the
            // banner and announcement card.
            if (!viewModel.initialized) {
                // Arguments win: a search_criteria argument is used as is, otherwise defaults are
                // built from what criteriaStore loads.
                if (initialCriteria == null) {
                    searchForm.setCriteria(SearchCriteriaDefaults.create(searchForm.criteriaStore.load()));
                } else {
                    searchForm.setCriteria(initialCriteria);
                }
                UpcomingTripState upcomingTrip = viewModel.upcomingTrip;
                // The upcoming trip loads in the trip state's own scope and dispatcher, not in the
                // view model scope given to the banner and card.
                CoroutineUtils.launch(upcomingTrip.scope, upcomingTrip.dispatcher, null, new IndexedSuspendBlock(8, null, upcomingTrip), 2);
                CoroutineScopeRef announcementScope = ViewModelScopes.scopeOf(viewModel);
                announcementCard.scope = announcementScope;
                announcementCard.load();
                // The visible state is read as soon as load() returns, and when it is true one
                // impression event carrying the card id is tracked.
                if ((Boolean) announcementCard.visibleState.state.getValue()) {
                    Analytics cardAnalytics = announcementCard.analytics;
                    AnnouncementCard card = announcementCard.card;
                    if (card == null) {
                        Checks.throwUninitialized("announcementCard");
                        throw null;
                    }
                    String cardId = card.id;
                    cardAnalytics.track(new TrackingEvent(cardId, 14));
                }
                CoroutineScopeRef bannerScope = ViewModelScopes.scopeOf(viewModel);
                bannerState.scope = bannerScope;
                bannerState.load();
                // Same pattern for the banner: an impression keyed by bannerKey is tracked only
                // when the banner is visible right after load().
                if ((Boolean) bannerState.visible.getValue()) {
                    Analytics bannerAnalytics = bannerState.analytics;
                    String bannerKey = bannerState.bannerKey;
                    if (bannerKey == null) {
                        Checks.throwUninitialized("bannerKey");
                        throw null;
                    }
                    bannerAnalytics.track(new TrackingEvent(bannerKey, 11));
                }
                HeroImageState heroState = viewModel.heroImage;
                ViewModelScopes.scopeOf(viewModel);
                MutableStateHolder heroVisible = heroState.visible;
                MutableStateHolder heroLoading = heroState.loading;
                // Loading is set to true before the stored hero image is read; only the path that
                // finds a url clears it.
                Boolean loading = Boolean.TRUE;
                heroLoading.update(null, loading);
                HeroImageSource source = (HeroImageSource) heroState.repository.source;
                String json = source.preferences.read(HeroImageKeys.REMOTE_HERO_IMAGE);
                Object parsed;
                // Hero data come from a JSON string kept in preferences, and a blank string skips
                // parsing and counts as no data.
                if (!StringChecks.isBlank(json)) {
                    try {
                        parsed = ((JsonParser) source.parser).fromJson(RemoteHeroImageData.class, json);
                    } catch (Exception exception) {
                        LinkedHashMap registry = ErrorReporter.registry;
                        ErrorReporter.report(new IllegalStateException("Couldn't deserialize dynamic announcement", exception));
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                RemoteHeroImageData heroData = (RemoteHeroImageData) parsed;
                HeroImage heroImage;
                if (heroData != null) {
                    Brand brand = source.brandProvider.current();
                    RemoteHeroImage image;
                    // The image is picked from the data entry for the current brand; pickImage may
                    // return null, which also hides the hero.
                    switch (brand) {
                        case Braberio:
                            image = source.pickImage(heroData.braberio);
                            break;
                        case Greyhound:
                            image = source.pickImage(heroData.greyhound);
                            break;
                        case Kamilkoc:
                            image = source.pickImage(heroData.kamilkoc);
                            break;
                        default:
                            WhenChecks.noBranchMatched();
                            return null;
                    }
                    if (image != null) {
                        String imageUrl = image.url;
                        heroImage = new HeroImage(imageUrl);
                    } else {
                        heroImage = null;
                    }
                } else {
                    heroImage = null;
                }
                String heroUrl;
                if (heroImage != null) {
                    heroUrl = heroImage.url;
                } else {
                    heroUrl = null;
                }
                // Example: a stored entry whose picked image has a url sets url, visible true and
                // loading false. Blank JSON, a parse error or no image sets only visible false.
                if (heroUrl != null) {
                    MutableStateHolder heroUrlState = heroState.url;
                    heroUrlState.update(null, heroUrl);
                    Boolean visible = Boolean.TRUE;
                    heroVisible.update(null, visible);
                    heroLoading.update(null, Boolean.FALSE);
                } else {
                    Boolean visible = Boolean.FALSE;
                    heroVisible.update(null, visible);
                }
                CoroutineScopeRef messagesScope = ViewModelScopes.scopeOf(viewModel);
                // Messages load in the view model scope on the messages state's dispatcher.
                CoroutineUtils.launch(messagesScope, messagesState.dispatcher, null, new MessagesLoadBlock(11, null, messagesState), 2);
                viewModel.startupTracker.start();
                showDebugInfo.set(false);
                if (showDebugInfo.value) {
                    ObservableText debugInfoText = viewModel.debugInfoText;
                    BuildInfoProvider buildInfo = viewModel.buildInfo;
                    Locale locale = Locale.ENGLISH;
                    Integer versionCode = 9810;
                    ((ConfigHolder) buildInfo.config).settings.endpoints.baseUrl();
                    debugInfoText.set(String.format(locale, "Version: %1$s\nCode: %2$d\nAPI: %3$s",
                            Arrays.copyOf(new Object[]{"9.81.0", versionCode, "https://backend.example/"}, 3)));
                }
                // Set after all one-time work, so a later onCreateView with this view model takes
                // the else branch.
                viewModel.initialized = true;
            } else {
                // Later views only reload these two, and no impression is tracked for them here.
                bannerState.load();
                announcementCard.load();
            }
            // Registered on every call, after setup, for criteria, user session, navigation events
            // and messages. The HomeObserver instances differ only by index, and navigation events
            // go to HomeTabObserver together with the view model.
            LifecycleUtils.observe(this, searchForm.criteriaLiveData, new HomeObserver(this, 0));
            LifecycleUtils.observe(this, viewModel.userSession.changes, new HomeObserver(this, 1));
            LifecycleUtils.observe(this, viewModel.navigationState.events, new HomeTabObserver(viewModel, this));
            LifecycleUtils.observe(this, messagesState.messages, new HomeObserver(this, 2));
            // The view model is set on the binding here because the card checks below read it back
            // through binding.homeViewModel.
            binding.setHomeViewModel(viewModel);
            FragmentHomeBinding binding1 = this.binding;
            if (binding1 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ComposeView topBar = binding1.homeTopBar;
            CompositionStrategies strategy = CompositionStrategies.INSTANCE;
            // Every section shares one composition strategy, and each ComposableBlock wraps a
            // HomeComposable told apart by its index.
            topBar.setViewCompositionStrategy(strategy);
            HomeComposable topBarContent = new HomeComposable(this, 15);
            topBar.setContent(new ComposableBlock(topBarContent, true, -1099766141));
            FragmentHomeBinding binding2 = this.binding;
            if (binding2 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ComposeView banner = binding2.homeBanner;
            banner.setViewCompositionStrategy(strategy);
            HomeComposable bannerContent = new HomeComposable(this, 0);
            banner.setContent(new ComposableBlock(bannerContent, true, -1236317972));
            FragmentHomeBinding binding3 = this.binding;
            if (binding3 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ComposeView searchPanel = binding3.homeSearchPanel;
            searchPanel.setViewCompositionStrategy(strategy);
            HomeComposable searchPanelContent = new HomeComposable(this, 1);
            searchPanel.setContent(new ComposableBlock(searchPanelContent, true, -10072181));
            FragmentHomeBinding binding4 = this.binding;
            if (binding4 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ComposeView tripCard = binding4.homeTripCard;
            tripCard.setViewCompositionStrategy(strategy);
            HomeComposable tripCardContent = new HomeComposable(this, 2);
            tripCard.setContent(new ComposableBlock(tripCardContent, true, 1216173610));
            FragmentHomeBinding binding5 = this.binding;
            if (binding5 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            HomeViewModel viewModel1 = binding5.homeViewModel;
            // The feature, promo and announcement cards get content only when their view model
            // flags are on; otherwise those views are left without content.
            if (viewModel1.featureCardEnabled) {
                FragmentHomeBinding binding6 = this.binding;
                if (binding6 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ComposeView featureCard = binding6.homeFeatureCard;
                featureCard.setViewCompositionStrategy(strategy);
                // Unlike the other sections, the feature card's content receives its own
                // ComposeView as well as the fragment.
                HomeViewComposable featureCardContent = new HomeViewComposable(this, featureCard, 0);
                featureCard.setContent(new ComposableBlock(featureCardContent, true, -1570311608));
            }
            FragmentHomeBinding binding7 = this.binding;
            if (binding7 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            HomeViewModel viewModel2 = binding7.homeViewModel;
            if (viewModel2.promoCardEnabled) {
                FragmentHomeBinding binding8 = this.binding;
                if (binding8 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ComposeView promoCard = binding8.homePromoCard;
                promoCard.setViewCompositionStrategy(strategy);
                HomeComposable promoCardContent = new HomeComposable(this, 3);
                promoCard.setContent(new ComposableBlock(promoCardContent, true, 1836021617));
            }
            FragmentHomeBinding binding9 = this.binding;
            if (binding9 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            HomeViewModel viewModel3 = binding9.homeViewModel;
            if (viewModel3.announcementCardEnabled) {
                FragmentHomeBinding binding10 = this.binding;
                if (binding10 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ComposeView announcementView = binding10.homeAnnouncementCard;
                announcementView.setViewCompositionStrategy(strategy);
                HomeComposable announcementContent = new HomeComposable(this, 12);
                announcementView.setContent(new ComposableBlock(announcementContent, true, -1232699888));
            }
            FragmentHomeBinding binding11 = this.binding;
            if (binding11 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ComposeView recentSearches = binding11.homeRecentSearches;
            recentSearches.setViewCompositionStrategy(strategy);
            HomeComposable recentSearchesContent = new HomeComposable(this, 13);
            recentSearches.setContent(new ComposableBlock(recentSearchesContent, true, -1852547895));
            FragmentHomeBinding binding12 = this.binding;
            if (binding12 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ComposeView footer = binding12.homeFooter;
            footer.setViewCompositionStrategy(strategy);
            HomeComposable footerContent = new HomeComposable(this, 14);
            footer.setContent(new ComposableBlock(footerContent, true, -626302104));
            // A new view has just started its loads, so the next onResume has no pending
            // coordinator refresh until onStop sets the flag again.
            needsRefresh = false;
            BaseDataBinding rootBinding = this.binding;
            if (rootBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            View root = rootBinding.root;
            return root;
        }
        // Reached only when the view model class has no qualified name, as for local or anonymous
        // classes.
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void onPause() {
        // Unregisters only when the last onResume decided to show the soft update card.
        if (softUpdateCardVisible) {
            getUpdateHandler().unregister(this);
        }
        FragmentHomeBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        HomeViewModel viewModel = binding.homeViewModel;
        // The search form is saved before the base pause runs.
        viewModel.searchForm.save();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The base resume runs first, and the binding must already exist because every following
        // step reads it.
        super.onResume();
        FragmentHomeBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        HomeViewModel viewModel = binding.homeViewModel;
        SearchFormState searchForm = viewModel.searchForm;
        DateDefaultsProvider dateDefaults = searchForm.dateDefaults;
        // Criteria are rebuilt on every resume from the stored criteria and the stored date range,
        // not from what the form currently holds.
        ParcelableSearchCriteria defaults = SearchCriteriaDefaults.create(searchForm.criteriaStore.load());
        DateRange range = ((DatePreferences) dateDefaults.preferences).read();
        TravelDate rangeEnd = range.rangeEnd;
        // A round trip takes the range start as departure and the range end as return.
        searchForm.criteria = defaults.isRoundTrip
                ? SearchCompat.withReturnDate(SearchCompat.withDepartureDate(defaults, range.rangeStart), rangeEnd)
                : SearchCompat.withDepartureDate(defaults, rangeEnd);
        searchForm.refresh();
        // Same runnable class as after a search result, here with index 0.
        requireView().post(new HomeRunnable(this, 0));
        FragmentHomeBinding binding1 = this.binding;
        if (binding1 == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        HomeViewModel viewModel1 = binding1.homeViewModel;
        UpcomingTripState upcomingTrip = viewModel1.upcomingTrip;
        TripRepository tripRepository = upcomingTrip.tripRepository;
        // Refreshes only when an order trip is known and the repository is not already loading, so
        // a resume during a load does not start another.
        if (upcomingTrip.orderTrip != null && !StateUtils.isLoading((LoadState) CoroutineUtils.wrapState(tripRepository.updates).state.getValue())) {
            MutableStateHolder tripFlag = upcomingTrip.tripFlag;
            TripFlagChecker flagChecker = upcomingTrip.flagChecker;
            Order order = upcomingTrip.order;
            if (order == null) {
                Checks.throwUninitialized("order");
                throw null;
            }
            String orderId = order.id;
            OrderTrip orderTrip = upcomingTrip.orderTrip;
            if (orderTrip == null) {
                Checks.throwUninitialized("orderTrip");
                throw null;
            }
            // The flag for the current order and trip is recomputed before the refresh starts.
            Boolean flag = flagChecker.check(orderId, orderTrip.id);
            tripFlag.update(null, flag);
            CoroutineScopeRef scope = upcomingTrip.scope;
            OrderTrip orderTrip1 = upcomingTrip.orderTrip;
            if (orderTrip1 == null) {
                Checks.throwUninitialized("orderTrip");
                throw null;
            }
            Order order1 = upcomingTrip.order;
            if (order1 == null) {
                Checks.throwUninitialized("order");
                throw null;
            }
            String reference = order1.reference;
            // The refresh uses the order reference, falling back to the order id when the
            // reference is null.
            tripRepository.refresh(scope, orderTrip1, reference == null ? order1.id : reference);
        }
        SoftUpdateCheck softUpdateCheck = this.shouldShowSoftUpdateCard;
        if (softUpdateCheck == null) {
            Checks.throwUninitialized("shouldShowSoftUpdateCard");
            throw null;
        }
        SoftUpdatePolicy policy = (SoftUpdatePolicy) softUpdateCheck.policy;
        SoftUpdatePrefs dismissedPref = policy.storage.dismissed;
        int dismissCount;
        // Without a stored dismissal the count is 0 and the time is epoch 0, so the card is shown.
        if (dismissedPref.presence.isSet()) {
            dismissCount = ((LocalSoftUpdateDismissed) dismissedPref.get()).dismissCount;
        } else {
            dismissCount = 0;
        }
        Moment dismissedAt = Moment.ofEpochMillis(dismissedPref.presence.isSet() ? ((LocalSoftUpdateDismissed) dismissedPref.get()).dismissedAt : 0L);
        Moment now = policy.clock.now();
        // Shown until dismissed; after one dismissal again after 14 days, after two after 60 days, then never.
        boolean show;
        // Example: count 1 dismissed 10 days ago gives 10 < 14 and stays hidden. Count 2 dismissed
        // 70 days ago is not below 60 and is shown. Count 3 makes dismissCount != 2 true and stays
        // hidden.
        if (dismissCount != 0 && (dismissCount != 1 ? dismissCount != 2 || TimeUnits.DAYS.between(dismissedAt, now) < 60L : TimeUnits.DAYS.between(dismissedAt, now) < 14L)) {
            show = false;
        } else {
            show = true;
        }
        softUpdateCardVisible = show;
        if (show) {
            // The card's work is launched in the fragment's lifecycle scope rather than a view
            // model scope.
            CoroutineUtils.launch(LifecycleScopes.scopeOf(this), null, null, new HomeSuspendBlock(this, null, 3), 3);
        }
        // After a stop, each coordinator that exists gets a refresh in its own view model scope.
        // The flag is then cleared, so a resume without a prior stop skips this block.
        if (needsRefresh) {
            PromoCoordinator promo = promoCoordinator;
            if (promo != null) {
                CoroutineUtils.launch(ViewModelScopes.scopeOf(promo), null, null, new PromoRefreshBlock(promo, null, 1), 3);
            }
            TripStatusModel tripStatus = this.tripStatusModel;
            if (tripStatus != null) {
                CoroutineUtils.launch(ViewModelScopes.scopeOf(tripStatus), null, null, new IndexedSuspendBlock(4, null, tripStatus), 3);
            }
            AnnouncementsCoordinator announcements = announcementsCoordinator;
            if (announcements != null) {
                CoroutineUtils.launch(ViewModelScopes.scopeOf(announcements), null, null, new AnnouncementsRefreshBlock(announcements, null, 1), 3);
            }
            needsRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        // Marks the data as possibly stale so the next onResume relaunches the coordinator
        // refreshes; this is set before the base onStop runs.
        this.needsRefresh = true;
        super.onStop();
    }
}
