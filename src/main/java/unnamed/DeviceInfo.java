/*
 * Supplies device and build details, such as brand, model, build id, OS release, screen size and
 * locale, and also fills a survey consumer with its dependencies. Its two constructors put
 * different kinds of values into the same Object fields. The AppComponent constructor wires a
 * graph of cached providers and factories, which inject later reads. The Context constructor
 * stores plain Build strings, lazies and computed values, which the getters read. Each reader
 * casts a field to the kind one constructor stores, so an instance supports only the half that
 * matches the constructor that built it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.List;

public final class DeviceInfo implements DeviceProperties, DeviceInjector {
    /**
     * Fields are typed Object so that each constructor can store its own kind of value. The
     * getters and inject cast them back to the types they expect.
     */
    public final Object owner;
    public final Object brand;
    public final Object manufacturer;
    public final Object androidId;
    public final Object deviceName;
    public final Object cpuAbi;
    public final Object hardware;
    public final Object model;
    public final Object buildId;
    public final Object platform;
    public final Object osRelease;
    public final Object screenInfo;
    public final Object localeTag;
    public final Object densityLevel;
    public final Object widthDp;
    public final Object heightDp;
    public final Object orientation;

    /**
     * Builds the provider graph; owner keeps the component and brand keeps the parent
     * SurveyManager, both of which inject reads back. The order of steps matters: androidId and
     * deviceName feed cpuAbi, cpuAbi and manufacturer feed hardware, widthDp feeds heightDp,
     * orientation and heightDp feed model, and buildId and platform feed osRelease. Each field
     * must therefore be assigned before the step that reads it.
     */
    public DeviceInfo(AppComponent component, SurveyManager parent) {
        this.owner = component;
        this.brand = parent;
        this.manufacturer = new CombinedProvider(component.countdown, component.settingsHolder, component.backgroundContext, 5);
        this.androidId = CachedProvider.of(new AndroidIdFactory(new PairedSource(1, new SwitchingProvider(1), component.eventTracker, false)));
        this.deviceName = CachedProvider.of(new DeviceNameFactory(new AggregateProvider(
                new MergedProvider(new LinkedProvider(component.appContextProvider, component.settingsHolder, 18), new ForwardingProvider(component.settingsHolder, 18), 5),
                new IndexedProvider(component.settingsHolder, 24), component.settingsHolder, component.eventTracker, component.stationProvider,
                new CompositeProvider(component.resourceProvider, component.eventTracker, component.filterProvider, component.orderProvider, component.backgroundContext, 1),
                component.localeProvider, new KeyedProvider(component.sessionStore, 28), component.backgroundContext)));
        // Local cached provider, used only as an input to cpuAbi's bundle and not stored in a
        // field.
        CachedProvider pairedSource = CachedProvider.of(new PairedSourceFactory(new PairedSource(0, component.settingsHolder, new LinkedProvider(component.featureFlags, component.userProvider, 23))));
        this.cpuAbi = CachedProvider.of(new CpuAbiFactory(new BundleProvider((CachedProvider) this.androidId, (CachedProvider) this.deviceName, pairedSource,
                new ForwardingProvider(component.appContextProvider, 13), component.eventTracker, component.settingsHolder, component.routeMapper, component.tripMapper)));
        CachedProvider wrapped = CachedProvider.of(new WrappedProviderFactory(new WrappedProvider(18, new LinkedProvider(component.appContextProvider, component.priceStore, 22))));
        CachedProvider cpuAbiProvider = (CachedProvider) this.cpuAbi;
        // Groups the cached cpuAbi provider with the wrapped provider and two component providers;
        // this group feeds hardwareSource and is not kept.
        GroupedProvider cpuAbiGroup = new GroupedProvider((ValueProvider) cpuAbiProvider, (DeferredProvider) wrapped, (ValueProvider) component.settingsHolder, (ValueProvider) component.featureFlags, 6);
        CachedProvider hardwareSource = CachedProvider.of(new HardwareSourceFactory(new AggregateProvider((CombinedProvider) this.manufacturer, component.driver, cpuAbiGroup,
                component.settingsHolder, component.userStore, component.clockProvider, component.inboxProvider, component.deepLinkProvider, component.backgroundContext)));
        this.hardware = CachedProvider.of(new HardwareFactory(new SourceBundle(hardwareSource, new ComponentPairProvider(component.userProvider, component.featureFlags, 21),
                component.seatMap, component.deepLinkProvider, component.backgroundContext)));
        CachedProvider widthSource = CachedProvider.of(new WidthFactory(new DualProvider(component.settingsHolder, (CachedProvider) this.deviceName)));
        // Width is a mapping over widthSource, which itself reads the deviceName provider, so
        // width depends on the device name wiring.
        this.widthDp = new MappedProvider(widthSource, 3);
        CachedProvider flagged = CachedProvider.of(new FlaggedFactory(new FlaggedProvider(15, component.settingsHolder, new ForwardingProvider(component.appContextProvider, 27), false)));
        MappedProvider heightSource = new MappedProvider(flagged, 2);
        // Height groups the widthDp mapping with the flagged height source; model later receives
        // this group through its SourceBundle.
        this.heightDp = new GroupedProvider((MappedProvider) this.widthDp, heightSource, component.deepLinkProvider, component.backgroundContext, 10);
        this.orientation = new MergedProvider((Object) new IndexedProvider(component.viewModelProvider, 22), (ValueProvider) component.featureFlags, 6);
        CachedProvider orientationSource = CachedProvider.of(new OrientationSourceFactory(new TripleBinding(new IndexedSource(component.viewModelProvider, 9),
                component.eventTracker, component.backgroundContext, 11)));
        ModelInputs modelInputs = new ModelInputs((MergedProvider) this.orientation, orientationSource, new ResourceBinding(component.resourceProvider, 4),
                new ForwardingProvider(component.viewModelProvider, 0), new KeyedProvider(component.settingsHolder, 29), component.settingsHolder, component.backgroundContext);
        this.model = CachedProvider.of(new ModelFactory(new SourceBundle((GroupedProvider) this.heightDp, modelInputs, component.eventTracker,
                component.deepLinkProvider, component.backgroundContext)));
        CachedProvider countdownSource = CachedProvider.of(new CountdownFactory(new CountdownBinding(26, component.countdown)));
        this.buildId = CachedProvider.of(new BuildIdFactory(new PairBinding(26, component.driver, countdownSource)));
        this.platform = CachedProvider.of(new PlatformFactory(new DualProvider(component.cacheProvider, component.settingsHolder)));
        // Built from the same two component providers as platform, but with its own DualProvider
        // instance and a different factory; it is used only as an input to osRelease.
        CachedProvider cacheSource = CachedProvider.of(new CacheFactory(new DualProvider(component.cacheProvider, component.settingsHolder)));
        this.osRelease = CachedProvider.of(new OsReleaseFactory(new ReleaseInputs(20, (CachedProvider) this.buildId, (CachedProvider) this.platform, cacheSource,
                component.seatMap, component.deepLinkProvider, component.backgroundContext)));
        this.screenInfo = CachedProvider.of(new ScreenInfoFactory(new SurveyManager(new ForwardingProvider(component.analyticsProvider, 28),
                new KeyedProvider(component.stateStore, 18), component.settingsHolder, component.backgroundContext, 4)));
        this.localeTag = CachedProvider.of(new ViewStateHolder(new LocaleInputs(component.countdown)));
        CachedProvider userData = CachedProvider.of(new UserDataFactory(new UserDataStore(component.gate, component.seatMap, component.eventTracker, component.driver)));
        this.densityLevel = CachedProvider.of(new DensityFactory(new BundleProvider(userData, new SettingsBinding(component.settingsProvider, 13), component.menu,
                component.welcome, component.dispatcherProvider, new KeyedProvider(component.supportProvider, 25), component.deepLinkProvider, component.backgroundContext)));
    }

    /**
     * The context must not be null, because getClass() on it throws NullPointerException before
     * any field is set.
     */
    public DeviceInfo(Context context) {
        context.getClass();
        String brand = Build.BRAND;
        // Build constants can be null, so each one is replaced by "": when Build.ID is null,
        // buildId becomes "". As a result, model, buildId and osRelease always hold a non-null
        // string.
        if (brand == null) {
            brand = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        String id = Build.ID;
        String release = Build.VERSION.RELEASE;
        // Throws NullPointerException if UserAgentParts.instance is null, before owner is
        // assigned.
        UserAgentParts.instance.getClass();
        UserAgentPartsSource osUserAgentPartsProvider = UserAgentDefaults.parts;
        String buildId = id == null ? "" : id;
        String osRelease = release != null ? release : "";
        this.owner = osUserAgentPartsProvider;
        // Every lazy field in this constructor uses this same PUBLICATION mode.
        LazyMode mode = LazyMode.PUBLICATION;
        this.brand = Lazies.lazy(mode, new ProfileLoader(11, model, context));
        // The loaders for manufacturer, androidId, deviceName and screenInfo receive this instance
        // before all of its fields are assigned.
        this.manufacturer = Lazies.lazy(mode, new DeviceInfoLoader(this, 0));
        this.androidId = Lazies.lazy(mode, new ContextLoader(1, context, this));
        this.deviceName = Lazies.lazy(mode, new ContextLoader(0, context, this));
        this.cpuAbi = Lazies.lazy(mode, StaticLoaders.cpuAbi);
        this.hardware = Lazies.lazy(mode, new BrandLoader(brand, 16));
        // model, buildId, platform and osRelease are stored as plain strings, so their getters
        // return them directly with no loading step.
        this.model = model;
        this.buildId = buildId;
        this.platform = "Android";
        this.osRelease = osRelease;
        this.screenInfo = Lazies.lazy(mode, new DeviceInfoLoader(this, 1));
        this.localeTag = Lazies.lazy(mode, StaticLoaders.localeTag);
        this.densityLevel = Lazies.lazy(mode, new ContextValueLoader(context, 1));
        StaticLoaders widthLoader = StaticLoaders.widthDp;
        // Width, height and orientation are wrapped in ComputedValue, not in a lazy, unlike the
        // other deferred fields.
        this.widthDp = new ComputedValue(widthLoader);
        ContextValueLoader heightLoader = new ContextValueLoader(context, 2);
        this.heightDp = new ComputedValue(heightLoader);
        ContextValueLoader orientationLoader = new ContextValueLoader(context, 0);
        this.orientation = new ComputedValue(orientationLoader);
    }

    /**
     * The getters cast to the kinds the Context constructor stores. On an instance built from an
     * AppComponent these casts throw ClassCastException.
     */
    @Override
    public Integer getDensityLevel() {
        return (Integer) ((LazyValue) this.densityLevel).getValue();
    }

    @Override
    public int getWidthDp() {
        // Unboxes the computed Number; if the loader yields null, intValue() throws
        // NullPointerException.
        return ((Number) ((ComputedValue) this.widthDp).getValue()).intValue();
    }

    @Override
    public String getHardware() {
        return (String) ((LazyValue) this.hardware).getValue();
    }

    @Override
    public List getAndroidId() {
        return (List) ((LazyValue) this.androidId).getValue();
    }

    @Override
    public String getScreenInfo() {
        return (String) ((LazyValue) this.screenInfo).getValue();
    }

    @Override
    public String getLocaleTag() {
        return (String) ((LazyValue) this.localeTag).getValue();
    }

    @Override
    public String getCpuAbi() {
        Object value = ((LazyValue) this.cpuAbi).getValue();
        // getClass() makes a null lazy result throw NullPointerException here, so this getter
        // never returns null, unlike getHardware, which passes null through.
        value.getClass();
        return (String) value;
    }

    @Override
    public String getDeviceName() {
        Object value = ((LazyValue) this.deviceName).getValue();
        // Same null rejection as getCpuAbi: the device name is never returned as null.
        value.getClass();
        return (String) value;
    }

    @Override
    public String getManufacturer() {
        return (String) ((LazyValue) this.manufacturer).getValue();
    }

    @Override
    public String getBuildId() {
        return (String) this.buildId;
    }

    @Override
    public String getPlatform() {
        return (String) this.platform;
    }

    @Override
    public Boolean getOrientation() {
        return (Boolean) ((ComputedValue) this.orientation).getValue();
    }

    @Override
    public String getModel() {
        return (String) this.model;
    }

    /**
     * target must be a DeviceInfoConsumer, or the cast throws ClassCastException. This method
     * reads owner as the AppComponent and brand as the SurveyManager, as the component constructor
     * stores them, so it works only on an instance built that way.
     */
    @Override
    public void inject(InjectionTarget target) {
        DeviceInfoConsumer popin = (DeviceInfoConsumer) target;
        SurveyManager self = (SurveyManager) this.brand;
        popin.components = self.buildComponents();
        AppComponent component = (AppComponent) this.owner;
        popin.exportService = (ExportService) component.exportProvider.get();
        // self.fourth is asked for the router through get() each time it is used; this method
        // calls it four times.
        popin.surveyRouter = (SurveyRouter) ((ValueProvider) self.fourth).get();
        popin.analytics = (Analytics) component.eventTracker.get();
        popin.contextHelper = new TaggedWrapper(13, component.createContextHelper());
        popin.contextBinding = new ContextBinding(6, new ContextHolder((Context) component.appContextProvider.get(), 1));
        popin.preferenceBinding = new PairBinding((Context) component.appContextProvider.get(), component.createPreferenceClient());
        popin.storageClient = component.createStorageClient();
        // ScreenFlow takes the delegate factories of the hardware, model and osRelease cached
        // providers, so it shares the factory instances built in the constructor instead of
        // creating new ones.
        ScreenFlow host = new ScreenFlow((HardwareFactory) ((CachedProvider) this.hardware).delegate,
                (ModelFactory) ((CachedProvider) this.model).delegate, (OsReleaseFactory) ((CachedProvider) this.osRelease).delegate,
                new StepGroup(5,
                        new StepSet((SurveyRouter) ((ValueProvider) self.fourth).get(), new StepWrapper(new IntWrapper(new IntOption(11))), new AlphaOption(21),
                                new TripleBinding(new NumberOption(13), new WrappedProvider(17,
                                        new WrappedProvider((SurveyRouter) ((ValueProvider) self.fourth).get())), new FlagOption(13), 12), new SizeOption(13),
                                new LevelOption(13), new TripleBinding(
                                (CustomTabsRouter) component.promoProvider.get(), new ConfigGateway(new ConfigRequest((ConfigApi) component.configSource.get(),
                                        component.createConfigClient()), (OrderSource) component.orderProvider.get()), (Analytics) component.eventTracker.get()))),
                new TripleBinding(new FlaggedProvider(16, new IntOption(26), new TaggedWrapper(24, new WrappedProvider(17,
                        new WrappedProvider((SurveyRouter) ((ValueProvider) self.fourth).get()))), false),
                        new RouterBinding((CustomTabsRouter) component.promoProvider.get(), new ModeOption(22)),
                        new IndexedStep(12, new RouterStep((CustomTabsRouter) component.promoProvider.get())), 8),
                new TripleBinding(new PairBinding(25, new CodeOption(3), new StepWrapper(new IntWrapper(new IntOption(11)))), new HintOption(19), new ValueOption(18), 9),
                new IndexedStep(8, new FlagStep(14)), new LevelOption(12));
        popin.screenFlow = host;
        // A new SurveyManager is created on each injection, separate from the parent kept in
        // brand.
        popin.surveyManager = new SurveyManager((NotificationSource) component.notificationStore.get(), new SharedHelper(13), (Analytics) component.eventTracker.get(), new IntWrapper(new IntOption(11)));
        popin.flagOption = new FlagOption(1);
        // These three assignments share the constructor's factories in the same way, taking the
        // delegates of the screenInfo, localeTag and densityLevel providers.
        popin.screenInfoFactory = (ScreenInfoFactory) ((CachedProvider) this.screenInfo).delegate;
        popin.viewStateHolder = (ViewStateHolder) ((CachedProvider) this.localeTag).delegate;
        popin.counterOption = new CounterOption(19);
        ((WelcomeSource) component.welcome.get()).getClass();
        popin.userDataStore = new UserDataStore(new IntOption(19), new CodeOption(26), new DispatchingHandler(2, component.createSessionManager()), component.createHelper());
        popin.densityFactory = (DensityFactory) ((CachedProvider) this.densityLevel).delegate;
    }

    @Override
    public String getOsRelease() {
        return (String) this.osRelease;
    }

    @Override
    public Integer getHeightDp() {
        return (Integer) ((ComputedValue) this.heightDp).getValue();
    }

    /**
     * Returns the profile that ProfileLoader builds from the model string and the context on first
     * use.
     */
    @Override
    public DeviceProfile getBrand() {
        return (DeviceProfile) ((LazyValue) this.brand).getValue();
    }
}
