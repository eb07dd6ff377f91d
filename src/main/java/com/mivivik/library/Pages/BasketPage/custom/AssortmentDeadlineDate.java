/*
 * A compound view that shows an assortment name under a deadline prefix and a delivery date
 * formatted as yyyy.MM.dd. showAssortmentDeadline writes the date text and getChosenDeliveryDate
 * reads it back from the TextView, so the displayed text is the only record of the chosen date.
 * The date is empty until showAssortmentDeadline has run.
 */
package com.mivivik.library.Pages.BasketPage.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.fonts.SpanUtils;

import java.util.List;

public class AssortmentDeadlineDate extends LinearLayout {

    private List<String> assortmentDeadlineDates;
    private TextView assortmenntNameLabel;
    private TextView assortmentDeadline;

    public AssortmentDeadlineDate(Context context) {
        super(context);
        init(context);
    }

    public AssortmentDeadlineDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssortmentDeadlineDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AssortmentDeadlineDate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_deadline_date, this);

        assortmenntNameLabel = findViewById(R.id.view_deadline_date_assortment_label);
        assortmentDeadline = findViewById(R.id.view_deadline_date);
    }

    /**
     * The label is built as the deadline_label string, a space and then the assortment name,
     * written into the label view.
     */
    public void setAssortmentNameLabel(String assortmentName) {
        SpanUtils.on(assortmenntNameLabel)
                .normalText(R.string.deadline_label)
                .space()
                .normalText(assortmentName)
                .done();
    }

    /**
     * When a schedule is present, its timestamp is shown. Otherwise the date is now plus
     * 86,400,000 ms (1000 × 60 × 60 × 24, which is 24 hours), so a call made on 2024.03.10 would
     * show 2024.03.11.
     */
    public void showAssortmentDeadline(DeliveryScheduleWithDate deliveryScheduleWithDate) {
        // Both the wrapper and its inner schedule must be non-null. A wrapper with a timestamp but
        // no schedule still falls back to tomorrow.
        if(deliveryScheduleWithDate != null && deliveryScheduleWithDate.getDeliverySchedule() != null) {
            long deadline = deliveryScheduleWithDate.getTimestamp();
            SpanUtils.on(assortmentDeadline)
                    .normalText(Tools.convertDate(deadline, "yyyy.MM.dd"))
                    .done();
        } else {
            SpanUtils.on(assortmentDeadline)
                    .normalText(Tools.convertDate(System.currentTimeMillis() + 1000 * 60 * 60 * 24, "yyyy.MM.dd"))
                    .done();
        }
    }

    /**
     * Returns the formatted text, such as one in yyyy.MM.dd form, and not a timestamp. Callers
     * that need a time value have to parse it.
     */
    public String getChosenDeliveryDate() {
        return assortmentDeadline.getText().toString();
    }
}
