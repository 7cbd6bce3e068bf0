package searchmapping

import model.AppParameters

object SearchCriteriaMapper {

    /** The search form's parameters for the criteria: their stations, dates and passengers, none of the trip chosen from them. */
    @JvmStatic
    fun toSearchParams(criteria: AppParameters): AppParameters = AppParameters().apply {
        origin = criteria.origin
        destination = criteria.destination
        departureDate = criteria.departureDate
        returnDate = criteria.returnDate
        tripType = criteria.tripType
        setPassengerCounts(criteria.adultCount, criteria.childCount, criteria.seniorCount, criteria.wheelchairCount)
        discount = criteria.discount
        promoCode = criteria.promoCode
    }
}
