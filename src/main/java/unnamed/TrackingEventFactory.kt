/*
 * Supplies tracking helpers whose behaviour depends on the integer kind: eventName and
 * buildContexts switch on it to pick an analytics name or a single-entry context map for a shown
 * event. Many interface methods do nothing or return fixed values, and the MetricBuilder setters
 * return a new kind-21 instance instead of changing this one. The companion holds stateless
 * utilities: lock retry, table interpolation, date formatting and bit.ly extraction.
 */
package unnamed

import android.util.Patterns
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.util.Arrays
import java.util.Collections
import kotlinx.coroutines.delay
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

public open class TrackingEventFactory(@JvmField public val kind: Int): CellKey, RequestFactory, Presenter, StateProvider, MetricBuilder, ValueMapper, ErrorListener, TaskObserver {

    /**
     * Ignores config and store and always uses kind 10, which no branch lists, so eventName and
     * buildContexts take their default branches.
     */
    public constructor(config: TrackingConfig, store: TrackingStore) : this(10)

    override fun createRequest(request: RequestSpec): CreatedRequest {
      val convertedRequest = SimpleRequest(request.id, request.name, request.type, request.payload, request.options)
      return convertedRequest
    }

    open fun defaultScale(f: Float): Float {
      return 1.0f
    }

    override fun onScale(d: Double) {
    }

    override fun onError(msg: String, err: Throwable?, map: LinkedHashMap<String, List<Throwable>>, list: HashSet<String?>){
    }

    override fun onStart(callback: ObservedTask) {
    }

    override fun onComplete(callback: ObservedTask) {
    }

    /**
     * A null argument, or any argument that is not a TypedValue, makes the cast throw.
     */
    public override fun cast(typedValue: Any?): Any { return typedValue as TypedValue }

    /**
     * The argument is dropped; the result is a fresh factory of kind 21, which falls into the
     * default branches below.
     */
    public override fun withValue(formatterParams: Double): MetricBuilder {
      return TrackingEventFactory(21)
    }

    public override fun build(): Metric {
      return EmptyMetric()
    }

    override fun reset() {
    }

    public override fun getState(): ProviderState {
      val sentEvent = BasicProviderState(null, null)
      return sentEvent
    }

    public override fun withCount(count: Int): MetricBuilder {
      return TrackingEventFactory(21)
    }

    public override fun withTags(tags: Set<*>): MetricBuilder {
      return TrackingEventFactory(21)
    }

    public override fun withEnabled(enabled: Boolean): MetricBuilder {
      return TrackingEventFactory(21)
    }

    public override fun eventName(event: Event): String? {
        // Only kind 2 also names DialogEvent. Every kind returns null for events that are not
        // ShowEvent. Kinds other than 2, 12, 14 and 27, such as 10 and 21, share the default name.
        when (kind) {
            2 -> {
                if (event is ShowEvent || event is DialogEvent) {
                    return "android_euro_currency_hybrid_target"
                } else {
                    return null
                }
            }
            12 -> {
                if (event is ShowEvent) {
                    return "import_ticket_button_click_event"
                } else {
                    return null
                }
            }
            14 -> {
                if (event is ShowEvent) {
                    return "location-permission"
                } else {
                    return null
                }
            }
            27 -> {
                if (event is ShowEvent) {
                    return "addToCartEvent"
                } else {
                    return null
                }
            }
            else -> {
                if (event is ShowEvent) {
                    return "Qr Code Ticket Screen Opened"
                } else {
                    return null
                }
            }
        }
    }

    public override fun buildContexts(event: Event): Map<String, SnowplowEvent>? {
        // Kind 15 gives the login-register context and any other kind gives the user-account one.
        // Each map has the single key snowplow_event, and an event that is not a ShowEvent throws
        // IllegalStateException through error().
        when (kind) {
            15 -> {
                if (event is ShowEvent) {
                    val snowEvent = SnowplowEvent("Account", "account.login-register.shown")
                    snowEvent.label = "login button shown"
                    return Collections.singletonMap("snowplow_event", snowEvent)
                } else {
                    error("Event not supported for $event")
                }
            }
            else -> {
                if (event is ShowEvent) {
                    val snowEvent = SnowplowEvent("Account", "account.user-account.shown")
                    snowEvent.label = "profile access shown"
                    return Collections.singletonMap("snowplow_event", snowEvent)
                } else {
                    error("Event not supported for $event")
                }
            }
        }
    }
    
    public companion object {
    
          /**
           * Takes an exclusive lock over the whole file and retries only on the deadlock
           * IOException, rethrowing any other one at once. The waits run 10, 20, … up to 40960 ms,
           * which is 13 waits and about 81.9 s in total. A final attempt then lets its exception
           * propagate.
           */
          @JvmStatic
          public suspend fun lockFileWithRetry(fos: FileOutputStream): FileLock {
            var waitTime = 10L
            val maxWaitTime = 60000L
            while (waitTime <= maxWaitTime) {
              try {
                return fos.channel.lock(0, Long.MAX_VALUE, false)
              } catch (e: IOException) {
                if (e.message?.contains("Resource deadlock would occur") == true) {
                  delay(waitTime)
                  waitTime *= 2
                } else {
                  throw e
                }
              }
            }
            return fos.channel.lock(0, Long.MAX_VALUE, false)
          }

        /**
         * Looks up |x| in the ascending xIndex table, with yIndex values at the same positions,
         * and reapplies the sign of x. Example with xIndex [1,2] and yIndex [10,30]: x = -1.5
         * gives insertion point 1, t = 0.5 and result -20; x = 0.5 interpolates from the origin
         * and gives 5; x = 4 extrapolates through the origin and gives 30/2*4 = 60.
         */
        @JvmStatic
        public fun interpolate(x: Float, xIndex: FloatArray, yIndex: FloatArray): Float {
            val absX = Math.abs(x)
            val signX = Math.signum(x)
            val idx = Arrays.binarySearch(xIndex, absX)
            if (idx >= 0) {
                return yIndex[idx] * signX
            } else {
                val i = -idx - 1
                if (i - 1 >= xIndex.size - 1) {
                    val lastX = xIndex[xIndex.size - 1]
                    val lastY = yIndex[xIndex.size - 1]
                    // If the last x is zero, the slope would divide by zero, so the result falls
                    // back to 0.
                    return if (lastX == 0f) 0f
                    else (lastY / lastX) * x
                } else {
                    var x2 = 0f
                    var y2 = 0f
                    var y1 = 0f
                    val x1 = if (i - 1 == -1) {
                        x2 = xIndex[0]
                        y2 = yIndex[0]
                        0f
                    } else {
                        y1 = yIndex[i - 1]
                        xIndex[i - 1].also { x2 = xIndex[i]; y2 = yIndex[i] }
                    }
    
                    // Equal neighbouring x values give t = 0, which avoids a division by zero and
                    // returns y1.
                    val t = if (x2 == x1) 0f else (absX - x1) / (x2 - x1)
                    return signX * (y1 + Math.max(0f, Math.min(1f, t)) * (y2 - y1))
                }
            }
        }
    
          /**
           * Binds the converted value's zoneId() to the shared formatter through withZone before
           * formatting its dateTime(), so the text follows that value's zone.
           */
          @JvmStatic
          public fun formatTicketDate(attrs: TicketDateAttributes): String {
            val appDefaultFormatter = myTicketsDateFormatter
            val utcDateTime = toTicketDateTime(attrs)
    
            val utcOffset = utcDateTime.zoneId()
            val zone = utcDateTime.dateTime()
    
            val formatter = appDefaultFormatter.withZone(utcOffset)
    
            return formatter.format(zone)
          }
    
          /**
           * Returns every WEB_URL match in the HTML that contains bit.ly/, in order and with
           * duplicates kept; null input gives an empty list.
           */
          @JvmStatic
          public fun extractBitlyUrls(html: String?): List<String> {
            if (html == null) return emptyList()
    
            val urls = mutableListOf<String>()
            val matcher = Patterns.WEB_URL.matcher(html)
    
            while (matcher.find()) {
              val url = matcher.group()
              if (url.contains("bit.ly/")) {
                val parsedHost = url.toHttpUrlOrNull()?.host?.removePrefix("www.")
                urls.add(
                  if (parsedHost.equals("bit.ly", ignoreCase = true)) url else "https://$url"
                )
              }
            }
    
            return urls
          }
    }
}
