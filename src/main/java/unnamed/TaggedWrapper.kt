/*
 * Bundles many unrelated small behaviours in one class: an integer kind tag plus an untyped
 * payload. Each method casts the payload to the one type it needs, and the constructors pair each
 * payload type with its tag. Callers must only invoke methods that match how the instance was
 * built, because a mismatched call fails with ClassCastException at the cast. The work covers
 * forwarding binder flags, logging profile-install results, building analytics events, relaying
 * WebView messages, fetching consent data, parsing settings JSON and scrolling a RecyclerView. It
 * also runs one NTP round trip, whose parsing and sanity checks live in the companion object.
 */
package unnamed

import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.errors.UsercentricsException
import de.braberio.orders.ui.entity.TicketScreenSeatMapParams
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is only read by createSnowplowEvent, where 7 and 8 choose a branch and every other value
 * falls through to the station-details event; payload is a var, but no method here reassigns it.
 */
class TaggedWrapper(val kind: Int, var payload: Any) :
    ScrollListener,
    CellKey,
    Navigator,
    Presenter,
    Resolver,
    Callback,
    Handler2,
    WebMessageCallbackBoundaryInterface,
    Lifecycle {
    /**
     * Sends one int flag (1 for true, 0 for false) as transaction code 1 on the RemoteStub
     * payload. A RemoteException is handed to ErrorReporter and swallowed, so callers cannot tell
     * whether the call arrived. A payload of another type still throws ClassCastException, because
     * only RemoteException is caught.
     */
    fun setCode1Enabled(enabled: Boolean) {
        val proxy: RemoteProxy
        try {
            proxy = payload as RemoteStub
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 1)
            return
        } catch (e: RemoteException) {
            ErrorReporter.report(e)
            return
        }

    }

    /**
     * Builds a new kind-23 wrapper around a shallow copy of the map, so later puts on either side
     * stay separate while the entry objects are shared. Holding this instance's lock keeps
     * putEntry from changing the map mid-copy, but the copy gets its own independent lock.
     */
    @Synchronized
    fun copy(): TaggedWrapper {
        return TaggedWrapper(23, HashMap(payload as HashMap<Any, Any>))
    }

    /**
     * Maps the result code to its constant name for logging, with 9 and any unknown code logged as
     * an empty string, then always records the code on the ProfileInstallReceiver payload.
     */
    override fun onInstallResult(resultCode: Int, extras: Any?) {
        val s: String
        when (resultCode) {
            1 -> s = "RESULT_INSTALL_SUCCESS"
            2 -> s = "RESULT_ALREADY_INSTALLED"
            3 -> s = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> s = "RESULT_NOT_WRITABLE"
            5 -> s =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> s =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> s = "RESULT_IO_EXCEPTION"
            8 -> s = "RESULT_PARSE_EXCEPTION"
            10 -> s =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> s =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> s = ""
        }
        // Failures (profile not found, I/O and parse errors) carry a Throwable
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        )
            // For these three codes extras must be a Throwable or null, otherwise the cast throws
            // before the result code is stored.
            Log.e("ProfileInstaller", s, extras as Throwable?)
        else
            Log.d("ProfileInstaller", s)
        (payload as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Like putEntry and removeListener, this locks on the wrapper itself, so all access to the
     * shared collection must go through these methods to stay serialized; a missing key yields
     * null.
     */
    @Synchronized
    fun getEntry(key: String): Entry? {
        return (payload as HashMap<String,Entry>)[key]
    }

    @Synchronized
    fun putEntry(key: String, entry: Entry) {
        (payload as HashMap<String, Entry>)[key]= entry
    }

    /**
     * Needs the LinkedHashSet that the (kind, marker) constructor creates for any kind other than
     * 23; removing an absent listener does nothing.
     */
    @Synchronized
    fun removeListener(listener: Listener) {
        (payload as LinkedHashSet<Listener>).remove(listener)
    }

    /**
     * A ShowEvent always yields "push-notifications" without touching the payload. Short-circuit
     * evaluation means the ScreenState cast below runs only for a DialogEvent. Any other event, or
     * a dialog not in the SHOWN state, gives null.
     */
    override fun getNotificationType(event: Event): String? {
        if (event is ShowEvent) {
            return "push-notifications"
        }
        if (event is DialogEvent &&
            ((payload as ScreenState).first as DialogState) == DialogState.SHOWN
        ) {
            return "android_notification_dialog"
        }
        return null
    }

    /**
     * Returns the Mapper payload that the Lookup constructor builds with 10 as its first argument.
     */
    override fun getKey(): CellKey {
        return payload as Mapper
    }

    /**
     * Each branch fills the map only for a ShowEvent, producing a one-entry immutable map under
     * "snowplow_event"; for other events the branch calls Logger.fail and leaves the map null.
     */
    override fun createSnowplowEvent(event: Event): Map<String, Any>? {
        var map: Map<String, Any>? = null
        when (kind) {
            7 -> {
                if (event is ShowEvent) {
                    val snowplowEvent = SnowplowEvent("Ticket Screen", "seatmap_access.clicked")
                    snowplowEvent.label = "general info/trip info"
                    val state = payload as ScreenState
                    val serializer: Passengers = state.first as Passengers
                    val params: TicketScreenSeatMapParams = state.second as TicketScreenSeatMapParams
                    // The seat-map parameters are serialized through the object held in the
                    // ScreenState's first slot and stored as the event property.
                    snowplowEvent.property = (serializer as Serializer).serialize(TicketScreenSeatMapParams::class.java, params)
                    map = Collections.singletonMap("snowplow_event", snowplowEvent)
                } else {
                    Logger.fail("Seat map clicked event is not supported for $event")
                }
            }
            8 -> {
                val binding: KeyedBinding = payload as KeyedBinding
                if (event is ShowEvent) {
                    // requireNonNull throws NullPointerException when the store returns no
                    // notification type for this event, so a null action never reaches
                    // SnowplowEvent.
                    val snowplowEvent = SnowplowEvent(
                        (binding.value as CategoryProvider).getCategory(),
                        Objects.requireNonNull<String>((binding.store as Mapper).getNotificationType(event))
                    )
                    snowplowEvent.label = "trip_info"
                    map = Collections.singletonMap("snowplow_event", snowplowEvent)
                } else {
                    Logger.fail("segment warning shown event is not supported for $event")
                }
            }
            else -> {
                if (event is ShowEvent) {
                    val snowplowEvent = SnowplowEvent("Station Details", "open_map")
                    snowplowEvent.label = (payload as StationDetails).getValue()
                    map = Collections.singletonMap("snowplow_event", snowplowEvent)
                } else {
                    Logger.fail("Station details open map event is not supported for $event")
                }
            }
        }
        return map
    }

    override  fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_CALLBACK_ON_MESSAGE")
    }

    /**
     * Turns the raw boundary handlers into typed proxies, wrapping each transferred port in its
     * own PortHolder in the same order. When the payload feature is supported, the payload is read
     * as a string or array buffer; otherwise it goes through the legacy data accessor. Only a
     * result of type 0 with a non-null string is posted to the sink of the payload's owner. Every
     * other message is dropped without notice.
     */
    override fun onMessage(portHandler: InvocationHandler, msgBiHandler: InvocationHandler) {
        val pool: PoolWrapper
        val message =
            ProxyHelper.wrap(WebMessageBoundaryInterface::class.java, msgBiHandler) as WebMessageBoundaryInterface
        val channelHandlers = message.ports
        val portHolders = arrayOfNulls<PortHolder>(channelHandlers.size)
        for (p in channelHandlers.indices) {
            val holder = PortHolder(14, false)
            holder.target = ProxyHelper.wrap(
                WebMessagePortBoundaryInterface::class.java,
                channelHandlers[p]
            ) as WebMessagePortBoundaryInterface?
            portHolders[p] = holder
        }
        // Stays null only for an unknown boundary payload type, which makes the whole message a
        // no-op.
        val dataFi:MessagePayload?
        if (FeatureFlags.messagePayload.isSupported()) {
            val data = ProxyHelper.wrap(
                WebMessagePayloadBoundaryInterface::class.java,
                message.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            // 0 = string payload, 1 = array buffer payload
            when (data.type) {
                0 -> {
                    val s = data.asString
                    dataFi = MessagePayload(s, portHolders)
                }
                1 -> {
                    val a = data.asArrayBuffer
                    dataFi = MessagePayload(a, portHolders)
                }
                else -> dataFi=null
            }
        } else {
            val d = message.data
            dataFi = MessagePayload(d, portHolders)
        }
        if (dataFi != null) {
            pool = payload as PoolWrapper
            val replyPort =
                    ProxyHelper.wrap(WebMessagePortBoundaryInterface::class.java, portHandler) as WebMessagePortBoundaryInterface
            if (dataFi.type == 0) {
                val msg = dataFi.stringData()
                if (msg != null) {
                    (pool.owner as Connection2).sink.post(msg)
                }
            }
        }
        }

    /**
     * Returns either the fetched declarations or a ResultFailure, so callers must check the
     * runtime type. Any Exception becomes a failure wrapping a UsercentricsException with the
     * cause attached. This includes the NullPointerException raised when declarations are still
     * null after the fetch.
     */
    suspend fun fetchTcfDeclarations(s:String): Any {
        return try {
            val configSource = payload as ConfigSource
            configSource.fetchDeclarations(s)
            configSource.declarations!!
        } catch (e:Exception) {
            val errorMsg = "Unable to initialise due to poor or no network connection while fetching the TCF data."
            ResultFailure(
                UsercentricsException(
                    errorMsg,
                    e
                )
            )
        }
    }

    /**
     * Same contract as fetchTcfDeclarations, but for the vendor list, with the identical error
     * message.
     */
    suspend fun fetchVendorList(): Any {
        return try {
            val configSource = payload as ConfigSource
            configSource.fetchVendorList()
            configSource.vendorList!!
        } catch (e: Exception) {
            val errorMsg = "Unable to initialise due to poor or no network connection while fetching the TCF data."
            ResultFailure(
                UsercentricsException(
                    errorMsg,
                    e
                )
            )
        }
    }

    /**
     * Only settings_version 3 gets the versioned transform. Any other number, such as 2 or 4, is
     * logged and parsed with the default transform. A missing or non-integer version throws
     * JSONException before any transform is chosen, and the payload must be the TimeProvider
     * handed to the transform.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            transform = DefaultTransform(28)
        } else {
            transform = VersionedTransform(3)
        }
        return transform.build(payload as TimeProvider, json)
    }

    /**
     * Delegates to the RecyclerView payload's s0, the same call scrollByAmount makes before it
     * scrolls.
     */
    override fun refresh() {
        (payload as RecyclerView).s0()
    }

    /**
     * Sends one NTP request to port 123 of host and returns the estimated offset between the
     * server and local clocks. timeout must be non-null and serves as the socket read timeout in
     * milliseconds, so a silent server makes receive throw an IOException. The socket is closed on
     * every path.
     */
    @Throws(IOException::class)
    fun requestNetworkTime(host: String, timeout: Long?): NetworkTimeResult {
        var socket: DatagramSocket? = null
        try {
            val address = InetAddress.getByName(host)
            socket = DatagramSocket()
            socket!!.soTimeout = timeout!!.toInt()
            val buffer = ByteArray(48)
            val request = DatagramPacket(
                buffer, buffer.size,
                address, 123
            )
            // LI = 0, version = 3, mode = 3 (client)
            buffer[0] = 27
            // Both clocks are captured: the wall clock fills the transmit timestamp, while the
            // monotonic tick difference later yields the arrival time, so a wall-clock change
            // during the round trip does not skew it.
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            var seconds = requestTime / 1000L
            var fraction = requestTime - seconds * 1000L
            // Seconds between the NTP epoch (1900) and the Unix epoch (1970)
            seconds += 2208988800L
            // Transmit timestamp at offset 40; the last byte is random
            buffer[40] = (seconds shr 24).toByte()
            buffer[41] = (seconds shr 16).toByte()
            buffer[42] = (seconds shr 8).toByte()
            buffer[43] = seconds.toByte()
            // Scales milliseconds to a 32-bit binary fraction of a second: 500 ms gives 500 * 2^32
            // / 1000 = 0x80000000, so byte 44 becomes 0x80 and bytes 45 and 46 become 0.
            fraction = fraction * 0x100000000L / 1000L
            buffer[44] = (fraction shr 24).toByte()
            buffer[45] = (fraction shr 16).toByte()
            buffer[46] = (fraction shr 8).toByte()
            buffer[47] = (Math.random() * 255.0).toInt().toByte()
            socket!!.send(request)
            // The reply is received into a copy of the request bytes, so bytes the server does not
            // send keep the values that went out.
            val responseBuffer = Arrays.copyOf(buffer, buffer.size)
            val response = DatagramPacket(responseBuffer, responseBuffer.size)
            socket!!.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            val responseTime = requestTime + responseTicks - requestTicks
            // The top two bits of byte 0 are the leap indicator and the low three bits the mode;
            // stratum is byte 1 read as unsigned.
            val leapIndicator = (responseBuffer[0].toInt() shr 6 and 0x3).toByte()
            val mode = (responseBuffer[0].toInt() and 0x7).toByte()
            val stratum = responseBuffer[1].toInt() and 0xff
            val originateTime = readNtpTimestamp(24, responseBuffer)
            val receiveTime = readNtpTimestamp(32, responseBuffer)
            val transmitTime = readNtpTimestamp(40, responseBuffer)
            checkNtpResponse(leapIndicator, mode, stratum, transmitTime)
            // NTP offset: the mean of the outbound and return differences, all in milliseconds.
            // Example: originate 1000, server receive 1600, server transmit 1610 and local arrival
            // 1110 give ((1610 - 1110) + (1600 - 1000)) / 2 = 550, so the server is about 550 ms
            // ahead.
            val offset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2
            // payload must be the Clock that the kind-14 constructor stores.
            return NetworkTimeResult(responseTime, responseTicks, offset, payload as Clock)
        } finally {
            socket?.close()
        }
    }

    /**
     * Forwards the index unchanged to the PositionListener payload; release signals the same
     * listener to reset.
     */
    override fun select(index:Int) {
        (payload as PositionListener).onPositionChanged(index)
    }

    override fun release() {
        (payload as PositionListener).onReset()
    }

    /**
     * The key is ignored: every call returns the single FloatSpring built by the two-float
     * constructor, whose third argument is fixed at 0.01.
     */
    override fun get(key:Int): FloatAnimation {
        return payload as FloatSpring
    }

    /**
     * Reads only one axis: when view.n.p() is true the t0 field wins even if view.n.o() is also
     * true, and when both are false the result is 0.
     */
    override fun getScrollFraction(): Float {
        // Negated scaled scroll factor of the axis the layout scrolls along
        val view = payload as RecyclerView
        val scrollFraction: Float
        if (view.n.p()) {
            scrollFraction = view.t0
        } else if (view.n.o()) {
            scrollFraction = view.s0
        } else {
            return 0f
        }
        return -scrollFraction
    }

    /**
     * Picks an axis with the same precedence as getScrollFraction and truncates pixels toward
     * zero. An amount such as 0.7 or -0.9 therefore becomes 0, and the method returns false
     * without touching the view. Otherwise it calls s0 first, then returns whatever J reports,
     * with Int.MAX_VALUE as the last argument.
     */
    override fun scrollByAmount(pixels:Float): Boolean {
        val view = payload as RecyclerView
        var scrollX = 0
        var scrollY = 0
        if (view.n.p()) {
            scrollY = pixels.toInt()
        } else if (view.n.o()) {
            scrollX = pixels.toInt()
        }
        return if (scrollX == 0 && scrollY == 0) {
            false
        } else {
            view.s0()
            view.J(
                scrollX,
                scrollY,
                0,
                Int.MAX_VALUE
            )
        }
    }

    /**
     * marker is ignored. Kind 23 creates the HashMap used by copy, getEntry and putEntry, and
     * every other kind creates the LinkedHashSet used by removeListener.
     */
    constructor(kind: Int, marker: Byte) : this(kind, if (kind == 23) HashMap<Any, Any>() else LinkedHashSet<Any>())

    /**
     * size is only the ArrayList's initial capacity; the list starts empty and is filled by
     * addSpread.
     */
    constructor(size: Int) : this(15, ArrayList<Any>(size))

    constructor(tgt:Lookup) : this(21, Mapper(10, tgt))

    constructor(tgt:Sink) : this( 3, tgt)

    constructor(tgt:ConfigSource) : this(19, tgt)

    constructor(tgt:Timer) : this(26, tgt)

    constructor(tgt:ConfigHolder) : this(9, tgt as Any)

    constructor(tgt:QueueHolder) : this(10, tgt as Any)

    constructor(tgt:ReaderHolder) : this(12, tgt as Any)

    constructor(tgt: ProxyHolder) : this(6, tgt as Any)

    constructor(tgt:ChannelHolder) : this(17, tgt as Any)

    /**
     * The clock becomes the payload that requestNetworkTime passes into its result.
     */
    constructor(clock: Clock, config: ClockConfig, listener: ClockListener) : this(14, clock)

    constructor(first: Float, second: Float) : this(27, FloatSpring(first, second, 0.01f))

    /**
     * Same flag-as-int pattern as setCode1Enabled, sent as transaction code 5, with
     * RemoteException reported and swallowed.
     */
    fun setCode5Enabled(enabled: Boolean) {
        val proxy: RemoteProxy
        try {
            proxy = payload as RemoteStub
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 5)
            return
        } catch (e: RemoteException) {
            ErrorReporter.report(e)
            return
        }

    }

    /**
     * Same pattern as setCode1Enabled, sent as transaction code 6.
     */
    fun setCode6Enabled(enabled: Boolean) {
        val proxy: RemoteProxy
        try {
            proxy = payload as RemoteStub
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 6)
            return
        } catch (e: RemoteException) {
            ErrorReporter.report(e)
            return
        }

    }

    /**
     * Same pattern as setCode1Enabled, sent as transaction code 7.
     */
    fun setCode7Enabled(enabled: Boolean) {
        val proxy: RemoteProxy
        try {
            proxy = payload as RemoteStub
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 7)
            return
        } catch (e: RemoteException) {
            ErrorReporter.report(e)
            return
        }

    }

    /**
     * Same pattern as setCode1Enabled, sent as transaction code 3.
     */
    fun setCode3Enabled(enabled: Boolean) {
        val proxy: RemoteProxy
        try {
            proxy = payload as RemoteStub
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 3)
            return
        } catch (e: RemoteException) {
            ErrorReporter.report(e)
            return
        }

    }

    /**
     * Same pattern as setCode1Enabled, sent as transaction code 18.
     */
    fun setCode18Enabled(enabled: Boolean) {
        val proxy: RemoteProxy
        try {
            proxy = payload as RemoteStub
            val parcel = proxy.obtainParcel()
            parcel.writeInt(if (enabled) 1 else 0)
            proxy.transact(parcel, 18)
            return
        } catch (e: RemoteException) {
            ErrorReporter.report(e)
            return
        }

    }

    /**
     * Appends every element of pipe to the ArrayList payload in iteration order, ignoring null and
     * skipping empty arrays. Non-empty arrays pre-size the list first. Collection is tested before
     * Iterable so the bulk addAll is used. An Iterator is consumed to its end and left exhausted,
     * and any other type throws naming its class. The payload cast runs first, so even a null pipe
     * fails on a wrapper without a list.
     */
    fun addSpread(pipe: Any?) {
        val m = payload as ArrayList<Any?>
        if (pipe == null) {
            return
        }
        if (pipe is Array<*>) {
            val len = pipe.size
            if (len > 0) {
                m.ensureCapacity(m.size + len)
                Collections.addAll(m, *pipe)
            }
        } else if (pipe is Collection<*>) {
            m.addAll(pipe)
        } else if (pipe is Iterable<*>) {
            for (o in pipe) m.add(o)
        } else if (pipe is Iterator<*>) {
            val i = pipe
            while (i.hasNext()) {
                m.add(i.next())
            }
        } else {
            throw UnsupportedOperationException("Don't know how to spread " + pipe.javaClass.toString())
        }
    }

    companion object {


        /**
         * Throws NtpException at the first failing check, in the order leap indicator, mode,
         * stratum, transmit time.
         */
        @JvmStatic
        @Throws(NtpException::class)
        fun checkNtpResponse(leapIndicator: Byte, mode: Byte, stratum: Int, transmitTime: Long) {
            // Leap indicator 3 means the server clock is not synchronized
            if (leapIndicator.toInt() == 3) {
                throw NtpException("unsynchronized server")
            }
            // Only server (4) and broadcast (5) modes are accepted
            if (mode.toInt() != 4 && mode.toInt() != 5) {
                throw NtpException("untrusted mode: $mode")
            }
            // Stratum must lie in 1 to 15, so both 0 and 16 fail.
            if (stratum == 0 || stratum > 15) {
                throw NtpException("untrusted stratum: $stratum")
            }
            // Compares the millisecond value produced by readNtpTimestamp, not the raw field
            // bytes.
            if (transmitTime == 0L) {
                throw NtpException("zero transmitTime")
            }
        }

        /**
         * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
         */
        @JvmStatic
        fun readUInt32(offset: Int, buffer: ByteArray): Long {
            val b0 = buffer[offset].toInt()
            val b1 = buffer[offset + 1].toInt()
            val b2 = buffer[offset + 2].toInt()
            val b3 = buffer[offset + 3].toInt()

            // Infix and binds looser than + but tighter than ==. The test is therefore (b0 and
            // 0x80) == 0x80, and the mask is b0 and 0xFF, which undoes sign extension: byte 0xC8
            // reads as -56, and -56 and 0xFF gives 200.
            val i0 = if (b0 and 0x80 == 0x80) b0 and 0x7F + 0x80 else b0
            val i1 = if (b1 and 0x80 == 0x80) b1 and 0x7F + 0x80 else b1
            val i2 = if (b2 and 0x80 == 0x80) b2 and 0x7F + 0x80 else b2
            val i3 = if (b3 and 0x80 == 0x80) b3 and 0x7F + 0x80 else b3

            // Big-endian assembly: bytes 0x00 0x00 0x01 0x02 give 258.
            return (i0.toLong() shl 24) + (i1.toLong() shl 16) + (i2.toLong() shl 8) + i3.toLong()
        }

        /**
         * Reads the NTP time stamp at the given offset in the buffer and returns
         * it as a system time (milliseconds since January 1, 1970).
         */
        @JvmStatic
        fun readNtpTimestamp(offset: Int, buffer: ByteArray): Long {
            // Inverts the encoding in requestNetworkTime, truncating the fraction to whole
            // milliseconds: seconds 2208988801 with fraction 0x80000000 give 1000 + 500 = 1500.
            val seconds = readUInt32(offset, buffer)
            val fraction = readUInt32(offset + 4, buffer)
            return (seconds - 2208988800L) * 1000L +
                    fraction * 1000L / 0x100000000L
        }
    }
}
