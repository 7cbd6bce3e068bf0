package dr

/** The backend's address, without a trailing slash. */
class ApiConfig(val baseUrl: String)
