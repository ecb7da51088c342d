package app.home.view

/** Callbacks of the delete-account confirmation dialog. */
interface DeleteAccountDialogListener {
    fun onDeleteConfirmed()

    fun onDeleteCancelled()
}
