/*
 * Fills the credit-limit section of a finance report row with the remaining and total limit, the
 * blocking quota, the next due payment, overdue payments and a blockade notice. bind renders in
 * three passes: at once with no data, then from the local database, then again after the
 * credit-limit blockade and the credit-limit data have been refreshed remotely. fetchFromDb runs
 * its queries on a background thread and hands the results to a callback on the UI thread.
 * bindLimits writes those results into the holder's views, and bindCustomerBlockade reads the
 * blockade texts from CreditLimitManager rather than from its arguments.
 */
package com.mivivik.library.Modules.Reports.binders

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.query.model.FloatQuery
import com.mivivik.library.DataSources.models.query.model.PaymentQuery
import com.mivivik.library.DataSources.models.stored.Contractor
import com.mivivik.library.DataSources.models.stored.Contractor_Table
import com.mivivik.library.DataSources.models.stored.CreditLimits
import com.mivivik.library.DataSources.models.stored.CreditLimits_Table
import com.mivivik.library.DataSources.models.stored.Payment
import com.mivivik.library.DataSources.models.stored.Payment_Table
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.InVoice.InfoDialogTooltipAlternative
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.IosLikeInfoDialog
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.Utility.filtering.v2.utils.onBg
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.getStr
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.JvmStatic

class CreditLimitBinder {

    companion object {

        /**
         * The empty first pass makes every field show its fallback text straight away, so no
         * values from an earlier binding stay visible while the queries run; later passes
         * overwrite the same views.
         */
        @JvmStatic
        fun bind(holder: BindViewHolder, mView: View) {
            //first shot - empty data, then data from db
            bindLimits(holder, mView, null, null, null, null)
            fetchFromDb {l, next, prev, unpaid ->
                bindLimits(holder, mView, l, next, prev, unpaid)
            }

            // The second database read runs only after the blockade refresh has finished and the
            // credit-limit refresh has called back, so the final render uses the refreshed rows.
            CreditLimitManager.refreshCreditLimitBlockade {
                fetchFromApi {
                    fetchFromDb {l, next, prev, unpaid ->
                        bindLimits(holder, mView, l, next, prev, unpaid)
                    }
                }
            }
        }

        /**
         * Returns the future of the background job, so a caller can keep it or cancel it; the
         * callback is never called if the job does not finish.
         */
        @JvmStatic
        fun fetchFromDb(result: (CreditLimits?, PaymentQuery?, Payment?, FloatQuery?) -> Unit): ScheduledFuture<*> {
            return onBg {
                // Due days are compared with this value, so days of 0 or more count as upcoming
                // and negative days count as overdue.
                val today = 0
                val contractor = SQLite.select().from(Contractor::class.java).where(Contractor_Table.id.eq(DataSource.CONTRACTOR.get())).querySingle()
                // When no contractor row exists, the payer lookup uses this fixed value, so it
                // finds only a credit-limit row stored with that same payer id.
                val payerId = if (contractor != null) contractor.payerId else "_unknown_"

                //firstly fetch by contractor id
                var creditLimit: CreditLimits? = SQLite.select().from(CreditLimits::class.java)
                    .where(CreditLimits_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .orderBy(CreditLimits_Table.modification, false)
                    .querySingle()
                //then if not, check by payer id
                if(creditLimit == null){
                    // Both lookups sort by modification in descending order, so querySingle takes
                    // the most recently modified row.
                    creditLimit = SQLite.select().from(CreditLimits::class.java)
                        .where(CreditLimits_Table.payerId.eq(payerId))
                        .orderBy(CreditLimits_Table.modification, false)
                        .querySingle()
                }

                // Shared filter: payments of the current contractor, without the "Korekta" kind,
                // and with the "Rachunek kaucyjny" kind kept only when its value is above zero.
                val paymentsOperator = OperatorGroup.clause()
                    .and(Payment_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .and(Payment_Table.kind.notEq("Korekta"))
                    .and(OperatorGroup.clause(Payment_Table.kind.notEq("Rachunek kaucyjny"))
                        .or(OperatorGroup.clause(Payment_Table.kind.eq("Rachunek kaucyjny"))
                            .and(Payment_Table.value.greaterThan(0f))))

                // Grouping by days and sorting in ascending order makes the first row the earliest
                // upcoming day, with the total for that day; for example, rows (3 days, 100), (3
                // days, 50) and (10 days, 20) give day 3 with sum 150.
                val nextPaymentQuery = SQLite.select(Method.min(Payment_Table.days).`as`("day"), Method.sum(
                    Payment_Table.value).`as`("sum"))
                    .from(Payment::class.java)
                    .where(Payment_Table.days.greaterThanOrEq(today))
                    .and(paymentsOperator)
                    .groupBy(Payment_Table.days)
                    .orderBy(Payment_Table.days, true)
                    .queryCustomSingle(PaymentQuery::class.java)

                // Feeds only the days count shown for overdue payments; the overdue amount comes
                // from the separate sum below.
                val expiredPaymentQuery = SQLite.select(Method.min(Payment_Table.days), Property.ALL_PROPERTY)
                    .from(Payment::class.java)
                    .where(Payment_Table.days.lessThan(today))
                    .and(paymentsOperator)
                    .querySingle()

                // Adds up the values of all overdue payments that pass the shared filter, not only
                // those on one day.
                val unpaidPaymentQuery = SQLite.select(Method.sum(Payment_Table.value).`as`("value"))
                    .from(Payment::class.java)
                    .where(Payment_Table.days.lessThan(today))
                    .and(paymentsOperator)
                    .queryCustomSingle(FloatQuery::class.java)

                // The callback always runs on the UI thread, so it may touch views directly.
                onUi {
                    result(creditLimit, nextPaymentQuery, expiredPaymentQuery, unpaidPaymentQuery)
                }
            }
        }

        @JvmStatic
        fun fetchFromApi(done: () -> Unit) {
            // The response is not read; done only signals that the refresh has called back so the
            // caller can read the database again.
            DataSource.Defaults.CREDIT_LIMITS.refresh { response ->
                done()
            }
        }

        /**
         * The blockadeId argument is not read; text and visibility depend only on
         * CreditLimitManager.creditLimit and whether it has non-empty texts.
         */
        private fun bindCustomerBlockade(view: View, holder: BindViewHolder, blockadeId: CreditLimits?) {
            val creditLimit = CreditLimitManager.creditLimit
            val visibleByApi = creditLimit?.hasNotEmptyTexts() ?: false

            // The two blockade texts are converted from HTML and joined with a newline; when they
            // are missing, the text is cleared.
            val text: CharSequence = if (creditLimit != null && visibleByApi) TextUtils.concat(
                Tools.Text.getHtmlText(creditLimit.blockadeText1),
                "\n",
                Tools.Text.getHtmlText(creditLimit.blockadeText2)
            ) else ""

            val blockadeNotVisibleButQuotaMoreThanOne = false

            // The info icon shows only for users for whom isEcm is true, and only when the
            // blockade texts are present.
            UI.visible(holder.find(R.id.info_icon), (User.getInstance().isEcm() && visibleByApi) || blockadeNotVisibleButQuotaMoreThanOne)
            (holder.find(R.id.template_reports_block) as? TextView)?.text = text
            UI.visible(holder.find(R.id.template_reports_block_wrapper), visibleByApi)
            // The click listener is set again on every pass, replacing the previous one; the
            // dialog opens only for isEcm users.
            view.findViewById<View>(R.id.template_reports_block_wrapper).setOnClickListener {
                if (User.getInstance().isEcm()) {
                    IosLikeInfoDialog
                            .newInstance(getStr(R.string.info), getStr(R.string.temp_rep_blockade_info))
                            .show()
                }
            }
        }

        /**
         * A null creditLimit shows "BD" in the limit and quota fields; a null nextPay or
         * expiredPay shows "Brak" in its own field.
         */
        private fun bindLimits(holder: BindViewHolder, view: View, creditLimit: CreditLimits?, nextPay: PaymentQuery?, expiredPay: Payment?, unpaidPay: FloatQuery?) {
            if (creditLimit != null) {
                val s = SpannableStringBuilder()
                val str = Tools.asPrice(creditLimit.remainingLimit)
                // A zero or positive remaining limit is shown in the base color on a light green
                // background, and a negative one in dark red on light red; for example, remaining
                // -200 with limit 1000 gives red text before "/ 1000".
                if (creditLimit.remainingLimit >= 0) {
                    val span = SpannableString(str)
                    span.setSpan(ForegroundColorSpan(ContextCompat.getColor(Tools.getContext(), R.color.ek_base_color)), 0, str.length, 0)
                    s.append(span)

                    holder.find(R.id.relativeLayout2).setBackgroundColor(ContextCompat.getColor(Tools.getContext(), R.color.ek_light_green))
                } else {
                    val span = SpannableString(str)
                    span.setSpan(ForegroundColorSpan(ContextCompat.getColor(Tools.getContext(), R.color.ek_dark_red)), 0, str.length, 0)
                    s.append(span)

                    holder.find(R.id.relativeLayout2).setBackgroundColor(ContextCompat.getColor(Tools.getContext(), R.color.ek_light_red))
                }
                s.append(" / ")
                s.append(Tools.asPrice(creditLimit.limit))
                holder.setSpannableText(s, R.id.template_reports_finance_limit_number)

                // The tooltip text lists the total limit, the part without the seasonal limit and
                // the seasonal limit with its end date; for example, limit 5000 and seasonLimit
                // 1500 show 3500 as the non-seasonal part.
                val spanned = SpanUtils.on(null)
                        .normalText(R.string.credit_limit_part1).space().boldText(Tools.asPrice(creditLimit.limit)).enter()
                        .normalText(R.string.credit_limit_part2).enter()
                        .normalText(R.string.credit_limit_part3).space().boldText(Tools.asPrice(creditLimit.limit - creditLimit.seasonLimit)).enter()
                        .normalText(R.string.credit_limit_part4).space().boldText(Tools.asPrice(creditLimit.seasonLimit)).enter()
                        .normalText(R.string.credit_limit_part5).space().boldText(Tools.convertDate(creditLimit.seasonLimitTo, AppConfig.Server.DATE_OUT_REVERSE_FORMAT) + " r.")
                        .makeSpannable()

                // The click listener is attached even when the icon is hidden, so it only matters
                // while hasSeasonCreditLimit() is true.
                UI.visible(holder.find(R.id.credit_info_icon), creditLimit.hasSeasonCreditLimit())
                holder.find(R.id.credit_info_icon).setOnClickListener {
                    InfoDialogTooltipAlternative.showDialogWithSpanTextNoX(SpannableString.valueOf(spanned))
                }
            } else {
                holder.setText("BD", R.id.template_reports_finance_limit_number)
            }

            bindCustomerBlockade(view, holder, creditLimit)

            // The blocking quota comes from the same creditLimit argument as the limit, so both
            // fields show "BD" together.
            holder.setText(creditLimit?.let { Tools.asPrice(it.blockingQuota) } ?: "BD", R.id.template_reports_finance_limit_block_number)
            if (nextPay != null) {
                // Shows the day count of the earliest upcoming day in brackets, followed by the
                // total due on that day.
                holder.setText(String.format("(%d dni) %s", nextPay.day, Tools.asPrice(nextPay.sum.toDouble())), R.id.template_reports_finance_next_pay_number)
            } else {
                holder.setText("Brak", R.id.template_reports_finance_next_pay_number)
            }
            if (expiredPay != null) {
                // A null unpaid sum counts as 0, so an overdue row is always shown with an amount,
                // even when the sum query returned nothing.
                holder.setText(String.format("(%d dni) %s", expiredPay.days, Tools.asPrice((unpaidPay?.value ?: 0f).toDouble())), R.id.template_reports_finance_expired_pay_number)
            } else {
                holder.setText("Brak", R.id.template_reports_finance_expired_pay_number)
            }
        }
    }
}
