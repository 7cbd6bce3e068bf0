package de.braberio.network.entity.passenger

import aj.c_2
import ma0.b0_2
import yi.e0_2
import yi.k0_2
import yi.q_2
import yi.t_2

public class PassengerResponseJsonAdapter(
  moshi: e0_2,
) : q_2<PassengerResponse>() {
  /**
   * Option order matters: the index matched in fromJson is the key's position here, so 0 means
   * "trips".
   */
  private val options: t_2.a_2 = t_2.a_2.a("trips")

  private val tripsAdapter: q_2<List<RemotePassengerTrip>> =
      moshi.c(k0_2.e(List::class.java, RemotePassengerTrip::class.java), b0_2.d,
      "trips")

  override fun toString(): String = "GeneratedJsonAdapter(PassengerResponse)"

  override fun fromJson(reader: t_2): PassengerResponse {
    reader.c()
    var trips: List<RemotePassengerTrip>? = null
    while (reader.m()) {
      when (reader.m0(options)) {
        -1-> {
          // Keys not in options are skipped and their values are not kept.
          reader.s0()
          reader.u0()
        }
        // An explicit null fails here. A missing key fails after the loop, so the two cases give
        // distinct errors.
        0 -> trips = tripsAdapter.fromJson(reader) ?: throw c_2.m("trips", "trips",
            reader)
      }
    }
    reader.i()
    return PassengerResponse(
        trips = trips ?: throw c_2.g("trips", "trips", reader)
    )
  }

  /**
   * Writing a null value throws. Wrap the adapter in nullSafe() to allow it.
   */
  override fun toJson(writer: yi.b0_2, value_: PassengerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.G("trips")
    tripsAdapter.toJson(writer, value_.trips)
    writer.l()
  }
}
