package freeluggage

enum class LuggageType { HAND_LUGGAGE, HOLD_LUGGAGE }

/** The luggage included in the fare, per allowance (trip). */
class FreeLuggage(val allowances: List<Allowance>)

class Allowance(val items: List<AllowanceItem>)

class AllowanceItem(val type: LuggageType, val quantity: Int)
