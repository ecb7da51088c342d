/*
 * Sends survey answers to the profile endpoints with PUT, using an accept-version header and a JWT
 * header.
 */
package shop.api

import retrofit2.http.Header
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.Response
import survey.ChildrenAnswer
import survey.SurveyPayload

interface ProfileApi {

    @PUT("profile/preferences")
    suspend fun updateProfilePreferences(@Header("accept-version") apiVersion: String,
                                         @Header("x-auth-access-token") jwt: String,
                                         @Body body: SurveyPayload,
    ): Response<Unit>

    /**
     * Returns Response<Unit>, so a non-2xx reply does not throw; the caller must check
     * isSuccessful.
     */
    @PUT("profile/family")
    suspend fun updateProfileFamily(
        @Header("accept-version") apiVersion: String,
        @Header("x-auth-access-token") jwt: String,
        @Body body: ChildrenAnswer,
    ): Response<Unit>
}
