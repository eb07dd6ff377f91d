/*
 * Holds one budget message as Gson parses it from JSON, with its three date fields turned into
 * Long timestamps by DateStringToTimestampAdapter, and converts it into the shared BaseMessage
 * form. Each conversion looks up the local read state through BudgetMessageRead, so it runs a
 * database query.
 */
package com.mivivik.library.Pages.Inbox.model

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BudgetMessage(
        @SerializedName("MessageId")
        val messageId: Int? = null,

        @SerializedName("Title")
        val title: String? = null,

        @SerializedName("Content")
        val content: String? = null,

        @SerializedName("SentDate")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val sentDate: Long? = null,

        @SerializedName("DateFrom")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val dateFrom: Long? = null,

        @SerializedName("DateTo")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val dateTo: Long? = null,

        @SerializedName("MessageType")
        val messageType: String? = null
) : Serializable {
        companion object {
                const val BZ = "BZ"
                const val BP = "BP"

                /**
                 * Maps each message through toBaseMessage in order; a null list gives null rather
                 * than an empty list.
                 */
                fun List<BudgetMessage>?.mapToBaseMassage(): List<BaseMessage>? {
                        return this?.map { it.toBaseMessage }
                }
        }

        /**
         * This is recomputed on every access and never cached, so each read repeats the read-state
         * query. A missing id becomes -1 and missing timestamps become 0, so a message without
         * SentDate carries timestamp 0.
         */
        val toBaseMessage: BaseMessage
        get() {
                val isRead = BudgetMessageRead.wasRead(this.messageId)
                // "BMO" marks a message already read by the current contractor, "N" an unread one
                return BaseMessage(
                        this.messageId ?: -1,
                        this.sentDate ?: 0,
                        this.dateFrom ?: 0,
                        this.dateTo ?: 0,
                        this.title,
                        this.content,
                        0,
                        0,
                        0,
                        this.messageType,
                        if (isRead) "BMO" else "N"
                )
        }
        }
