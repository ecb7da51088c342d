package service

import android.content.Context
import retrofit2.Retrofit

/**
 * The presenters' and CampaignsViewModel's handle on the shop Retrofit (AppComponentImpl id 22)
 * and the application context.
 */
class ApiService(val retrofit: Retrofit, val context: Context)
