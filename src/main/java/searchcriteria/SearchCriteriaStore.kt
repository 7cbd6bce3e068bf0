package searchcriteria

import model.AppParameters

/** The search the traveller is making (stations, dates, passengers), kept while the app runs. */
class SearchCriteriaStore {
    var current: AppParameters = AppParameters()
}
