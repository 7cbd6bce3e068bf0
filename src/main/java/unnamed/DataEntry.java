/*
 * Pairs a cell key with a presenter and picks both part types from an integer kind. Some
 * constructors fix the kind. Others take it as an argument and choose the pair with a switch.
 * getKey and getValue switch on the same kind and cast the stored part to the type that kind
 * expects. So a kind and its parts must agree, or the cast throws ClassCastException. Each
 * constructor sets all three final fields exactly once.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Map;

public final class DataEntry implements PresenterEntry {
    /**
     * Selects the branch in getKey and getValue. The constructors set values from 0 to 29, and 29
     * (String-Map constructor) reaches the getters' default branches.
     */
    public final int kind;
    public final Presenter value;
    /**
     * Held as the interface type; getKey narrows it with a cast chosen by kind.
     */
    public final CellKey key;

    /**
     * Builds the pair from kind alone. Kinds 5, 8, 9, 10, 11, 12, 18, 19 and 23 have their own
     * branches. Any other kind gets the BasicEntryPart and IndexedEntryPart pair that the getters
     * accept for kind 1.
     */
    public DataEntry(final int kind) {
        this.kind = kind;
        switch (kind) {
            // Although it is listed first, this branch runs only when no case label below matches.
            default: {
                this.key = new BasicEntryPart(13);
                this.value = new IndexedEntryPart(13);
                break;
            }
            case 5: {
                this.key = new NumberedEntryPart(20);
                this.value = new SharedHelper2(20);
                break;
            }
            case 8: {
                this.key = new DefaultTransform(21);
                this.value = new NumberedEntryPart(22);
                break;
            }
            case 9: {
                this.key = new IndexedCellKey(25);
                this.value = new Clock(25);
                break;
            }
            case 10: {
                this.key = new TextCellKey(25);
                this.value = new BasicEntryPart(25);
                break;
            }
            case 11: {
                this.key = new IndexedEntryPart(25);
                this.value = new DefaultTransform(25);
                break;
            }
            case 23: {
                this.key = new FlagCellKey(4);
                this.value = new Currency(4);
                break;
            }
            case 12: {
                this.key = new NumberedEntryPart(26);
                this.value = new SharedHelper2(26);
                break;
            }
            case 18: {
                this.key = new IndexedEntryPart(29);
                this.value = new DefaultTransform(29);
                break;
            }
            case 19: {
                this.key = new SourceCellKey(0);
                this.value = new SharedHelper(0);
                break;
            }
        }
    }

    /**
     * Returns the one stored key. Each cast checks the key's runtime type against the kind and
     * throws ClassCastException on a mismatch. For kind 25, the range constructor stores a
     * RangeCellKey, which is the type cast here.
     */
    @Override
    public final CellKey getKey() {
        int kind = this.kind;
        final CellKey key = this.key;
        switch (kind) {
            default: {
                // Reached for kind 29, whose String-Map constructor stores a FirebaseEventHolder
                // key.
                return (FirebaseEventHolder)key;
            }
            case 28: {
                return (FlagCellKey)key;
            }
            case 27: {
                return (LabeledCellKey)key;
            }
            case 26: {
                return (SourceCellKey)key;
            }
            case 25: {
                return (RangeCellKey)key;
            }
            case 24: {
                return (SourceCellKey)key;
            }
            case 23: {
                return (FlagCellKey)key;
            }
            case 22: {
                return (ModelCellKey)key;
            }
            case 21: {
                return (TrackingEventFactory)key;
            }
            case 20: {
                return (ModelCellKey)key;
            }
            case 19: {
                return (SourceCellKey)key;
            }
            case 18: {
                return (IndexedEntryPart)key;
            }
            case 17: {
                return (Clock)key;
            }
            case 16: {
                return (NumberedEntryPart)key;
            }
            case 15: {
                return (DefaultTransform)key;
            }
            case 14: {
                return (NumberedEntryPart)key;
            }
            case 13: {
                return (DefaultTransform)key;
            }
            case 12: {
                return (NumberedEntryPart)key;
            }
            case 11: {
                return (IndexedEntryPart)key;
            }
            case 10: {
                return (TextCellKey)key;
            }
            case 9: {
                return (IndexedCellKey)key;
            }
            case 8: {
                return (DefaultTransform)key;
            }
            case 7: {
                return (TextCellKey)key;
            }
            case 6: {
                return (TextCellKey)key;
            }
            case 5: {
                return (NumberedEntryPart)key;
            }
            case 4: {
                return (Clock)key;
            }
            case 3: {
                return (TextCellKey)key;
            }
            case 2: {
                return (AmountCellKey)key;
            }
            case 1: {
                return (BasicEntryPart)key;
            }
            case 0: {
                return (SharedHelper2)key;
            }
        }
    }

    /**
     * Mirrors getKey for the presenter. Each kind's cast matches the presenter its constructor
     * builds, for example SharedHelper2 for kind 5 from the int constructor, or PlayCoreLogger for
     * kinds 14 and 20 from the String-int constructor.
     */
    @Override
    public final Presenter getValue() {
        int kind = this.kind;
        final Presenter value = this.value;
        switch (kind) {
            default: {
                // Reached for kind 29, whose MapPresenter the String-Map constructor builds around
                // the map.
                return (MapPresenter)value;
            }
            case 28: {
                return (FlagPresenter)value;
            }
            case 27: {
                return (DispatchingHandler)value;
            }
            case 26: {
                return (ValuePresenter)value;
            }
            case 25: {
                return (RangePresenter)value;
            }
            case 24: {
                return (ProviderPresenter)value;
            }
            case 23: {
                return (Currency)value;
            }
            case 22: {
                return (ContextPresenter)value;
            }
            case 21: {
                return (FirebaseEventHolder)value;
            }
            case 20: {
                return (PlayCoreLogger)value;
            }
            case 19: {
                return (SharedHelper)value;
            }
            case 18: {
                return (DefaultTransform)value;
            }
            case 17: {
                return (ContextPresenter)value;
            }
            case 16: {
                return (ModelPresenter)value;
            }
            case 15: {
                return (TaggedWrapper2)value;
            }
            case 14: {
                return (PlayCoreLogger)value;
            }
            case 13: {
                return (PassengerPresenter)value;
            }
            case 12: {
                return (SharedHelper2)value;
            }
            case 11: {
                return (DefaultTransform)value;
            }
            case 10: {
                return (BasicEntryPart)value;
            }
            case 9: {
                return (Clock)value;
            }
            case 8: {
                return (NumberedEntryPart)value;
            }
            case 7: {
                return (ModelPresenter)value;
            }
            case 6: {
                return (TextPresenter)value;
            }
            case 5: {
                return (SharedHelper2)value;
            }
            case 4: {
                return (TextPresenter)value;
            }
            case 3: {
                return (PairPresenter)value;
            }
            case 2: {
                return (AmountPresenter)value;
            }
            case 1: {
                return (IndexedEntryPart)value;
            }
            case 0: {
                return (DetailPresenter)value;
            }
        }
    }

    /**
     * Fixes kind 29; the name goes to the key and the map to the presenter, with no null check
     * here.
     */
    public DataEntry(final String name, final Map map) {
        this.kind = 29;
        this.key = new FirebaseEventHolder(name, 2);
        this.value = new MapPresenter(10, map);
    }

    public DataEntry(final EntryContext context) {
        this.kind = 17;
        // Calling getClass() on null throws NullPointerException, so a null context fails before
        // any part is built. The later constructors use the same check on their arguments.
        context.getClass();
        this.key = new Clock(28);
        this.value = new ContextPresenter(19, context);
    }

    public DataEntry(final ValueSource source) {
        this.kind = 26;
        source.getClass();
        this.key = new SourceCellKey(7);
        this.value = new ValuePresenter(26, source);
    }

    /**
     * The model goes to a ContextPresenter for kind 22 and to a ModelPresenter otherwise. The
     * default branch matches what the getters expect for kind 7, so callers pass 7 or 22.
     */
    public DataEntry(final EntryModel model, final int kind) {
        this.kind = kind;
        model.getClass();
        switch (kind) {
            default: {
                this.key = new TextCellKey(21);
                this.value = new ModelPresenter(14, model);
                break;
            }
            case 22: {
                this.key = new ModelCellKey(4);
                this.value = new ContextPresenter(25, model);
                break;
            }
        }
    }

    /**
     * Kind 3; both strings reach the PairPresenter in the same order.
     */
    public DataEntry(final String first, final String second) {
        this.kind = 3;
        this.key = new TextCellKey(16);
        this.value = new PairPresenter(first, second, 0);
    }

    /**
     * Kind 28; the flag is carried by the FlagPresenter, not by the key.
     */
    public DataEntry(final boolean enabled) {
        this.kind = 28;
        this.key = new FlagCellKey(12);
        this.value = new FlagPresenter(2, enabled);
    }

    /**
     * Kind 24 shares the SourceCellKey type with kinds 19 and 26 but pairs it with a
     * ProviderPresenter.
     */
    public DataEntry(final EntryProvider provider) {
        this.kind = 24;
        provider.getClass();
        this.key = new SourceCellKey(4);
        this.value = new ProviderPresenter(27, provider);
    }

    /**
     * Kind 16 wraps the field in a ModelPresenter with a NumberedEntryPart key. Any other kind
     * gets the DefaultTransform and TaggedWrapper2 pair that the getters expect for kind 15.
     */
    public DataEntry(final DateField softwareDevice, final int kind) {
        this.kind = kind;
        softwareDevice.getClass();
        switch (kind) {
            default: {
                this.key = new DefaultTransform(27);
                this.value = new TaggedWrapper2(19, softwareDevice);
                break;
            }
            case 16: {
                this.key = new NumberedEntryPart(28);
                this.value = new ModelPresenter(20, softwareDevice);
                break;
            }
        }
    }

    /**
     * The default branch builds the Clock and TextPresenter pair the getters expect for kind 4.
     * Kind 6 instead uses a TextCellKey and passes 1 rather than 0 to TextPresenter. Kinds 14, 20
     * and 21 wrap the text in other presenters.
     */
    public DataEntry(final String text, final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.key = new Clock(19);
                this.value = new TextPresenter(text, 0);
                break;
            }
            case 21: {
                this.key = new TrackingEventFactory(2);
                this.value = new FirebaseEventHolder(text, 1);
                break;
            }
            case 20: {
                this.key = new ModelCellKey(2);
                this.value = new PlayCoreLogger(text, 3, false);
                break;
            }
            case 14: {
                this.key = new NumberedEntryPart(27);
                this.value = new PlayCoreLogger(text, 1, false);
                break;
            }
            case 6: {
                this.key = new TextCellKey(20);
                this.value = new TextPresenter(text, 1);
                break;
            }
        }
    }

    /**
     * Kind 27; only the formatter is null-checked. It goes with the label into the key, while the
     * listener goes into the DispatchingHandler.
     */
    public DataEntry(final String label, final EntryListener listener, final EntryFormatter formatter) {
        this.kind = 27;
        formatter.getClass();
        this.key = new LabeledCellKey(17, label, formatter);
        this.value = new DispatchingHandler(7, listener);
    }

    /**
     * Kind 0; only first is null-checked, and all three strings go to the DetailPresenter.
     */
    public DataEntry(final String first, final String second, final String third) {
        this.kind = 0;
        first.getClass();
        this.key = new SharedHelper2(13);
        this.value = new DetailPresenter(first, 0, second, third);
    }

    /**
     * Kind 13; passengers is null-checked and reaches the PassengerPresenter before the two
     * strings and the flag.
     */
    public DataEntry(final String first, final String second, final boolean flag, final Passengers passengers) {
        this.kind = 13;
        passengers.getClass();
        this.key = new DefaultTransform(26);
        this.value = new PassengerPresenter(0, passengers, first, second, flag);
    }

    /**
     * Kind 2; the flag and formatter go to the key, while the label, amount and detail go to the
     * presenter.
     */
    public DataEntry(final String label, final BigDecimal bigDecimal, final boolean flag, final String detail, final EntryFormatter formatter) {
        this.kind = 2;
        formatter.getClass();
        this.key = new AmountCellKey(flag, formatter);
        this.value = new AmountPresenter(label, bigDecimal, detail, 6);
    }

    /**
     * Kind 25; both criteria are null-checked. The two BigDecimal arguments reach RangePresenter
     * in reverse of their parameter order, bigDecimal2 first.
     */
    public DataEntry(final int first, final int second, final long firstLong, final long secondLong, final SearchCriteria searchCriteria, final SearchCriteria searchCriteria2, final String firstText, final String secondText, final BigDecimal bigDecimal, final BigDecimal bigDecimal2) {
        this.kind = 25;
        searchCriteria.getClass();
        searchCriteria2.getClass();
        this.key = new RangeCellKey(5);
        this.value = new RangePresenter(first, second, firstLong, secondLong, searchCriteria, searchCriteria2, firstText, secondText, bigDecimal2, bigDecimal);
    }
}
