package installmentselection

/** Told the position of the installment option picked. */
fun interface InstallmentSelectionListener {
    fun onInstallmentSelected(position: Int)
}
