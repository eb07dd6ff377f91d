/*
 * Fetches messages for the current business unit and contractor tax number, then shows the one
 * whose time window contains the current moment in a RodoDialog. Closing the dialog calls
 * markMessageRead, which builds a RodoRequestBody from the stored Contractor and User values and
 * reports it to the server. If that report fails or the server does not confirm success, the body
 * is saved to the local database through DBFlow. tryMarkMessageReadAgain later resends the saved
 * bodies for the current login and deletes each one the server confirms, so the stored rows act as
 * a retry queue.
 */
package com.mivivik.library.Custom

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.Contractor_Table
import com.mivivik.library.DataSources.models.stored.RodoRequestBody
import com.mivivik.library.DataSources.models.stored.RodoRequestBody_Table
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.RodoResponse
import com.mivivik.library.Rest.model.RodoSuccessResponse
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.RodoDialog
import com.inverce.mod.core.verification.Conditions
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RodoUtil private constructor() {
    companion object {
        private val APP_NAME = "MHURT"
        private var instance: RodoUtil? = null

        @JvmStatic
        fun getInstance(): RodoUtil {
            // Created on the first call and reused afterwards; the constructor is private, so only
            // this path makes one.
            if (instance == null) instance = RodoUtil()
            return instance!!
        }
    }

    protected val contractor: Contractor?
        get() {
            // Queries the database on every access, using the contractor id held in
            // DataSource.CONTRACTOR, and is null when no row matches.
            return SQLite.select()
                    .from(Contractor::class.java)
                    .where(Contractor_Table.id.eq(DataSource.CONTRACTOR.get()))
                    .querySingle()
        }

    fun showRodoDialogIfNeeded(onDone: (Boolean) -> Unit) {
        // An empty tax number is sent when no contractor is stored.
        val contractorNip =
                if (this.contractor != null) this.contractor!!.nip
                else ""


        Rest.apiOnline().getRodo(User.getInstance().getBusinessUnit(), contractorNip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rodoResponses: List<RodoResponse>? ->
                    val resp = findCorrectRodoMessage(rodoResponses)

                    // Every outcome, including the error callback below, calls onDone(true), so
                    // callers never receive false.
                    if (resp == null || resp.title == null || resp.content == null) {
                        onDone(true)
                    } else {
                        RodoDialog.newInstance(resp.title, resp.content)
                                .setOnDialogClosed { markMessageRead(resp) }
                                .show()
                        // onDone runs right after show(), without waiting for the dialog to close;
                        // the read mark is sent only when the dialog closes.
                        onDone(true)
                    }

                }, { throwable: Throwable? -> onDone(true) })


    }


    private fun findCorrectRodoMessage(rodoResponses: List<RodoResponse>?): RodoResponse? {
        val currentTime = System.currentTimeMillis()
        // Picks the first non-null entry whose window includes now, with dateFrom inclusive and
        // dateTo exclusive: with dateFrom 100 and dateTo 200, a time of 200 is already outside.
        return rodoResponses
                ?.filterNotNull()
                ?.firstOrNull {
                    (it.dateFrom <= currentTime && it.dateTo > currentTime)

                }
    }

    private fun markMessageRead(resp: RodoResponse) {
        val body = prepareRodoRequestBody(resp)

        Rest.apiOnline().markRodoMessageRead(User.getInstance().getBusinessUnit(), body).enqueue(object : Callback<RodoSuccessResponse?> {
            override fun onResponse(call: Call<RodoSuccessResponse?>?, response: Response<RodoSuccessResponse?>) {
                val rodoSuccessResponse = response.body()
                // An unsuccessful HTTP status, an empty body or isSuccess false all count as
                // failure, and the body is then stored for tryMarkMessageReadAgain.
                if (!response.isSuccessful || rodoSuccessResponse == null || !rodoSuccessResponse.isSuccess)
                    body.save()
            }

            override fun onFailure(call: Call<RodoSuccessResponse?>?, t: Throwable?) {
                body.save()
            }
        })
    }

    fun tryMarkMessageReadAgain() {
        val requests = retrieveUnsent()

        // Each stored body is sent in its own call, and a row is removed only after the server
        // confirms success.
        if (!Conditions.nullOrEmpty(requests))
            for (request in requests) {
                Rest.apiOnline().markRodoMessageRead(User.getInstance().getBusinessUnit(), request).enqueue(object : Callback<RodoSuccessResponse?> {
                    override fun onResponse(call: Call<RodoSuccessResponse?>?, response: Response<RodoSuccessResponse?>) {
                        val rodoSuccessResponse = response.body()
                        if (response.isSuccessful && rodoSuccessResponse != null && rodoSuccessResponse.isSuccess)
                            request.delete()

                    }

                    // A failed retry leaves the row in place for the next attempt.
                    override fun onFailure(call: Call<RodoSuccessResponse?>?, t: Throwable?) {

                    }
                })

            }
    }

    private fun prepareRodoRequestBody(resp: RodoResponse): RodoRequestBody {
        val requestBody = RodoRequestBody()
        val contractor = com.mivivik.library.DataSources.models.stored.Contractor.current()
        // Without a current contractor, the body is returned with no fields set, not even
        // messageId.
        if (contractor != null) {
            requestBody.setAdress(contractor.address)
            requestBody.setAppName(APP_NAME)
            requestBody.setContractorId(contractor.id)
            requestBody.setEmail(contractor.email)
            requestBody.setNipNumber(contractor.nip)
            requestBody.setPhoneNumber(contractor.phoneNumber)
            requestBody.messageId = resp.messageId
            requestBody.setRodoVersion(resp.rodoVersion)
            requestBody.login = User.getInstance().log
            // Sends "1" when User.EHURT_AKW holds a non-empty value, otherwise "0".
            requestBody.setBigAKW(if (Conditions.notNullOrEmpty(User.EHURT_AKW.get())) "1" else "0")
            requestBody.setPayerId(contractor.payerId)
            requestBody.setPayerNIP(contractor.payerNip)
            requestBody.setRangeId(User.getInstance().contractorRange)
            requestBody.setTypeId(User.getInstance().contractorTypeId)
        }
        return requestBody
    }

    /**
     * Only bodies saved under the current login are retried, so another user's unsent marks stay
     * stored.
     */
    private fun retrieveUnsent(): List<RodoRequestBody> =
            SQLite.select()
                    .from(RodoRequestBody::class.java)
                    .where(RodoRequestBody_Table.login.eq(User.getInstance().log))
                    .queryList()


}
