package networkservice

/**
 * The de.braberio backend's API, a Retrofit interface at the app's backend address (the setting
 * "bravatro.api.url") with Moshi for the de.braberio.network entities: one method per endpoint,
 * each returning the call that a request runs through NetworkResult.execute.
 */
interface NetworkService
