/*
 * Syncs an order's check-in data and can also fetch its ticket PDF, returning OrderSynced or
 * OrderSyncedWithTicketPdf. Products without QR codes are dropped first. A forced or empty sync
 * can at most refetch the order. Otherwise the data is saved and, only if that changed something,
 * the QR download is scheduled, the order is fetched and stored, and then the PDF is downloaded.
 */
package unnamed

class OrderSyncRepository(
  private val appComponents: OrderCheckInSaver,
  private val orderMapper: OrderStorage,
  private val orderApi: OrderApi,
  private val workManagerHolder: OrderCheckInScheduler,
  private val checkInService: CheckInService,
  private val featureFlags: FeatureFlag,
  private val ticketPdfRepository: TicketPdfRepository,
  private val userSession: UserSession,
) {

  suspend fun syncOrderCheckIn(
    checkInData: OrderCheckInData?,
    orderToken: String,
    forced: Boolean,
    shouldFetch: Boolean,
    isPdfPresent: Boolean,
    downloadPdf: Boolean,
    isGoodiesEnabledForVersion: Boolean,
  ): Any {
    val filteredCheckInData = checkInData
      ?.copy(products = checkInData.products.filter { it.qrCodesWithSeats.isNotEmpty() })

    if (forced || filteredCheckInData?.products.isNullOrEmpty()) {
      if (shouldFetch) {
        orderApi.getOrder(orderToken)
        return OrderSynced
      }
    }

    // Reached when shouldFetch is false or the branch above did not apply; a forced call never
    // saves, even when it has products.
    if (forced || filteredCheckInData == null || filteredCheckInData.products.isEmpty()) {
      return OrderSynced
    }

    val isCheckInUpdated = appComponents.save(filteredCheckInData)
    if (!isCheckInUpdated) return OrderSynced

    // This cannot be null here because filteredCheckInData was checked non-null; the unfiltered
    // data supplies uid, hash and order number.
    val parsedCheckInData = checkInData!!

    workManagerHolder.enqueueOrderQrCodeDownload(
      parsedCheckInData.uid,
      parsedCheckInData.downloadHash,
      parsedCheckInData.orderNumber,
      isPdfPresent,
    )

    val result = checkInService.fetchOrder(orderToken, parsedCheckInData.downloadHash)
    val orderResponse = when (result) {
      is OrderFetched -> result
      is OrderFetchFailed -> return OrderSynced
    }

    orderMapper.saveOrder(parsedCheckInData.uid, orderResponse.order)

    if (!downloadPdf || !featureFlags.isEnabled()) return OrderSynced

    val pdfResult = if (!isGoodiesEnabledForVersion) {
      ticketPdfRepository.downloadTicketPdf(orderToken, parsedCheckInData.downloadHash)
    } else {
      // If the session user or a contact field is null, both checks are false, so no PDF is
      // fetched.
      val sessionUser = userSession.currentUser()
      // Only download when the order contact matches the signed-in user
      if (orderResponse.order.contact?.email?.equals(sessionUser?.email, ignoreCase = true) == true ||
        orderResponse.order.contact?.phone?.equals(sessionUser?.phone, ignoreCase = true) == true
      ) {
        ticketPdfRepository.downloadTicketPdf(orderToken, parsedCheckInData.downloadHash)
      } else {
        null
      }
    }

    return if (pdfResult is TicketPdfDownloaded) OrderSyncedWithTicketPdf else OrderSynced
  }

}
