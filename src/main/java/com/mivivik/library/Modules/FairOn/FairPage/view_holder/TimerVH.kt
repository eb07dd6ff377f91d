/*
 * Shows a countdown to an element's start time in days, hours, minutes and seconds fields,
 * coloured from the element's data. Each bind computes the time left, cancels any countdown this
 * holder already runs and starts a new one-second CountDownTimer. Its ticks rewrite the four
 * fields. When it ends, the fields read 0 and onCountDownFinish receives the position the holder
 * was bound with.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder

import android.os.CountDownTimer
import android.view.View
import com.mivivik.library.Modules.FairOn.FairPage.FairPageAdapter
import com.mivivik.library.Rest.model.fair.Element
import com.mivivik.library.Utility.filtering.v2.utils.addLeadingZeroIfOneNumber
import com.mivivik.library.databinding.PageFairTimerBinding
import com.mivivik.library.fromHtml
import com.mivivik.library.hexToColorInt
import com.inverce.mod.integrations.support.annotations.IBinder
import java.util.concurrent.TimeUnit
import kotlin.math.max

class TimerVH(
    view: View,
    val onCountDownFinish: (position: Int) -> Unit,
) : FairPageAdapter.VH(view), IBinder<Element> {

    var binding = PageFairTimerBinding.bind(view)
    /**
     * The timer is held so that the next bind can stop the running countdown.
     */
    var timer: CountDownTimer? = null

    override fun onBindViewHolder(item: Element, position: Int) {
        setMargins(binding.root, item)
        binding.moduleFairLabelLeft.text = (item.data?.text ?: "").fromHtml()
        val currentTime = System.currentTimeMillis()
        val timerTime = (item.data?.startData ?: 0L)
        // A start time in the past, or a missing one read as 0, gives 0. CountDownTimer then calls
        // onFinish right after start.
        val millisUntilFinished = max(0L, (timerTime - currentTime))

        setTextColours(item)

        // Without this cancel, a rebound holder would keep an older countdown writing into the
        // same views and reporting a finish for an earlier position.
        timer?.cancel()
        timer = object : CountDownTimer(millisUntilFinished, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Each unit is subtracted before the next is read, so every field holds a
                // remainder. For example, 90,061,000 ms gives 1 day. The 3,661,000 ms left gives 1
                // hour, the 61,000 ms after that gives 1 minute, and the final 1,000 ms gives 1
                // second.
                var millisUntilFinished = millisUntilFinished
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days)
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

                binding.moduleFairDays.text =
                    days.toString().addLeadingZeroIfOneNumber()
                binding.moduleFairHours.text =
                    hours.toString().addLeadingZeroIfOneNumber()
                binding.moduleFairMinutes.text =
                    minutes.toString().addLeadingZeroIfOneNumber()
                binding.moduleFairSeconds.text =
                    seconds.toString().addLeadingZeroIfOneNumber()
            }

            override fun onFinish() {
                binding.moduleFairDays.text = "0"
                binding.moduleFairHours.text = "0"
                binding.moduleFairMinutes.text = "0"
                binding.moduleFairSeconds.text = "0"
                onCountDownFinish(position)
            }
        }.start()
    }

    private fun setTextColours(item: Element) {
        // The separator colour paints the three divider backgrounds, while the text colour goes to
        // both the numbers and their labels.
        val colourSeparators = item.data?.colorPipe.hexToColorInt()
        val colorText = item.data?.color.hexToColorInt()

        binding.moduleFairDays.setTextColor(colorText)
        binding.moduleFairHours.setTextColor(colorText)
        binding.moduleFairMinutes.setTextColor(colorText)
        binding.moduleFairSeconds.setTextColor(colorText)

        binding.moduleFairDaysInfo.setTextColor(colorText)
        binding.moduleFairHoursInfo.setTextColor(colorText)
        binding.moduleFairMinutesInfo.setTextColor(colorText)
        binding.moduleFairSecondsInfo.setTextColor(colorText)

        binding.separator1.setBackgroundColor(colourSeparators)
        binding.separator2.setBackgroundColor(colourSeparators)
        binding.separator3.setBackgroundColor(colourSeparators)
    }
}
