package service

import android.content.Context

/**
 * The presenters' helper over the application context (their analyticsHelper and localService).
 */
class LocalService(val context: Context)
