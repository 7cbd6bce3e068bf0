/*
 * Pairs a value with a component key and a presenter, all chosen at construction, and serves them
 * through getKey and getPresenter. Each constructor sets kind and builds the key and presenter,
 * and most of these receive this binding while it is still being constructed. Both getters switch
 * on kind only to cast the stored objects back to the types the constructors create for that kind.
 * Every call returns the same instances.
 */
package unnamed;

public final class KeyedBinding implements KeyedComponent {
    /**
     * Records which constructor branch built this binding and selects the casts in both getters.
     * The two tables must agree, or a getter throws ClassCastException.
     */
    public final int kind;
    public final Object value;
    public final ComponentKey store;
    public final ComponentPresenter handler;

    /**
     * Covers kinds 10 to 16 and 27 with explicit branches; every other kind takes the default
     * branch. Kinds 10, 11, 15 and 16 reject a null string at getClass, while the others store
     * null as is.
     */
    public KeyedBinding(String widget, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                widget.getClass();
                value = widget;
                store = new EntryKey(1);
                handler = new ValueHolder(23, this);
                break;
            case 11:
                widget.getClass();
                value = widget;
                store = new GroupKey(1);
                handler = new OptionPresenter(23, this);
                break;
            case 12:
                value = widget;
                store = new SettingKey(1);
                handler = new MainPresenter(23, this);
                break;
            case 13:
                value = widget;
                store = new FieldKey(1);
                handler = new FilterPresenter(24, this);
                break;
            case 14:
                value = widget;
                store = new TagKey(1);
                handler = new ValueHolder(24, this);
                break;
            case 15:
                widget.getClass();
                value = widget;
                store = new EntryKey(13);
                handler = new EntryPresenter(8, this);
                break;
            case 16:
                widget.getClass();
                value = widget;
                store = new GroupKey(13);
                handler = new GroupPresenter(11, this);
                break;
            // Kind 27 has no case in the getters, whose default branches cast to QueryKey and
            // QueryPresenter, the types this branch creates.
            case 27:
                value = widget;
                store = new QueryKey(14);
                handler = new QueryPresenter(19, this);
                break;
            // Creates the key and presenter types that the getters expect for kind 0.
            default:
                value = widget;
                store = new MainKey(14);
                handler = new MainPresenter(3, this);
                break;
        }
    }

    /**
     * Fixed kind 18, a GroupKey with a FieldPresenter; the spec must be non-null.
     */
    public KeyedBinding(OutputSpec widget) {
        kind = 18;
        widget.getClass();
        value = widget;
        store = new GroupKey(18);
        handler = new FieldPresenter(14, this);
    }

    /**
     * Fixed kind 19, a SettingKey with an EntryPresenter; the spec must be non-null.
     */
    public KeyedBinding(ViewSpec widget) {
        kind = 19;
        widget.getClass();
        value = widget;
        store = new SettingKey(18);
        handler = new EntryPresenter(14, this);
    }

    /**
     * Fixed kind 20, a FieldKey with a GroupPresenter; the spec must be non-null.
     */
    public KeyedBinding(WidgetSpec widget) {
        kind = 20;
        widget.getClass();
        value = widget;
        store = new FieldKey(18);
        handler = new GroupPresenter(19, this);
    }

    /**
     * Fixed kind 21, a FieldKey with an EntryPresenter; the spec must be non-null.
     */
    public KeyedBinding(QuerySpec widget) {
        kind = 21;
        widget.getClass();
        value = widget;
        store = new FieldKey(25);
        handler = new EntryPresenter(19, this);
    }

    /**
     * Kind 26 builds a slot key and presenter and also requires a non-null callback. Any other
     * kind takes the default branch, whose ViewKey and ViewPresenter match the getters' kind 22.
     */
    public KeyedBinding(OwnerSpec widget, RequestInfo callback, int kind) {
        this.kind = kind;
        widget.getClass();
        switch (kind) {
            case 26:
                callback.getClass();
                value = widget;
                store = new SlotKey(13);
                handler = new SlotPresenter(2, callback, this);
                break;
            default:
                value = widget;
                store = new ViewKey(0);
                handler = new ViewPresenter(29, callback, this, false);
                break;
        }
    }

    /**
     * Fixed kind 17, an EntryKey with a LinkBinding as presenter; the spec must be non-null.
     */
    public KeyedBinding(InputSpec widget) {
        kind = 17;
        widget.getClass();
        value = widget;
        store = new EntryKey(18);
        handler = new LinkBinding(10, this);
    }

    /**
     * Kind 25 uses a HookBinding as key and a HookPresenter. Any other source takes the default
     * branch, a LinkBinding key with a FieldPresenter, matching the getters' kind 24.
     */
    public KeyedBinding(NodeSpec widget, int source) {
        kind = source;
        widget.getClass();
        switch (source) {
            case 25:
                value = widget;
                store = new HookBinding(2, this);
                handler = new HookPresenter(8, this);
                break;
            default:
                value = widget;
                store = new LinkBinding(23, this);
                handler = new FieldPresenter(28, this);
                break;
        }
    }

    /**
     * Every branch stores SettingKey.resolve(flag) as the value, so only the key and presenter
     * types depend on type; the setting argument is only null-checked. The default branch's
     * DetailKey and DetailPresenter match the getters' kind 2.
     */
    public KeyedBinding(int type, SettingKey setting, boolean flag) {
        kind = type;
        setting.getClass();
        switch (type) {
            case 3:
                this.value = SettingKey.resolve(flag);
                store = new OptionKey(17);
                handler = new OptionPresenter(7, this);
                break;
            case 6:
                this.value = SettingKey.resolve(flag);
                store = new FilterKey(29);
                handler = new MainPresenter(20, this);
                break;
            case 7:
                this.value = SettingKey.resolve(flag);
                store = new SortKey(29);
                handler = new FilterPresenter(22, this);
                break;
            case 8:
                this.value = SettingKey.resolve(flag);
                store = new RangeKey(29);
                handler = new DetailPresenter(19, this);
                break;
            case 9:
                this.value = SettingKey.resolve(flag);
                store = new ModeKey(0);
                handler = new MainPresenter(21, this);
                break;
            default:
                this.value = SettingKey.resolve(flag);
                store = new DetailKey(17);
                handler = new DetailPresenter(7, this);
                break;
        }
    }

    /**
     * Kind 4 stores SEARCH_INTERACTIONS and null-checks setting. Every other kind stores
     * EXPLORATION_MAP without that check. The default branch's ExtraKey and ValueHolder match the
     * getters' kind 1.
     */
    public KeyedBinding(SettingKey setting, int type) {
        kind = type;
        switch (type) {
            case 4:
                setting.getClass();
                this.value = FeatureArea.SEARCH_INTERACTIONS;
                store = new FilterKey(18);
                handler = new FilterPresenter(8, this);
                break;
            case 5:
                this.value = FeatureArea.EXPLORATION_MAP;
                store = new MainKey(29);
                handler = new OptionPresenter(21, this);
                break;
            default:
                this.value = FeatureArea.EXPLORATION_MAP;
                store = new ExtraKey(17);
                handler = new ValueHolder(8, this);
                break;
        }
    }

    /**
     * No-argument form for kind 23: a QueryKey with a HookBinding as presenter.
     */
    public KeyedBinding() {
        kind = 23;
        value = FeatureArea.SEARCH_INTERACTIONS;
        store = new QueryKey(2);
        handler = new HookBinding(1, this);
    }

    /**
     * Each cast follows the constructor table; kind 17, for example, yields the EntryKey built by
     * the InputSpec constructor.
     */
    @Override
    public final ComponentKey getKey() {
        switch (this.kind) {
            case 0:
                return (MainKey) this.store;
            case 1:
                return (ExtraKey) this.store;
            case 2:
                return (DetailKey) this.store;
            case 3:
                return (OptionKey) this.store;
            case 4:
                return (FilterKey) this.store;
            case 5:
                return (MainKey) this.store;
            case 6:
                return (FilterKey) this.store;
            case 7:
                return (SortKey) this.store;
            case 8:
                return (RangeKey) this.store;
            case 9:
                return (ModeKey) this.store;
            case 10:
                return (EntryKey) this.store;
            case 11:
                return (GroupKey) this.store;
            case 12:
                return (SettingKey) this.store;
            case 13:
                return (FieldKey) this.store;
            case 14:
                return (TagKey) this.store;
            case 15:
                return (EntryKey) this.store;
            case 16:
                return (GroupKey) this.store;
            case 17:
                return (EntryKey) this.store;
            case 18:
                return (GroupKey) this.store;
            case 19:
                return (SettingKey) this.store;
            case 20:
                return (FieldKey) this.store;
            case 21:
                return (FieldKey) this.store;
            case 22:
                return (ViewKey) this.store;
            case 23:
                return (QueryKey) this.store;
            case 24:
                return (LinkBinding) this.store;
            case 25:
                return (HookBinding) this.store;
            case 26:
                return (SlotKey) this.store;
            default:
                return (QueryKey) this.store;
        }
    }

    /**
     * Kinds 17 and 23 return a LinkBinding and a HookBinding as presenters. The same two types
     * serve as keys for kinds 24 and 25.
     */
    @Override
    public final ComponentPresenter getPresenter() {
        switch (this.kind) {
            case 0:
                return (MainPresenter) this.handler;
            case 1:
                return (ValueHolder) this.handler;
            case 2:
                return (DetailPresenter) this.handler;
            case 3:
                return (OptionPresenter) this.handler;
            case 4:
                return (FilterPresenter) this.handler;
            case 5:
                return (OptionPresenter) this.handler;
            case 6:
                return (MainPresenter) this.handler;
            case 7:
                return (FilterPresenter) this.handler;
            case 8:
                return (DetailPresenter) this.handler;
            case 9:
                return (MainPresenter) this.handler;
            case 10:
                return (ValueHolder) this.handler;
            case 11:
                return (OptionPresenter) this.handler;
            case 12:
                return (MainPresenter) this.handler;
            case 13:
                return (FilterPresenter) this.handler;
            case 14:
                return (ValueHolder) this.handler;
            case 15:
                return (EntryPresenter) this.handler;
            case 16:
                return (GroupPresenter) this.handler;
            case 17:
                return (LinkBinding) this.handler;
            case 18:
                return (FieldPresenter) this.handler;
            case 19:
                return (EntryPresenter) this.handler;
            case 20:
                return (GroupPresenter) this.handler;
            case 21:
                return (EntryPresenter) this.handler;
            case 22:
                return (ViewPresenter) this.handler;
            case 23:
                return (HookBinding) this.handler;
            case 24:
                return (FieldPresenter) this.handler;
            case 25:
                return (HookPresenter) this.handler;
            case 26:
                return (SlotPresenter) this.handler;
            default:
                return (QueryPresenter) this.handler;
        }
    }
}
