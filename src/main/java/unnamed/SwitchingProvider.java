/*
 * Supplies dependencies, with the integer id fixed at construction choosing in get() which object
 * to build. Each call constructs a new object, and nothing is cached. Three ids assemble
 * type-adapter builders that map a label field to subtypes. The other ids build single helpers,
 * and unknown ids fall through to a default data source.
 */
package unnamed;

import android.os.Build;

import com.garsatia.core.util.security.RootCheckerNative;

import de.braberio.hybrid.ui.entity.PostMessage$AbTestMessage;
import de.braberio.hybrid.ui.entity.PostMessage$AdjustMessage;
import de.braberio.hybrid.ui.entity.PostMessage$BehaviourMessage;
import de.braberio.hybrid.ui.entity.PostMessage$EcommerceMessage;
import de.braberio.hybrid.ui.entity.PostMessage$FirebaseEventMessage;
import de.braberio.hybrid.ui.entity.PostMessage$PageViewMessage;
import de.braberio.network.entity.order.RemoteOrderSeatReservationProduct;
import de.braberio.network.entity.order.RemoteOrderTicketProduct;
import de.braberio.network.entity.search.detail.RemoteCarriers;
import de.braberio.storage.entity.order.LocalOrderSeatReservationProduct;
import de.braberio.storage.entity.order.LocalOrderTicketProduct;
import de.braberio.storage.entity.order.LocalOrderUnsupportedProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Provider implementation that can construct any type based on an integer switch key.
 */
@SuppressWarnings("unchecked")
public final class SwitchingProvider implements Provider {
  
  /**
   * Values 0 to 18 pick a specific case, and any other value, negatives included, reaches default.
   */
  public final int id;

  public SwitchingProvider(int id) {
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object get() {
    switch (id) {

    case 0: {
      List list = Collections.EMPTY_LIST;
      RuntimeTypeAdapterBuilder gd = null;
      if (!list.contains("event")) {
        ArrayList namesWithEvent = new ArrayList(list);
        namesWithEvent.add("event");
        ArrayList subtypesWithEvent = new ArrayList(list);
        // The label and subtype lists are filled in parallel, so index 0 of each pairs "event"
        // with the behaviour message class before the other labels are chained on.
        subtypesWithEvent.add(PostMessage$BehaviourMessage.class);
        // Each "name" label maps to its message subtype
        gd = new RuntimeTypeAdapterBuilder(HybridPostMessage.class, "name", namesWithEvent, subtypesWithEvent, null)
                .withSubtype(PostMessage$EcommerceMessage.class, "ecom")
                .withSubtype(PostMessage$PageViewMessage.class, "pageview")
                .withSubtype(PostMessage$AbTestMessage.class, "abtest")
                .withSubtype(PostMessage$AdjustMessage.class, "adjust")
                .withSubtype(PostMessage$FirebaseEventMessage.class, "firebase")
                .withDefaultValue(DefaultSubtypeFallback.INSTANCE);
      }
      else {
        ErrorReporter.fail("Labels must be unique.");
      }
      // gd is null if the failure branch ran and ErrorReporter.fail returned.
      return gd;
    }
    case 1:
      return new PoolWrapper(new TrackingEventFactory(3));
    case 2:
      return new ReportDataSource();
    case 3: {
      List list = Collections.EMPTY_LIST;
      RuntimeTypeAdapterBuilder gd = null;
      // Remote order products are told apart by their "type" field: TICKET and SEAT_RESERVATION
      // map to their classes, and RemoteOrderSubtypeFallback.INSTANCE is passed as the default
      // value.
      if (!list.contains("TICKET")) {
        ArrayList namesWithTicket = new ArrayList(list);
        namesWithTicket.add("TICKET");
        ArrayList subtypesWithTicket = new ArrayList(list);
        subtypesWithTicket.add(RemoteOrderTicketProduct.class);
        gd = new RuntimeTypeAdapterBuilder(RemoteOrderProduct.class, "type", namesWithTicket, subtypesWithTicket, null)
                
        .withSubtype(RemoteOrderSeatReservationProduct.class, "SEAT_RESERVATION")
                
        .withDefaultValue(RemoteOrderSubtypeFallback.INSTANCE);
      }
      else {
        ErrorReporter.fail("Labels must be unique.");
      }
      return gd;
    }
    case 4:
      // The flag is true only when SDK_INT is at least API level 26; it is read again on every get
      // call.
      return new NotificationChannelHelper(Build.VERSION.SDK_INT >= 26);
    case 5:
      return new ClockProvider();
    case 6:
      return new SessionStore();
    case 7: {
      List list = Collections.EMPTY_LIST;
      RuntimeTypeAdapterBuilder gd = null;
      // Local products add an UNSUPPORTED label and use a fresh LocalOrderUnsupportedProduct as
      // the default value, so each get call builds its own default.
      if (!list.contains("TICKET")) {
        ArrayList namesWithTicket = new ArrayList(list);
        namesWithTicket.add("TICKET");
        ArrayList subtypesWithTicket = new ArrayList(list);
        subtypesWithTicket.add(LocalOrderTicketProduct.class);
        gd = new RuntimeTypeAdapterBuilder(LocalOrderProduct.class, "type", namesWithTicket, subtypesWithTicket, null)
                
        .withSubtype(LocalOrderSeatReservationProduct.class, "SEAT_RESERVATION")
                
        .withSubtype(LocalOrderUnsupportedProduct.class, "UNSUPPORTED")
                
        .withDefaultValue(new LocalOrderUnsupportedProduct(null, 1));
      }
      else {
        ErrorReporter.fail("Labels must be unique.");
      }
      return gd;
    }
    case 8:
      return new UnsupportedDisplayState(RemoteCarriers.RemoteDisplay.UNSUPPORTED);
    case 9:
      return new ConfigLoader();
    case 10:
      return new TimerTask();
    // Ids 11 and 16 build the same kind of object, as do 13 and 17 and 14 and 15; changing one
    // case of a pair leaves the other unchanged.
    case 11:
      return new ThreadFactoryHolder(5);
    case 12:
      return new LocationTracker();
    case 13:
      return new ThreadFactoryHolder(6);
    case 14:
      return new ViewStateRegistry();
    case 15:
      return new ViewStateRegistry();
    case 16:
      return new ThreadFactoryHolder(5);
    case 17:
      return new ThreadFactoryHolder(6);
    case 18:
      return new RootCheckerNative();

    // Any id outside 0 to 18 returns a DefaultDataSource rather than failing.
    default:
      return new DefaultDataSource();
    }
  }

  /**
   * The second argument is discarded, so this behaves exactly like the one-argument constructor.
   */
  public SwitchingProvider(int id, Object ignored) {
    this.id = id;
  }
  
}
