package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parsuje liczbę z tekstu, akceptując przecinek jako separator dziesiętny. Gdy wartości nie da się odczytać, zwraca 0.
 */
public class StringToDouble implements JsonDeserializer<Double> {

	@Override
	public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// Any exception, including unparseable text, leaves this 0, so "abc" yields 0.0 rather
		// than an error.
		double d = 0;
		try {
			String data = json.getAsString();
			// Only commas are swapped, so "1,5" gives 1.5, but "1.234,5" becomes "1.234.5" and
			// falls back to 0.
			data = data.replace(",", ".");
			d = Double.parseDouble(data);
		}catch (Exception e){
		}

		return d;
	}

}
