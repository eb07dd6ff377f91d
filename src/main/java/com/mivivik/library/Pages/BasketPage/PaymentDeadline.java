/*
 * Payment deadline options, each with a one-letter symbol and one or more labels. The first label
 * is the display label, and any label is accepted when matching text back to an option.
 */
package com.mivivik.library.Pages.BasketPage;

import com.annimon.stream.Stream;

import java.util.Arrays;

public enum PaymentDeadline {
    THREE_DAYS(new Symbol("D"),"Płatność do trzech dni","Płatne w ciągu 3 dni"),
    LONG_TERM(new Symbol("P"),"Płatność do 28 dni"),
    ON_DELIVERY(new Symbol("G"),"Gotówka przy dostawie"),
    NO_PAYMENT(new Symbol("X"),"Nie znaleziono metod płatności");

    Symbol symbol;
    String[] labels;
    PaymentDeadline(Symbol symbol,String... labels) {
        this.symbol = symbol;
        this.labels = labels;
    }

    public String getSymbol(){
        return symbol.value;
    }
    public String getLabel(){
        return labels[0];
    }

    /**
     * Despite its parameter name, this matches against labels, exactly and case-sensitively. For
     * example, "Płatne w ciągu 3 dni" returns THREE_DAYS; null or unknown text returns null.
     */
    public static PaymentDeadline findByLabel(String symbol) {
        return Stream.of(PaymentDeadline.values())
                .filter(value -> Arrays.asList(value.labels).contains(symbol))
                .findFirst()
                .orElse(null);
    }

    private static class Symbol {
        String value;
        Symbol(String s) {
            value = s;
        }
    }



}
