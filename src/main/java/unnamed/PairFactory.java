/*
 * Supplies a key and a presenter for a numbered kind through PairSource. Each constructor fixes
 * kind and creates one CellKey and one Presenter, chosen by kind and by whatever arguments it is
 * given. getKey and getValueCodec switch on the same kind and cast the stored objects to the class
 * that kind expects. A constructor's pairing and the getters' table must therefore agree, or the
 * getters' casts throw ClassCastException.
 */
package unnamed;

import de.braberio.notification.ui.tracking.NotificationsParams;

import java.util.ArrayList;

public final class PairFactory implements PairSource {
   /**
    * The only discriminator the getters read; it is always set together with the matching key and
    * presenter.
    */
   public final int kind;
   public final CellKey key;
   public final Presenter presenter;

   /**
    * Covers kinds 2 through 8, 18, 19, 21 and 25 through 27 from a fixed table. Several kinds
    * reuse a class with a different int: kinds 2, 6 and 18 all get PairPartA, built with 15, 16
    * and 28.
    */
   public PairFactory(int kind) {
      this.kind = kind;
      switch (kind) {
         case 2:
            this.key = new PairPartA(15);
            this.presenter = new SharedHelper(15);
            break;
         case 3:
            this.key = new PairPartB(15);
            this.presenter = new TrackingEventFactory(15);
            break;
         case 4:
            this.key = new PairPartC(16);
            this.presenter = new PairPartD(16);
            break;
         case 5:
            this.key = new PairPartE(16);
            this.presenter = new Currency(16);
            break;
         case 6:
            this.key = new PairPartA(16);
            this.presenter = new SharedHelper(16);
            break;
         case 7:
            this.key = new PairPartD(17);
            this.presenter = new PairPartE(17);
            break;
         case 8:
            this.key = new PairPartC(19);
            this.presenter = new PairPartD(19);
            break;
         case 18:
            this.key = new PairPartA(28);
            this.presenter = new SharedHelper(28);
            break;
         case 19:
            this.key = new PairPartB(28);
            this.presenter = new TrackingEventFactory(28);
            break;
         case 21:
            this.key = new PairPartF(0);
            this.presenter = new PairPartG(0);
            break;
         case 25:
            this.key = new PairPartI(3);
            this.presenter = new SettingsDefaults(3);
            break;
         case 26:
            this.key = new PairPartH(4);
            this.presenter = new PairPartF(4);
            break;
         case 27:
            this.key = new PairPartG(4);
            this.presenter = new PairPartI(4);
            break;
         // Any unlisted kind gets TrackingEventFactory(12) with PairPartC(13), which is the
         // pairing the getters expect for kind 1.
         default:
            this.key = new TrackingEventFactory(12);
            this.presenter = new PairPartC(13);
      }

   }

   /**
    * The single-argument constructors below each fix their own kind, here 17, and pass their
    * argument into the presenter.
    */
   public PairFactory(TrackingSource source) {
      this.kind = 17;
      this.key = new Currency(28);
      this.presenter = new DispatchAdapter(25, source);
   }

   /**
    * Always kind 15, with the list handed to PairPartM.
    */
   public PairFactory(ArrayList items) {
      this.kind = 15;
      this.key = new PairPartC(28);
      this.presenter = new PairPartM(items);
   }

   /**
    * Always kind 22; screen and value go into PairPartN built with 5.
    */
   public PairFactory(AnalyticsScreen screen, String value) {
      this.kind = 22;
      this.key = new SettingsDefaults(2);
      this.presenter = new PairPartN(5, screen, value);
   }

   /**
    * Kind 24 gets PairPartF(3) with PairPartO built with 1. Any other kind gets PairPartH(3) with
    * PairPartO built with 0, which the getters expect for kind 23.
    */
   public PairFactory(int kind, RouteSource route, String value) {
      this.kind = kind;
      switch (kind) {
         case 24:
            this.key = new PairPartF(3);
            this.presenter = new PairPartO(1, route, value);
            break;
         default:
            this.key = new PairPartH(3);
            this.presenter = new PairPartO(0, route, value);
      }

   }

   /**
    * Always kind 20, wrapping config in a DispatchAdapter built with 26.
    */
   public PairFactory(ConfigSource config) {
      this.kind = 20;
      this.key = new PairPartH(0);
      this.presenter = new DispatchAdapter(26, config);
   }

   /**
    * Always kind 28, with the search source going into PairPartP.
    */
   public PairFactory(SearchSource search) {
      this.kind = 28;
      this.key = new PairPartJ(4);
      this.presenter = new PairPartP(10, search);
   }

   /**
    * Kind 16 gets PairPartD(28) with PairPartL built with 1. Any other kind gets
    * TrackingEventFactory(27) with PairPartL built with 0, which is the getters' entry for kind
    * 14.
    */
   public PairFactory(ArrayList items, SortOrder order, int kind) {
      this.kind = kind;
      switch (kind) {
         case 16:
            this.key = new PairPartD(28);
            this.presenter = new PairPartL(items, order, 1);
            break;
         default:
            this.key = new TrackingEventFactory(27);
            this.presenter = new PairPartL(items, order, 0);
      }

   }

   /**
    * Kind 10 pairs PairPartB with a DispatchAdapter. Any other kind pairs SharedHelper with a
    * DispatchingHandler, matching the getters' entry for kind 9.
    */
   public PairFactory(ActionSource action, int kind) {
      this.kind = kind;
      switch (kind) {
         case 10:
            this.key = new PairPartB(19);
            this.presenter = new DispatchAdapter(17, action);
            break;
         default:
            this.key = new SharedHelper(19);
            this.presenter = new DispatchingHandler(17, action);
      }

   }

   /**
    * Kind 12 gets Currency with PairPartK, and kind 29 gets PairPartH with FirebaseEventHolder.
    * Any other kind gets PairPartE with PlayCoreLogger, matching the getters' entry for kind 11.
    */
   public PairFactory(String value, int kind) {
      this.kind = kind;
      switch (kind) {
         case 12:
            this.key = new Currency(25);
            this.presenter = new PairPartK(value, 2);
            break;
         case 29:
            this.key = new PairPartH(5);
            this.presenter = new FirebaseEventHolder(value, 3);
            break;
         default:
            this.key = new PairPartE(25);
            this.presenter = new PlayCoreLogger(value, 5, false);
      }

   }

   /**
    * Always kind 13, passing all three arguments into an SvgDocument built with 18.
    */
   public PairFactory(String value, NotificationsParams params, Passengers passengers) {
      this.kind = 13;
      this.key = new PairPartB(25);
      this.presenter = new SvgDocument(value, params, passengers, 18);
   }

   /**
    * Always kind 0, wrapping the screen in a MultiDispatch built with 8.
    */
   public PairFactory(AnalyticsScreen screen) {
      this.kind = 0;
      this.key = new PairPartA(12);
      this.presenter = new MultiDispatch(8, screen);
   }

   /**
    * Returns the stored key after casting it to the class the constructors create for this kind.
    * For kind 2 the int constructor stored PairPartA(15), so that same instance comes back. Kinds
    * above 28, such as 29, fall to the PairPartH cast.
    */
   @Override
   public CellKey getKey() {
      CellKey result;
      switch (this.kind) {
         case 0:
            result = (PairPartA)this.key;
            break;
         case 1:
            result = (TrackingEventFactory)this.key;
            break;
         case 2:
            result = (PairPartA)this.key;
            break;
         case 3:
            result = (PairPartB)this.key;
            break;
         case 4:
            result = (PairPartC)this.key;
            break;
         case 5:
            result = (PairPartE)this.key;
            break;
         case 6:
            result = (PairPartA)this.key;
            break;
         case 7:
            result = (PairPartD)this.key;
            break;
         case 8:
            result = (PairPartC)this.key;
            break;
         case 9:
            result = (SharedHelper)this.key;
            break;
         case 10:
            result = (PairPartB)this.key;
            break;
         case 11:
            result = (PairPartE)this.key;
            break;
         case 12:
            result = (Currency)this.key;
            break;
         case 13:
            result = (PairPartB)this.key;
            break;
         case 14:
            result = (TrackingEventFactory)this.key;
            break;
         case 15:
            result = (PairPartC)this.key;
            break;
         case 16:
            result = (PairPartD)this.key;
            break;
         case 17:
            result = (Currency)this.key;
            break;
         case 18:
            result = (PairPartA)this.key;
            break;
         case 19:
            result = (PairPartB)this.key;
            break;
         case 20:
            result = (PairPartH)this.key;
            break;
         case 21:
            result = (PairPartF)this.key;
            break;
         case 22:
            result = (SettingsDefaults)this.key;
            break;
         case 23:
            result = (PairPartH)this.key;
            break;
         case 24:
            result = (PairPartF)this.key;
            break;
         case 25:
            result = (PairPartI)this.key;
            break;
         case 26:
            result = (PairPartH)this.key;
            break;
         case 27:
            result = (PairPartG)this.key;
            break;
         case 28:
            result = (PairPartJ)this.key;
            break;
         default:
            result = (PairPartH)this.key;
      }

      return result;
   }

   /**
    * Mirrors getKey for the presenter. Its default branch expects FirebaseEventHolder, which only
    * the String constructor creates, for kind 29.
    */
   @Override
   public Presenter getValueCodec() {
      Object result;
      switch (this.kind) {
         case 0:
            result = (MultiDispatch)this.presenter;
            break;
         case 1:
            result = (PairPartC)this.presenter;
            break;
         case 2:
            result = (SharedHelper)this.presenter;
            break;
         case 3:
            result = (TrackingEventFactory)this.presenter;
            break;
         case 4:
            result = (PairPartD)this.presenter;
            break;
         case 5:
            result = (Currency)this.presenter;
            break;
         case 6:
            result = (SharedHelper)this.presenter;
            break;
         case 7:
            result = (PairPartE)this.presenter;
            break;
         case 8:
            result = (PairPartD)this.presenter;
            break;
         case 9:
            result = (DispatchingHandler)this.presenter;
            break;
         case 10:
            result = (DispatchAdapter)this.presenter;
            break;
         case 11:
            result = (PlayCoreLogger)this.presenter;
            break;
         case 12:
            result = (PairPartK)this.presenter;
            break;
         case 13:
            result = (SvgDocument)this.presenter;
            break;
         case 14:
            result = (PairPartL)this.presenter;
            break;
         case 15:
            result = (PairPartM)this.presenter;
            break;
         case 16:
            result = (PairPartL)this.presenter;
            break;
         case 17:
            result = (DispatchAdapter)this.presenter;
            break;
         case 18:
            result = (SharedHelper)this.presenter;
            break;
         case 19:
            result = (TrackingEventFactory)this.presenter;
            break;
         case 20:
            result = (DispatchAdapter)this.presenter;
            break;
         case 21:
            result = (PairPartG)this.presenter;
            break;
         case 22:
            result = (PairPartN)this.presenter;
            break;
         case 23:
            result = (PairPartO)this.presenter;
            break;
         case 24:
            result = (PairPartO)this.presenter;
            break;
         case 25:
            result = (SettingsDefaults)this.presenter;
            break;
         case 26:
            result = (PairPartF)this.presenter;
            break;
         case 27:
            result = (PairPartI)this.presenter;
            break;
         case 28:
            result = (PairPartP)this.presenter;
            break;
         default:
            result = (FirebaseEventHolder)this.presenter;
      }

      return (Presenter)result;
   }
}
